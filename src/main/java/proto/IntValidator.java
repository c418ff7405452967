/*
 * Enum range check that accepts only 0 and 1; it rejects every other int, negatives included.
 */
package proto;

public final class IntValidator implements EnumVerifier {
    public static final EnumVerifier INSTANCE = new IntValidator();

    @Override
    public final boolean isInRange(int i) {
        return i == 0 || i == 1;
    }
}
