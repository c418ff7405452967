/*
 * Builder seeded from TextMessage2's default instance; the TextMarker constructor ignores its
 * argument too.
 */
package proto;

public final class TextBuilder2 extends BuilderBase implements MessageDispatcher {
    public TextBuilder2() {
        super(TextMessage2.getDefaultInstance());
    }

    public TextBuilder2(TextMarker textMarker) {
        super(TextMessage2.getDefaultInstance());
    }
}
