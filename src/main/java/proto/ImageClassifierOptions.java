/*
 * Image classifier options message of flags, int settings and two names; one default instance is
 * built and registered at class load, and dispatch answers numbered runtime requests, always
 * reporting 1 for index 0.
 */
package proto;

public final class ImageClassifierOptions extends Message implements ProtoOrBuilder {
   private static final ImageClassifierOptions DEFAULT_INSTANCE = new ImageClassifierOptions();
   private int bitField0;
   private boolean enabled;
   private int inputType;
   private int scaleMode;
   private int inputState;
   private int outputState;
   private int cacheState;
   /**
    * Starts true, whereas enabled starts at Java's default false.
    */
   private boolean normalize = true;
   private String modelName = "";
   private String labelFile = "";

   public static ImageClassifierOptions getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   // Operation codes from the message runtime, shifted to start at zero.
   @Override
   public final Object dispatch(int operation, Object argument, Object extra) {
      int index = operation - 1;
      switch(index) {
      case 0:
         return (byte)1;
      case 1:
         // Index 1 returns null without touching any state.
         return null;
      case 2:
         // Of fifteen entries, five are objects: the InputTypeVerifier and ScaleModeVerifier
         // singletons and the same ResultCallback.INSTANCE three times.
         Object[] objects = new Object[]{"", "", "", InputTypeVerifier.INSTANCE, "", "", ScaleModeVerifier.INSTANCE, "", ResultCallback.INSTANCE, "", ResultCallback.INSTANCE, "", ResultCallback.INSTANCE, "", ""};
         return newMessageInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
         return new ImageClassifierOptions();
      case 4:
         return new ImageClassifierOptionsBuilder(null);
      case 5:
         return DEFAULT_INSTANCE;
      default:
         return null;
      }
   }

   static {
      Message.registerDefaultInstance(ImageClassifierOptions.class, DEFAULT_INSTANCE);
   }
}
