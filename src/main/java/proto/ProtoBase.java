/*
 * Public, non-final class that declares no fields or methods.
 */
package proto;

public class ProtoBase {
}
