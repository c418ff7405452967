/*
 * Builder that starts from AudioTask's shared default instance; the marker constructor ignores its
 * argument and delegates.
 */
package proto;

public final class AudioTaskBuilder extends LiteBuilderBase implements ProtoOrBuilder {
   public AudioTaskBuilder() {
      super(AudioTask.getDefaultInstance());
   }

   public AudioTaskBuilder(PartOptionEight marker) {
      this();
   }
}
