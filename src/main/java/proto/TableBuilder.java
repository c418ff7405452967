/*
 * Builder seeded from SettingsMessageF's default instance; the EnumOrdinalMapI constructor ignores
 * its argument as well.
 */
package proto;

public final class TableBuilder extends BuilderBase implements MessageDispatcher {
    public TableBuilder() {
        super(SettingsMessageF.getDefaultInstance());
    }

    public TableBuilder(EnumOrdinalMapI enumOrdinalMapI) {
        super(SettingsMessageF.getDefaultInstance());
    }
}
