/*
 * Asynchronous, synchronous, or no upload of the liveness video.
 */
package model;

/**
 * How the liveness video reaches the server.
 */
public enum UploadMode {
    ASYNCHRONOUS_UPLOAD, SYNCHRONOUS_UPLOAD, NOT_UPLOAD
}
