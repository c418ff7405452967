/*
 * Accepts only the integers 0 to 3; for example, 4 and -1 are rejected.
 */
package proto;

public final class ValidEnumChecker implements EnumVerifier {
    public static final EnumVerifier INSTANCE = new ValidEnumChecker();

    @Override
    public final boolean isInRange(int i) {
        return i == 0 || i == 1 || i == 2 || i == 3;
    }
}
