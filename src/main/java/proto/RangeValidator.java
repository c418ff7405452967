/*
 * Accepts the enum numbers 0 through 3 and rejects every other int, negatives included.
 */
package proto;

public final class RangeValidator implements EnumVerifier {
    public static final EnumVerifier INSTANCE = new RangeValidator();

    @Override
    public final boolean isInRange(int i) {
        if (!(i == 0 || i == 1 || i == 2)) {
            return i == 3;
        }
        return true;
    }
}
