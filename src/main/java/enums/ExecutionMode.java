/*
 * Two values choosing where matching runs: on the server or in the on-device core.
 */
package enums;

/**
 * Where faces are matched: on the face API server or in the native core.
 */
public enum ExecutionMode {
    ONLINE, OFFLINE
}
