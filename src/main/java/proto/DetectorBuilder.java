/*
 * Builder seeded from Detector's default instance; the DetectorSwitchMap argument is never read.
 */
package proto;

public final class DetectorBuilder extends LiteBuilderBase implements ProtoOrBuilder {
   public DetectorBuilder() {
      super(Detector.getDefaultInstance());
   }

   public DetectorBuilder(DetectorSwitchMap marker) {
      this();
   }
}
