/*
 * Builder seeded from Labeler's default instance; the marker argument is ignored.
 */
package proto;

public final class LabelerBuilder extends LiteBuilderBase implements ProtoOrBuilder {
   public LabelerBuilder() {
      super(Labeler.getDefaultInstance());
   }

   public LabelerBuilder(LabelerSwitchMap marker) {
      this();
   }
}
