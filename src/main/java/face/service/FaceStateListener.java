/*
 * Marker interface that extends FaceCaptureListener without declaring any methods.
 */
package face.service;

public interface FaceStateListener extends FaceCaptureListener {
}
