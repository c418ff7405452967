/*
 * Two values; LivenessResponse yields PASSED only for status 0.
 */
package enums;

/**
 * The liveness verdict.
 */
public enum LivenessStatus {
    PASSED, UNKNOWN
}
