package proto;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class Splitter {
    public final tw_2 a;
    public final dx_2 b;

    public final List splitToList(CharSequence charSequence) {
        charSequence.getClass();
        dx_2 patternHolder = this.b;
        Iterator patternSearch = new cx_2(patternHolder, this, charSequence);
        ArrayList arrayList = new ArrayList();
        while (patternSearch.hasNext()) {
            arrayList.add((String) patternSearch.next());
        }
        return Collections.unmodifiableList(arrayList);
    }

    public Splitter(dx_2 patternHolder, byte[] bs) {
        tw_2 emptyProto = sw_2.b;
        this.b = patternHolder;
        this.a = emptyProto;
    }

    public static tw_2 a(Splitter splitter) {
        return splitter.a;
    }

    public static Splitter on(String str) {
        return new Splitter(new dx_2(str), null);
    }
}
