/*
 * Message type with one shared default instance, created in the static initializer and passed with
 * its class to GeneratedMessageLite.w. Its l method returns the byte 1 for operation 1 and null
 * for 2. Operation 3 passes the default and an array naming Stats.class to v, 4 makes a new
 * instance, 5 makes a SettingsBuilder, 6 returns the default, and other numbers give null.
 */
package proto;

public final class IterableMessage extends GeneratedMessageLite implements MessageDispatcher {
	private static final IterableMessage DEFAULT_INSTANCE;
	/**
	 * Filled from GeneratedMessageLite.t() for every instance, including the default one.
	 */
	private StateInfo items = GeneratedMessageLite.t();

	static {
		IterableMessage iterableMessage = new IterableMessage();
		DEFAULT_INSTANCE = iterableMessage;
		GeneratedMessageLite.w(IterableMessage.class, iterableMessage);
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
				Object newArray[] = { "", Stats.class };
				return v(DEFAULT_INSTANCE, "", newArray);
			}
			case 3: {
				return new IterableMessage();
			}
			case 4: {
				return new SettingsBuilder(null);
			}
			case 5: {
				return DEFAULT_INSTANCE;
			}
			default: {
				return null;
			}
		}
	}

	public static IterableMessage getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

}
