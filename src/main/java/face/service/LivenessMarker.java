/*
 * Marker interface that declares no methods.
 */
package face.service;

public interface LivenessMarker {
}
