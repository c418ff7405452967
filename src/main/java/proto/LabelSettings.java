/*
 * Message type with a string and a LabelKind field; the static block at the end registers the
 * default instance, which the field initializer has already created because static initializers
 * run in text order. l answers the runtime, building message info directly as a RawMessageInfo.
 */
package proto;

public final class LabelSettings extends GeneratedMessageLite implements MessageDispatcher {
   private static final LabelSettings DEFAULT_INSTANCE = new LabelSettings();
   private String stringValue = "";
   private LabelKind labelKind;

   public LabelSettings() {
      // labelKind starts as LabelKind.DEFAULT, not null, in every instance including the shared
      // default.
      this.labelKind = LabelKind.DEFAULT;
   }

   // Answers the runtime's numbered requests for this message type.
   @Override
   public final Object l(int method, Object firstArg, Object secondArg) {
      switch (method - 1) {
         case 0:
            return (byte)1;
         case 1:
         default:
            return null;
         case 2:
            Object[] objects = new Object[]{"", ""};
            String info = "";
            return new RawMessageInfo(DEFAULT_INSTANCE, info, objects);
         case 3:
            return new LabelSettings();
         case 4:
            return new LabelSettingsBuilder(null);
         case 5:
            return DEFAULT_INSTANCE;
      }
   }

   public static LabelSettings getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   static {
      registerDefaultInstance(LabelSettings.class, DEFAULT_INSTANCE);
   }
}
