/*
 * Empty Listener; compiles only if Listener has no unimplemented abstract methods.
 */
package proto;

public final class NoOpListener implements Listener {
}
