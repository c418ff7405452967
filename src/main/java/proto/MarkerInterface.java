/*
 * Declares no methods, so implementing it only tags a type.
 */
package proto;

public interface MarkerInterface {
}
