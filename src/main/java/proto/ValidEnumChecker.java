package proto;

public final class ValidEnumChecker implements EnumValueChecker {
    public static final EnumValueChecker INSTANCE = new ValidEnumChecker();

    @Override
    public final boolean accepts(int i) {
        return i == 0 || i == 1 || i == 2 || i == 3;
    }
}
