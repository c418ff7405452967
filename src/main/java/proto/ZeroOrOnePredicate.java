/*
 * Accepts only 0 and 1; every other int, including negatives, returns false.
 */
package proto;

public final class ZeroOrOnePredicate implements EnumVerifier {
    public static final EnumVerifier INSTANCE = new ZeroOrOnePredicate();

    @Override
    public final boolean isInRange(int value) {
        return value == 0 || value == 1;
    }
}
