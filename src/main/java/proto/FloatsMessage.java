/*
 * Lite message with four float fields, an int mode that defaults to 1 and a scale that defaults to
 * 1.0. The static block registers the shared default instance.
 */
package proto;

public final class FloatsMessage extends GeneratedMessageLite implements MessageDispatcher { private static final FloatsMessage DEFAULT_INSTANCE = new FloatsMessage();
 private int bitField; private float x; private float y; private float z; private int mode = 1; private float w; private float scale = 1.0f; static { GeneratedMessageLite.registerDefaultInstance(FloatsMessage.class, DEFAULT_INSTANCE); }
 /**
  * Code 4 yields a new message, 5 a builder and 6 the default instance; unlisted codes return
  * null.
  */
 @Override public final Object dynamicMethod(int methodToInvoke, Object arg0, Object arg1) { switch (methodToInvoke) { case 1: return (byte) 1; case 3: Object[] objects = new Object[]{"", "", "", "", "", "", ""}; String info = ""; return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects); case 4: return new FloatsMessage(); case 5: return new FloatsMessageBuilder(null); case 6: return DEFAULT_INSTANCE; } return null; } public static FloatsMessage getDefaultInstance() { return DEFAULT_INSTANCE; } }
