/*
 * Plain holder; orientation is public and null until it is set.
 */
package face.service;

/**
 * One face of the core's debug output, with its orientation.
 */
public final class DebugFace {
    public FaceOrientation orientation;
}
