/*
 * Message type with one shared default instance, created in the static initializer and passed with
 * its class to GeneratedMessageLite.w. Its l method returns the byte 1 for operation 1 and null
 * for 2. Operation 3 passes the default and a three-entry array to v, 4 makes a new instance, 5
 * makes a Metadata builder, 6 returns the default, and other numbers give null.
 */
package proto;

public final class StringMessage extends GeneratedMessageLite implements MessageDispatcher {
	private static final StringMessage DEFAULT_INSTANCE;
	private int bitField0;
	private SourceMessage source;
	private String name = "";

	static {
		StringMessage stringMessage = new StringMessage();
		DEFAULT_INSTANCE = stringMessage;
		GeneratedMessageLite.w(StringMessage.class, stringMessage);
	}

	// answers the runtime's requests, selected by operation index
	@Override
	public final Object l(int input, Object input2, Object input3) {
		// Subtracting 1 maps operation 1 to case 0; for example, input 5 reaches case 4 and the
		// builder.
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
				return new StringMessage();
			}
			case 4: {
				return new Metadata(null);
			}
			case 5: {
				return DEFAULT_INSTANCE;
			}
			default: {
				return null;
			}
		}
	}

	public static StringMessage getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

}
