package proto;

public final class IntValidator implements EnumVerifier {
    public static final EnumVerifier INSTANCE = new IntValidator();

    @Override
    public final boolean isValidValue(int i) {
        return i == 0 || i == 1;
    }
}
