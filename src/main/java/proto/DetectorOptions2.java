/*
 * Detector options message with seven object-typed fields and one default instance registered at
 * class load; dispatch returns the cached flag, message info, new objects or the default instance
 * by index.
 */
package proto;

public final class DetectorOptions2 extends Message implements ProtoOrBuilder {
   private static final DetectorOptions2 DEFAULT_INSTANCE = new DetectorOptions2();
   private int bitField0;
   private DetectorSource source;
   private DetectorTarget target;
   private DetectorRuntime runtime;
   private DetectorOutput output;
   private DetectorScoring scoring;
   private DetectorSampling sampling;
   private DetectorLimits limits;
   /**
    * 2 is the starting value; dispatch's default branch only ever stores 0 or 1 here.
    */
   private byte memoizedIsInitialized = 2;

   public static DetectorOptions2 getDefaultInstance() {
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
         // A new eight-entry array is allocated every time this case runs.
         Object[] objects = new Object[]{"", "", "", "", "", "", "", ""};
         return newMessageInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
         return new DetectorOptions2();
      case 4:
         return new DetectorOptions2Builder(null);
      case 5:
         return DEFAULT_INSTANCE;
      default:
         // For operation 2, index 1 falls through to here; a null argument stores 0, anything else
         // 1.
         this.memoizedIsInitialized = argument == null ? (byte)0 : (byte)1;
         return null;
      }
   }

   static {
      Message.registerDefaultInstance(DetectorOptions2.class, DEFAULT_INSTANCE);
   }
}
