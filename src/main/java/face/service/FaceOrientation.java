package face.service;

/**
 * The orientation of one face of the core's debug output; the angles the core sends are not kept.
 */
public final class FaceOrientation {}
