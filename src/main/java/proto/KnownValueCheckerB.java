/*
 * Accepts only values 0 through 4, so any negative number or anything above 4 returns false.
 */
package proto;

public final class KnownValueCheckerB implements EnumVerifier {

    public static final EnumVerifier INSTANCE = new KnownValueCheckerB();

    @Override
    public final boolean isInRange(int value) {
        return value == 0 || value == 1 || value == 2 || value == 3 || value == 4;
    }
}
