/*
 * Message type with one shared default instance, created in the static initializer and passed with
 * its class to GeneratedMessageLite.w. Its l method answers operation 1 with the byte 1 and 2 with
 * null. Operation 3 passes the default and a three-entry array to v, 4 makes a new instance, 5
 * makes a Settings2 builder, 6 returns the default, and any other number returns null.
 */
package proto;

public final class FloatMessage extends GeneratedMessageLite implements MessageDispatcher {
	private static final FloatMessage DEFAULT_INSTANCE;
	private int bitField0;
	private float low;
	private float high_;

	static {
		FloatMessage floatMessage = new FloatMessage();
		DEFAULT_INSTANCE = floatMessage;
		GeneratedMessageLite.w(FloatMessage.class, floatMessage);
	}

	// answers the runtime's requests, selected by operation index
	@Override
	public final Object l(int input, Object input2, Object input3) {
		// Subtracting 1 maps operation 1 to case 0; for example, input 6 reaches case 5.
		switch (input - 1) {
			case 0: {
				return (byte) 1;
			}
			case 1: {
				return null;
			}
			case 2: {
				Object newArray[] = { "", "", "" };
				return v(DEFAULT_INSTANCE, "", newArray);
			}
			case 3: {
				return new FloatMessage();
			}
			case 4: {
				return new Settings2(null);
			}
			case 5: {
				return DEFAULT_INSTANCE;
			}
			default: {
				return null;
			}
		}
	}

	public static FloatMessage getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

}
