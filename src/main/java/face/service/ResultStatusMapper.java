/*
 * Holds a single bounds-checked lookup into ErrorCodeMapping.stateMap. CoreStatus and ArrayUtils
 * give the other numberings of the same raw codes, as the table shows.
 */
package face.service;

/**
 * Turns the native core's raw result code into the case number that the init, licence and
 * session code compares with. The raw code is the position of the result in the core's table
 * of nine results, and {@link ErrorCodeMapping#stateMap} holds the case number of each:
 *
 * <pre>
 * raw  result                               case  CoreStatus  detector (decrementNonZero)
 *  0   done / OK                              1       1        0 success
 *  1   in progress; licence unavailable       7       2        1 in progress
 *  2   timeout                                2       3        2 warning
 *  3   failed                                 3       4        3 failure
 *  4   (unused)                               4       5        other
 *  5   no licence; session aborted            5       6        other
 *  6   (unused)                               6       7        other
 *  7   (unused)                               0       8        other
 *  8   (unused)                               0       9        other
 * </pre>
 */
public abstract class ResultStatusMapper {

    /**
     * Returns the case number of a raw core code: 1 done, 7 in progress or licence unavailable,
     * 2 timeout, 3 failed, 5 no licence or session aborted, and 0 for a code outside the table.
     */
    public static int map(int rawCode) {
        // Checking bounds first turns a code such as -1, or one past the end of the table, into 0
        // instead of throwing.
        if (rawCode < 0 || rawCode >= ErrorCodeMapping.stateMap.length) {
            return 0;
        }
        // Example: raw 2, a timeout, gives case 2; raw 1 gives 7.
        return ErrorCodeMapping.stateMap[rawCode];
    }
}
