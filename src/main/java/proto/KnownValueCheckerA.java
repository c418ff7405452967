/*
 * Verifier that accepts only the integers 0 through 4; for example, 5 or -1 yields false.
 */
package proto;

public final class KnownValueCheckerA implements EnumVerifier {

    public static final EnumVerifier INSTANCE = new KnownValueCheckerA();

    @Override
    public final boolean isInRange(int number) {
        return number == 0 || number == 1 || number == 2 || number == 3 || number == 4;
    }
}
