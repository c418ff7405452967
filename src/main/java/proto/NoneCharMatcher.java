/*
 * A singleton matcher whose base class receives the label "CharMatcher.none()".
 */
package proto;

public final class NoneCharMatcher extends NamedCharMatcher {
    public static final NoneCharMatcher INSTANCE = new NoneCharMatcher();

    public NoneCharMatcher() {
        super("CharMatcher.none()");
    }
}
