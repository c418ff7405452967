package proto;

/**
 * Accepts exactly 0 through 4; for example 5 and -1 are out of range.
 */
public final class Validator implements EnumVerifier {
    public static final EnumVerifier INSTANCE = new Validator();

    @Override
    public final boolean isInRange(int i) {
        return i == 0 || i == 1 || i == 2 || i == 3 || i == 4;
    }
}
