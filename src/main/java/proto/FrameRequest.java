/*
 * Frame request message whose content field is Object-typed, alongside contentCase starting at 0;
 * its single default instance is registered at class load and dispatch serves the runtime's
 * numbered requests by index.
 */
package proto;

public final class FrameRequest extends Message implements ProtoOrBuilder {
   private static final FrameRequest DEFAULT_INSTANCE = new FrameRequest();
   private int bitField0;
   private Object content;
   private TypedValue typedValue;
   private int contentCase = 0;

   public static FrameRequest getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   // Operation codes from the message runtime, shifted to start at zero.
   @Override
   public final Object dispatch(int operation, Object argument, Object extra) {
      int index = operation - 1;
      switch(index) {
      case 0:
         // Returns a constant 1 instead of a cached flag; this class stores no initialization
         // state.
         return (byte)1;
      case 1:
         return null;
      case 2:
         // Only the last two of the six entries are class literals, FramePayload and
         // FrameAttachment.
         Object[] objects = new Object[]{"", "", "", "", FramePayload.class, FrameAttachment.class};
         return newMessageInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
         return new FrameRequest();
      case 4:
         return new FrameRequestBuilder(null);
      case 5:
         return DEFAULT_INSTANCE;
      default:
         return null;
      }
   }

   static {
      Message.registerDefaultInstance(FrameRequest.class, DEFAULT_INSTANCE);
   }
}
