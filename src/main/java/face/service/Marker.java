package face.service;

/**
 * Marker interface
 */
public interface Marker {
}
