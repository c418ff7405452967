/*
 * Starts from ListMessage's default instance; the marker constructor just delegates here.
 */
package proto;

public final class Config extends q60 implements m0_2 {
    public Config(ConfigMarker marker) {
        this();
    }

    public Config() {
        super(ListMessage.getDefaultInstance());
    }
}
