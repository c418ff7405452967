/*
 * Message type with one shared default instance, created in the static initializer and passed with
 * its class to GeneratedMessageLite.w. Its l method returns the byte 1 for operation 1 and null
 * for 2. Operation 3 passes the default and a four-entry array that includes ListItem.class to v,
 * 4 makes a new instance, 5 makes a Config builder, 6 returns the default, and other numbers give
 * null.
 */
package proto;

public final class ListMessage extends GeneratedMessageLite implements MessageDispatcher {
	private static final ListMessage DEFAULT_INSTANCE;
	private int bitField0;
	private int count;
	/**
	 * Filled from GeneratedMessageLite.t() for every instance, including the default one.
	 */
	private StateInfo values = GeneratedMessageLite.t();

	static {
		ListMessage listMessage = new ListMessage();
		DEFAULT_INSTANCE = listMessage;
		GeneratedMessageLite.w(ListMessage.class, listMessage);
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
				Object newArray[] = { "", "", ListItem.class, "" };
				return v(DEFAULT_INSTANCE, "", newArray);
			}
			case 3: {
				return new ListMessage();
			}
			case 4: {
				return new Config(null);
			}
			case 5: {
				return DEFAULT_INSTANCE;
			}
			default: {
				return null;
			}
		}
	}

	public static ListMessage getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

}
