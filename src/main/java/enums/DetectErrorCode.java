/*
 * Has a single value, used for every detection failure.
 */
package enums;

/**
 * Why a face detection request failed.
 */
public enum DetectErrorCode {
    REQUEST_FAILED
}
