/*
 * Marker interface extending FaceCaptureListener and adding no methods of its own.
 */
package face.service;

public interface FaceEventSource extends FaceCaptureListener {
}
