/*
 * Implements Marker while adding no fields or methods of its own.
 */
package proto;

public final class EmptyImpl implements Marker {
}
