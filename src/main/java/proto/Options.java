/*
 * Built on OptionsMessage's default instance; the marker constructor just forwards.
 */
package proto;

public final class Options extends q60 implements m0_2 {
    public Options(OptionsMarker marker) {
        this();
    }

    public Options() {
        super(OptionsMessage.getDefaultInstance());
    }
}
