/*
 * Holds a seven-entry int table that is filled once during class initialization, right after
 * ProtoRuntime2.initialize() runs. Every slot gets a distinct value from 1 to 7, so none keeps the
 * array default of zero; for example, ordinals[3] is 1 and ordinals[0] is 6.
 */
package proto;

public final class FieldTypeMap {
	public static final int[] ordinals;

	static {
		ProtoRuntime2.initialize();
		ordinals = new int[7];
		try {
			ordinals[3] = 1;
		} catch (NoSuchFieldError unused) {
		}

		try {
			ordinals[4] = 2;
		} catch (NoSuchFieldError unused2) {
		}

		try {
			ordinals[2] = 3;
		} catch (NoSuchFieldError unused3) {
		}

		try {
			ordinals[5] = 4;
		} catch (NoSuchFieldError unused4) {
		}

		try {
			ordinals[6] = 5;
		} catch (NoSuchFieldError unused5) {
		}

		try {
			ordinals[0] = 6;
		} catch (NoSuchFieldError unused6) {
		}

		try {
			ordinals[1] = 7;
		} catch (NoSuchFieldError unused7) {
		}

	}
}
