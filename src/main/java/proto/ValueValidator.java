/*
 * Accepts only 0, 1 and 2; every other number, negatives included, is rejected, through one shared
 * INSTANCE.
 */
package proto;

public final class ValueValidator implements EnumVerifier {
    public static final EnumVerifier INSTANCE = new ValueValidator();

    @Override
    public final boolean isInRange(int number) {
        return number == 0 || number == 1 || number == 2;
    }
}
