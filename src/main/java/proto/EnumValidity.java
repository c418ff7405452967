/*
 * Reports a number as in range when ValueKind.forNumber gives a nonzero result for it.
 */
package proto;

public final class EnumValidity implements EnumVerifier {
	public static final EnumVerifier INSTANCE = new EnumValidity();

	@Override
	public final boolean isInRange(int n) {
		return ValueKind.forNumber(n) != 0;
	}
}
