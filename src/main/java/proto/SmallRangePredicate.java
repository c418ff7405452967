/*
 * Accepts only the integers 0 through 4; for example, 5 and -1 both return false.
 */
package proto;

public final class SmallRangePredicate implements EnumVerifier {
    public static final EnumVerifier INSTANCE = new SmallRangePredicate();

    @Override
    public final boolean isInRange(int value) {
        return value == 0 || value == 1 || value == 2 || value == 3 || value == 4;
    }
}
