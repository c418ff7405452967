/*
 * Label options message with one default instance registered at class load; dispatch maps runtime
 * operation indexes to the cached initialization flag, message info, a new instance, a new builder
 * or the default.
 */
package proto;

public final class LabelOptions extends Message implements ProtoOrBuilder {
   private static final LabelOptions DEFAULT_INSTANCE = new LabelOptions();
   private int bitField0;
   private Group group;
   private LabelSet labelSet;
   private boolean enabled;
   /**
    * Starts at 2; dispatch's default branch overwrites it with 0 or 1.
    */
   private byte memoizedIsInitialized = 2;
   private String name = "";

   public static LabelOptions getDefaultInstance() {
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
         Object[] objects = new Object[]{"", "", "", "", ""};
         return newMessageInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
         return new LabelOptions();
      case 4:
         return new LabelOptionsBuilder(null);
      case 5:
         return DEFAULT_INSTANCE;
      default:
         // Index 1 and anything outside 0 to 5 land here; a non-null argument stores 1, null
         // stores 0.
         this.memoizedIsInitialized = argument == null ? (byte)0 : (byte)1;
         return null;
      }
   }

   static {
      Message.registerDefaultInstance(LabelOptions.class, DEFAULT_INSTANCE);
   }
}
