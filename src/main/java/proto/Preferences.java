/*
 * Starts from FlagMessage2's default instance; the marker constructor just delegates to it.
 */
package proto;

public final class Preferences extends q60 implements m0_2 {
    public Preferences(PreferencesMarker marker) {
        this();
    }

    public Preferences() {
        super(FlagMessage2.getDefaultInstance());
    }
}
