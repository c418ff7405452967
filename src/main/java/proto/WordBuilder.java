/*
 * Builder seeded from SettingsMessageG's default instance; the WordMarker constructor ignores its
 * argument too.
 */
package proto;

public final class WordBuilder extends BuilderBase implements MessageDispatcher {
    public WordBuilder() {
        super(SettingsMessageG.getDefaultInstance());
    }

    public WordBuilder(WordMarker wordMarker) {
        super(SettingsMessageG.getDefaultInstance());
    }
}
