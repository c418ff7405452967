/*
 * Classifier options message with a single default instance made and registered at class load;
 * dispatch serves the runtime's numbered requests, caching an initialization flag that its default
 * branch writes.
 */
package proto;

public final class ClassifierOptions extends Message implements ProtoOrBuilder {
   private static final ClassifierOptions DEFAULT_INSTANCE = new ClassifierOptions();
   private int bitField0;
   private ClassifierModel model;
   /**
    * Initial 2 is outside the 0 or 1 that dispatch writes, so it marks a flag not yet written.
    */
   private byte memoizedIsInitialized = 2;
   private String name = "";
   private StateInfo labels = Message.emptyList();
   private StateInfo allowList = Message.emptyList();
   private StateInfo denyList = Message.emptyList();
   private StateInfo categories = Message.emptyList();

   public static ClassifierOptions getDefaultInstance() {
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
         Object[] objects = new Object[]{"", "", "", "", "", "", ""};
         return newMessageInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
         return new ClassifierOptions();
      case 4:
         return new ClassifierOptionsBuilder(null);
      case 5:
         return DEFAULT_INSTANCE;
      default:
         this.memoizedIsInitialized = argument == null ? (byte)0 : (byte)1;
         return null;
      }
   }

   static {
      // Static initializers run in textual order, so DEFAULT_INSTANCE is already built when it is
      // registered here.
      Message.registerDefaultInstance(ClassifierOptions.class, DEFAULT_INSTANCE);
   }
}
