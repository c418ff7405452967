/*
 * Builder seeded with the shared default Limits instance; the SwitchMap2 constructor ignores its
 * argument.
 */
package proto;

public final class ChannelBuilder extends BuilderBase implements MessageDispatcher {
    public ChannelBuilder() {
        super(Limits.getDefaultInstance());
    }

    public ChannelBuilder(SwitchMap2 marker) {
        this();
    }
}
