/*
 * Splits text on a pattern: on wraps a string in a PatternHolder, and splitToList drains a
 * PatternSearch over the input into an unmodifiable list of strings.
 */
package proto;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class Splitter {
    public final tw_2 a;
    public final PatternHolder pattern;

    public final List splitToList(CharSequence charSequence) {
        // Throws NullPointerException early when the input is null.
        charSequence.getClass();
        Iterator patternSearch = new PatternSearch(this.pattern, this, charSequence);
        ArrayList arrayList = new ArrayList();
        while (patternSearch.hasNext()) {
            arrayList.add((String) patternSearch.next());
        }
        // Each element was cast to String on the way in, so a non-String element would have thrown
        // ClassCastException.
        return Collections.unmodifiableList(arrayList);
    }

    public Splitter(PatternHolder patternHolder, byte[] bs) {
        this.pattern = patternHolder;
        this.a = sw_2.b;
    }

    public static tw_2 a(Splitter splitter) {
        return splitter.a;
    }

    public static Splitter on(String str) {
        return new Splitter(new PatternHolder(str), null);
    }
}
