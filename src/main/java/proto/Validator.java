package proto;

public final class Validator implements d_2 {
    public static final d_2 INSTANCE = new Validator();

    @Override
    public final boolean a(int i) {
        return i == 0 || i == 1 || i == 2 || i == 3 || i == 4;
    }
}
