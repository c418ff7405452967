/*
 * Holds one CoreHandle in a public field for callers to share.
 */
package face.service;

public final class CoreRef {
    public CoreHandle handle;
}
