/*
 * Camera settings message with one shared default instance, created and registered as the class
 * loads; dispatch answers the runtime's numbered requests with the cached initialization flag,
 * message info, a new instance, a new builder or that default instance.
 */
package proto;

public final class CameraSettings extends Message implements ProtoOrBuilder {
   private static final CameraSettings DEFAULT_INSTANCE = new CameraSettings();
   private int bitField0;
   private Object source;
   private boolean autoFocus;
   private TypedValue typedValue;
   private boolean flashEnabled;
   private CameraProfile profile;
   private float zoomRatio;
   private boolean mirrored;
   private boolean stabilized;
   private boolean lowLight;
   private float exposure;
   private int rotation;
   private FramePayload payload;
   private int sourceCase = 0;
   /**
    * Starts at 2, a value the default branch of dispatch never writes, so 2 shows no write has
    * happened yet.
    */
   private byte memoizedIsInitialized = 2;
   private int cameraIndex = -1;

   public static CameraSettings getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   // Operation codes from the message runtime, shifted to start at zero.
   @Override
   public final Object dispatch(int operation, Object argument, Object extra) {
      int index = operation - 1;
      switch(index) {
      case 0:
         return this.memoizedIsInitialized;
      case 2:
         Object[] objects = new Object[]{"", "", "", CameraMode.class, "", "", "", "", "", "", "", "", "", "", "", "", CameraLens.class};
         return newMessageInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
         return new CameraSettings();
      case 4:
         return new CameraSettingsBuilder(null);
      case 5:
         return DEFAULT_INSTANCE;
      default:
         // Every index without its own case lands here, 1 but also any index below 0 or above 5,
         // and records whether argument was null (0) or not (1).
         this.memoizedIsInitialized = argument == null ? (byte)0 : (byte)1;
         return null;
      }
   }

   static {
      Message.registerDefaultInstance(CameraSettings.class, DEFAULT_INSTANCE);
   }
}
