/*
 * Prediction options message with list, string and object fields, one default instance registered
 * at class load, and a dispatch that caches an initialization flag written by its default branch.
 */
package proto;

public final class PredictionOptions extends Message implements ProtoOrBuilder {
   private static final PredictionOptions DEFAULT_INSTANCE = new PredictionOptions();
   private PredictionModel model;
   private int topK;
   private int batchSize;
   private PredictionInput input;
   private PredictionOutput output;
   private PredictionLimits limits;
   private int priority;
   /**
    * Initial 2 is neither value the default branch stores, so it reads as not yet written.
    */
   private byte memoizedIsInitialized = 2;
   private String name = "";
   private String modelName = "";
   /**
    * Every list field starts as Message.emptyList(), so none is null on a new instance or on the
    * default.
    */
   private StateInfo labels = Message.emptyList();
   private StateInfo scores = Message.emptyList();
   private StateInfo tags = Message.emptyList();
   private StateInfo inputs = Message.emptyList();
   private StateInfo entries = Message.emptyList();
   private StateInfo outputs = Message.emptyList();
   private String locale = "";
   private StateInfo allowList = Message.emptyList();
   private StateInfo denyList = Message.emptyList();

   public static PredictionOptions getDefaultInstance() {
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
         // PredictionEntry and PredictionLabel are the only class literals; every other entry is a
         // string.
         Object[] objects = new Object[]{"", "", "", "", "", "", "", "", PredictionEntry.class, "", "", "", "", "", PredictionLabel.class, "", "", "", "", ""};
         return newMessageInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
         return new PredictionOptions();
      case 4:
         return new PredictionOptionsBuilder(null);
      case 5:
         return DEFAULT_INSTANCE;
      default:
         // Any index other than 0 and 2 to 5 lands here and stores 0 for a null argument, 1
         // otherwise.
         this.memoizedIsInitialized = argument == null ? (byte)0 : (byte)1;
         return null;
      }
   }

   static {
      Message.registerDefaultInstance(PredictionOptions.class, DEFAULT_INSTANCE);
   }
}
