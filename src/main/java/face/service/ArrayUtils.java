package face.service;

public abstract class ArrayUtils {
    public static final int[] SEQUENCE = new int[]{
            1,
            2,
            3,
            4,
            5,
            6,
            7,
            8,
            9,
            10,
            11,};

    /**
     * Decrements the input by 1.
     *
     * @param value a non-zero int value
     * @return decremented input
     * @throws NullPointerException if the value is zero
     */
    public static int decrementNonZero(int value) {
        if (value == 0) {
            throw new NullPointerException();
        }
        return value - 1;
    }

    /**
     * Returns the first length values of SEQUENCE; for example, 3 gives {1, 2, 3}. A length above
     * 11 throws IndexOutOfBoundsException, and a negative length throws
     * NegativeArraySizeException.
     */
    public static int[] copyPrefix(int length) {
        int[] array = new int[length];
        System.arraycopy(SEQUENCE, 0, array, 0, length);
        return array;
    }
}
