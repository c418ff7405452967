/*
 * Message type with one shared default instance, created in the static initializer and passed with
 * its class to GeneratedMessageLite.w. Its l method returns the byte 1 for operation 1 and null
 * for 2. Operation 3 passes the default and an array holding OptionFieldVerifier.INSTANCE to v, 4
 * makes a new instance, 5 makes an OptionMessageBuilder, 6 returns the default, and other numbers
 * give null.
 */
package proto;

public final class OptionMessage extends GeneratedMessageLite implements MessageDispatcher {
	private static final OptionMessage DEFAULT_INSTANCE;
	private int bitField0;
	/**
	 * Every new instance starts with flags 1 and size 5 rather than zero.
	 */
	private int flags = 1;
	private int size = 5;

	static {
		OptionMessage optionMessage = new OptionMessage();
		DEFAULT_INSTANCE = optionMessage;
		GeneratedMessageLite.w(OptionMessage.class, optionMessage);
	}

	// answers the runtime's requests, selected by operation index
	@Override
	public final Object l(int input, Object input2, Object input3) {
		switch (input - 1) {
			case 0: {
				return (byte) 1;
			}
			case 1: {
				return null;
			}
			case 2: {
				Object newArray[] = { "", "", OptionFieldVerifier.INSTANCE, "" };
				return v(DEFAULT_INSTANCE, "", newArray);
			}
			case 3: {
				return new OptionMessage();
			}
			case 4: {
				return new OptionMessageBuilder(null);
			}
			case 5: {
				return DEFAULT_INSTANCE;
			}
			default: {
				return null;
			}
		}
	}

	public static OptionMessage getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

}
