/*
 * Accepts only the integers 0 through 3; negative values and values above 3 fail.
 */
package proto;

public final class SmallEnumPredicate implements EnumVerifier {
    public static final EnumVerifier INSTANCE = new SmallEnumPredicate();

    @Override
    public final boolean isInRange(int value) {
        return value == 0 || value == 1 || value == 2 || value == 3;
    }
}
