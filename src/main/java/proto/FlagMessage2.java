/*
 * Message type with one shared default instance, built in the static initializer and passed with
 * its class to GeneratedMessageLite.w. Its l method dispatches on an operation number. Operation 1
 * reads a cached initialization byte, and 2 and any number outside 1 to 6 overwrite that byte.
 * Operation 3 passes the default instance and a five-entry array to v, 4 makes a new instance, 5
 * makes a FlagMessage2Builder, and 6 returns the default.
 */
package proto;

public final class FlagMessage2 extends GeneratedMessageLite implements MessageDispatcher {
	private static final FlagMessage2 DEFAULT_INSTANCE;
	private int bitField0;
	private HeaderBlock header;
	/**
	 * Starts at 2 and becomes 0 when an overwriting operation gets a null second argument, or 1
	 * otherwise.
	 */
	private byte memoizedIsInitialized = 2;
	private OptionsBlock options;
	private DetailsBlock details;
	private boolean enabled;

	static {
		FlagMessage2 flagMessage2 = new FlagMessage2();
		DEFAULT_INSTANCE = flagMessage2;
		GeneratedMessageLite.w(FlagMessage2.class, flagMessage2);
	}

	// answers the runtime's requests, selected by operation index
	@Override
	public final Object l(int input, Object input2, Object input3) {
		// Operation numbers start at 1, so input 1 selects case 0; for example, input 4 lands on
		// case 3 and yields a fresh instance.
		switch (input - 1) {
			case 0: {
				return memoizedIsInitialized;
			}
			case 1: {
				if (input2 == null) {
					memoizedIsInitialized = 0;
					return null;
				} else {
					memoizedIsInitialized = 1;
					return null;
				}
			}
			case 2: {
				Object newArray[] = { "", "", "", "", "" };
				return v(DEFAULT_INSTANCE, "", newArray);
			}
			case 3: {
				return new FlagMessage2();
			}
			case 4: {
				return new FlagMessage2Builder(null);
			}
			case 5: {
				return DEFAULT_INSTANCE;
			}
			default: {
				memoizedIsInitialized = input2 == null ? (byte) 0 : (byte) 1;
				return null;
			}
		}
	}

	public static FlagMessage2 getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

}
