package face.service;

/**
 * A handle to the native core, as CoreRef holds it.
 */
public final class CoreHandle {
}
