/*
 * Starts from StringMessage's default instance; the marker constructor just delegates here.
 */
package proto;

public final class Metadata extends q60 implements m0_2 {
    public Metadata(MetadataMarker marker) {
        this();
    }

    public Metadata() {
        super(StringMessage.getDefaultInstance());
    }
}
