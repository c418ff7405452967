/*
 * Builder seeded with the shared default IterableMessage instance; the SwitchMap8 constructor
 * ignores its argument.
 */
package proto;

public final class SettingsBuilder extends BuilderBase implements MessageDispatcher {
    public SettingsBuilder() {
        super(IterableMessage.getDefaultInstance());
    }

    public SettingsBuilder(SwitchMap8 marker) {
        this();
    }
}
