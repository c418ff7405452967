/*
 * Builder that starts from VideoTask's shared default instance; the marker constructor ignores its
 * argument and delegates.
 */
package proto;

public final class VideoTaskBuilder extends LiteBuilderBase implements ProtoOrBuilder {
   public VideoTaskBuilder() {
      super(VideoTask.getDefaultInstance());
   }

   public VideoTaskBuilder(PartOptionEight marker) {
      this();
   }
}
