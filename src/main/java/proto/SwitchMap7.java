/*
 * Fills a seven-slot table that maps array positions to case numbers 1 to 7, such as slot 5 to 4
 * and slot 6 to 5. DispatchOperation.values() runs first and forces that enum to initialize.
 */
package proto;

public final class SwitchMap7 {

    public static final int[] ordinals;

    static {
        DispatchOperation.values();
        // Every slot from 0 to 6 ends up holding a distinct value from 1 to 7.
        int length = 7;
        ordinals = new int[length];
        try {
            ordinals[3] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[4] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[5] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[6] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[0] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[1] = 7;
        } catch (NoSuchFieldError e) {
        }
    }
}
