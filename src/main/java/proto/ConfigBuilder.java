/*
 * Builder for ConfigMessage; either constructor seeds it with ConfigMessage's default instance.
 */
package proto;

public final class ConfigBuilder extends LiteBuilderBase
        implements
        MessageDispatcher {
    public ConfigBuilder() {
        super(ConfigMessage.getDefaultInstance());
    }

    public ConfigBuilder(ConfigBuilderMarker marker) {
        super(ConfigMessage.getDefaultInstance());
    }
}
