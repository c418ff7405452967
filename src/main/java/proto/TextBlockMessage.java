/*
 * Text block message with two string fields, text and language, both starting empty rather than
 * null; its default instance is registered at class load and dispatch answers the runtime's
 * numbered requests.
 */
package proto;

public final class TextBlockMessage extends Message implements ProtoOrBuilder {
   private static final TextBlockMessage DEFAULT_INSTANCE = new TextBlockMessage();
   private int bitField0;
   private String text = "";
   private String language = "";

   public static TextBlockMessage getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   // Operation codes from the message runtime, shifted to start at zero.
   @Override
   public final Object dispatch(int operation, Object argument, Object extra) {
      int index = operation - 1;
      switch(index) {
      case 0:
         // Always 1, with no cached flag to read.
         return (byte)1;
      case 1:
         return null;
      case 2:
         // Three entries, all strings; a new array is built on each call.
         Object[] objects = new Object[]{"", "", ""};
         return newMessageInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
         return new TextBlockMessage();
      case 4:
         return new TextBlockMessageBuilder(null);
      case 5:
         return DEFAULT_INSTANCE;
      default:
         return null;
      }
   }

   static {
      Message.registerDefaultInstance(TextBlockMessage.class, DEFAULT_INSTANCE);
   }
}
