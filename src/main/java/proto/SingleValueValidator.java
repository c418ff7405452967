/*
 * Accepts only the enum numbers 0 and 1; any other int is rejected.
 */
package proto;

public final class SingleValueValidator implements EnumVerifier {
    public static final EnumVerifier INSTANCE = new SingleValueValidator();

    @Override
    public final boolean isInRange(int i) {
        return i == 0 || i == 1;
    }
}
