/*
 * Immutable pair of licence bytes and an optional update flag, where null means the app left the
 * choice open.
 */
package config;

/**
 * A licence to hand to FaceSdk.initializeWithLicense: its bytes, and whether the core may update
 * it.
 */
public class License {
    /**
     * The array is stored as passed, not copied, so later changes to it show through getData.
     */
    private final byte[] data;
    private final Boolean update;

    /**
     * A licence from its bytes.
     */
    public License(byte[] data) {
        this(data, null);
    }

    /**
     * A licence from its bytes, saying whether the core may update it.
     */
    public License(byte[] data, Boolean update) {
        this.data = data;
        this.update = update;
    }

    /**
     * The licence's bytes.
     */
    public byte[] getData() {
        return data;
    }

    /**
     * Whether the core may update the licence, or null when the app did not say.
     */
    public Boolean getUpdate() {
        return update;
    }
}
