/*
 * Plain holder; entries is public and null until an array is assigned.
 */
package face.service;

/**
 * The core's debug output for one frame: one entry per face it found.
 */
public final class FaceDataSet {
    public DebugFace[] entries;
}
