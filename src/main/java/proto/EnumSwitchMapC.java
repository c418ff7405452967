/*
 * Builds a seven-slot table once, when the class loads, after calling ProtoRuntime2.initialize.
 * The table maps each index to a case number from 1 to 7. Each store sits in its own try block, so
 * one NoSuchFieldError cannot skip the stores after it.
 */
package proto;

public final class EnumSwitchMapC {
    public static final int[] ORDINAL_MAP;

    static {
        ProtoRuntime2.initialize();
        int[] map = new int[7];
        ORDINAL_MAP = map;
        try {
            // Slot 3 gets 1. Slot 0 gets 6 and slot 1 gets 7, and every slot ends up filled.
            map[3] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ORDINAL_MAP[4] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ORDINAL_MAP[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            ORDINAL_MAP[5] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            ORDINAL_MAP[6] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            ORDINAL_MAP[0] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            ORDINAL_MAP[1] = 7;
        } catch (NoSuchFieldError e) {
        }
    }
}
