/*
 * Class with no fields, methods or declared constructors.
 */
package proto;

public class PlaceholderHolder {
}
