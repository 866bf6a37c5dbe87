/*
 * Static helpers over java.util.regex: one finds a match from an offset and wraps the matcher in a
 * cursor, and the others turn match positions into ranges.
 */
package unnamed;

import java.util.regex.MatchResult;
import java.util.regex.Matcher;

public final class MatcherExtensionsKt {
    public static final RangeCursor matchFrom(final Matcher matcher, final int start, final CharSequence input) {
        return findMatchFrom(matcher, start, input);
    }

    public static final IndexRange rangeOf(final MatchResult matchResult) {
        return matchRange(matchResult);
    }

    public static final IndexRange groupRangeOf(final MatchResult matchResult, final int group) {
        return groupRange(matchResult, group);
    }

    public static final RangeCursor findMatchFrom(final Matcher $this$findMatchFrom, final int start, final CharSequence input) {
        // find(start) resets the matcher before searching, and no match yields null.
        return !$this$findMatchFrom.find(start) ? null : new MatcherSequence($this$findMatchFrom, input);
    }

    public static final IndexRange matchRange(final MatchResult $this$matchRange) {
        // end() is one past the match, so "ab" found at 3 gives 3 and 5.
        return RangeFactory.until($this$matchRange.start(), $this$matchRange.end());
    }

    public static final IndexRange groupRange(final MatchResult $this$groupRange, final int group) {
        // A group that took no part in the match gives -1 for both ends.
        return RangeFactory.until($this$groupRange.start(group), $this$groupRange.end(group));
    }
}
