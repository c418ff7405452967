/*
 * Holds one static lookup that indexes ArrayUtils.SEQUENCE directly, so a raw code outside that
 * array throws ArrayIndexOutOfBoundsException instead of mapping to a default.
 */
package face.service;

/**
 * Turns a raw core code, or the "status" of a core answer, into the 1-based status value that
 * {@link ArrayUtils#decrementNonZero} turns back into the detector's case (see the table in
 * {@link ResultStatusMapper}).
 */
public abstract class CoreStatus {

    /**
     * Returns the status value of a raw code of the core's table: raw code n gives n + 1, so 1
     * is done and 4 is failed.
     */
    public static int fromCode(int rawCode) {
        return ArrayUtils.SEQUENCE[rawCode];
    }
}
