/*
 * Built on FloatMessage's default instance; the marker constructor just forwards here.
 */
package proto;

public final class Settings2 extends q60 implements m0_2 {
    public Settings2(Settings2Marker marker) {
        this();
    }

    public Settings2() {
        super(FloatMessage.getDefaultInstance());
    }
}
