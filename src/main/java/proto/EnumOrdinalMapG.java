/*
 * Fills a static seven-entry int table, assigning each position 0 to 6 a distinct value from 1 to
 * 7. ProtoRuntime2.values() is invoked beforehand, so that class is initialized first.
 */
package proto;

public final class EnumOrdinalMapG {
    public static final int[] ordinalMap;
    static {
        ProtoRuntime2.values();
        ordinalMap = new int[7];
        try {
            // Because each store has its own try, a NoSuchFieldError affects just that slot, which
            // stays 0. Otherwise the table is {6, 7, 3, 1, 2, 4, 5}.
            ordinalMap[3] = 1;
        } catch (NoSuchFieldError ignore) {
        }
        try {
            ordinalMap[4] = 2;
        } catch (NoSuchFieldError ignore) {
        }
        try {
            ordinalMap[2] = 3;
        } catch (NoSuchFieldError ignore) {
        }
        try {
            ordinalMap[5] = 4;
        } catch (NoSuchFieldError ignore) {
        }
        try {
            ordinalMap[6] = 5;
        } catch (NoSuchFieldError ignore) {
        }
        try {
            ordinalMap[0] = 6;
        } catch (NoSuchFieldError ignore) {
        }
        try {
            ordinalMap[1] = 7;
        } catch (NoSuchFieldError ignore) {
        }
    }
}
