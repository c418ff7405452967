/*
 * Builder seeded from Tracker's default instance; the marker argument is ignored.
 */
package proto;

public final class TrackerBuilder extends LiteBuilderBase implements ProtoOrBuilder {
   public TrackerBuilder() {
      super(Tracker.getDefaultInstance());
   }

   public TrackerBuilder(TrackerSwitchMap marker) {
      this();
   }
}
