/*
 * Builder for DetectorOptionsMessage; both constructors hand the base class that message's shared
 * default instance as the starting state.
 */
package proto;

public final class DetectorOptionsBuilder extends BuilderBase implements MessageDispatcher {
    public DetectorOptionsBuilder() {
        super(DetectorOptionsMessage.getDefaultInstance());
    }

    public DetectorOptionsBuilder(DetectorOptionsAccess access) {
        super(DetectorOptionsMessage.getDefaultInstance());
    }
}
