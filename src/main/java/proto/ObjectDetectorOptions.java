/*
 * Object detector options message holding a mode, object-typed option fields, thresholds and
 * limits; its default instance is registered at class load, and dispatch answers numbered runtime
 * requests without caching an initialization flag.
 */
package proto;

public final class ObjectDetectorOptions extends Message implements ProtoOrBuilder {
   private static final ObjectDetectorOptions DEFAULT_INSTANCE = new ObjectDetectorOptions();
   private int bitField0;
   private int mode;
   private ObjectModelOptions model;
   private ImageClassifierOptions classifierOptions;
   private ObjectInputOptions input;
   private ObjectOutputOptions output;
   private ObjectFilterOptions filter;
   private ObjectAnchorOptions anchors;
   private ObjectTrackingOptions tracking;
   private ObjectRuntimeOptions runtime;
   private ObjectThreshold scoreThreshold;
   private ObjectThreshold overlapThreshold;
   private ObjectThreshold sizeThreshold;
   private boolean multipleObjects;
   private ObjectRegion region;
   /**
    * Starts at -1 rather than 0, and the default instance carries -1 too.
    */
   private int maxResults = -1;

   public static ObjectDetectorOptions getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   // Operation codes from the message runtime, shifted to start at zero.
   @Override
   public final Object dispatch(int operation, Object argument, Object extra) {
      int index = operation - 1;
      switch(index) {
      case 0:
         // A constant 1: no initialization flag is cached in this class.
         return (byte)1;
      case 1:
         return null;
      case 2:
         // DetectionModeVerifier.INSTANCE is the only non-string entry; a new array is allocated
         // per call.
         Object[] objects = new Object[]{"", "", DetectionModeVerifier.INSTANCE, "", "", "", "", "", "", "", "", "", "", "", "", "", ""};
         return newMessageInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
         return new ObjectDetectorOptions();
      case 4:
         return new ObjectDetectorOptionsBuilder(null);
      case 5:
         return DEFAULT_INSTANCE;
      default:
         return null;
      }
   }

   static {
      Message.registerDefaultInstance(ObjectDetectorOptions.class, DEFAULT_INSTANCE);
   }
}
