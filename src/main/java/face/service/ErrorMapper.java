/*
 * Two identity functions, so any code passes through unchanged, including numbers outside the
 * listed ones; for example, 99 stays 99.
 */
package face.service;

/**
 * Turns a match error code of the server or the core into the index MatchResponseParser.mapErrorCode
 * reads, and back. Both sides number the errors alike (1 image empty, 2 face not detected, 3
 * landmarks not detected, 4 face aligner failed, 6 no licence, 10 too many images, 11 no results),
 * so the number is kept.
 */
public abstract class ErrorMapper {
    /**
     * The index of a server or core error code.
     */
    public static int toIndex(int code) {
        return code;
    }

    /**
     * The server or core error code of an index.
     */
    public static int toCode(int index) {
        // Round trips are exact: toCode(toIndex(n)) is n for every int.
        return index;
    }
}
