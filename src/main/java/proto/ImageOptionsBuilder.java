/*
 * Builder for ImageOptionsMessage; both constructors start from that message's shared default
 * instance.
 */
package proto;

public final class ImageOptionsBuilder extends BuilderBase implements MessageDispatcher {
    public ImageOptionsBuilder() {
        super(ImageOptionsMessage.getDefaultInstance());
    }

    public ImageOptionsBuilder(ImageOptionsAccess access) {
        super(ImageOptionsMessage.getDefaultInstance());
    }
}
