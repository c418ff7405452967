/*
 * Finds literal occurrences of the held pattern text for a splitter. indexOfFrom scans for where a
 * match starts, and endOf gives the index just past that match.
 */
package proto;

public final class PatternSearch extends SearchBase {

    public final PatternHolder pattern;

    public PatternSearch(PatternHolder patternHolder, Splitter splitter, CharSequence toSplit) {
        super(splitter, toSplit);
        this.pattern = patternHolder;
    }

    @Override
    public final int endOf(int sep) {
        return sep + pattern.text.length();
    }

    // Returns the first index at or after offset where the pattern text starts, or -1.
    @Override
    public final int indexOfFrom(int offset) {
        // Example: for sequence "a,b" with pattern ",", endLimit is 2, candidate 1 matches, and
        // endOf(1) returns 2. An empty pattern returns offset whenever offset is at most the
        // sequence length.
        int toSplitLength = pattern.text.length();
        int endLimit = sequence.length() - toSplitLength;
        for (int candidate = offset; candidate <= endLimit; candidate++) {
            boolean match = true;
            for (int matchIndex = 0; matchIndex < toSplitLength; matchIndex++) {
                if (sequence.charAt(matchIndex + candidate) != pattern.text.charAt(matchIndex)) {
                    match = false;
                    break;
                }
            }
            if (match) {
                return candidate;
            }
        }
        return -1;
    }
}
