/*
 * Wraps a java.util.regex Matcher that holds one match, and exposes the match's range, its groups
 * and the next match in the same input. The group collection reads the matcher on each access
 * instead of storing values, so it follows the matcher's current state. next builds a fresh
 * matcher from the same pattern and input and searches on from the end of this match. Both
 * constructor arguments must be non-null.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.regex.MatchResult;
import java.util.regex.Matcher;

public final class MatcherSequence implements unnamed.MatchResult {
    public final Matcher matcher;
    public final CharSequence input;
    public final MatchGroupCollection matches;

    public MatcherSequence(Matcher matcher2, CharSequence input2) {
        Intrinsics.checkNotNullParameter(matcher2, "matcher");
        Intrinsics.checkNotNullParameter(input2, "input");
        this.matcher = matcher2;
        this.input = input2;
        // groups of the current match, indexed like Matcher.group(int)
        final class Groups extends AbstractCollection implements MatchGroupCollection {
            @Override
            public int getSize() {
                // Group 0, the whole match, is counted with the capturing groups, so a pattern
                // with two groups gives three entries.
                return MatcherSequence.matchResultOf(MatcherSequence.this).groupCount() + 1;
            }

            @Override
            public final boolean contains(Object obj) {
                // Anything that isn't a MatchGroup returns false at once, while null falls through
                // to the base lookup.
                if (obj == null ? false : !(obj instanceof MatchGroup)) {
                    return false;
                }
                return containsGroup((MatchGroup) obj);
            }

            public boolean containsGroup(MatchGroup result) {
                return super.contains(result);
            }

            public MatchGroup getGroup(int index) {
                IntRange range = RegexKt.range(MatcherSequence.matchResultOf(MatcherSequence.this), index);
                MatchGroup group;
                // When a group's range starts below zero the entry is null, so the collection can
                // hold null entries.
                if (range.getStart().intValue() >= 0) {
                    String value = MatcherSequence.matchResultOf(MatcherSequence.this).group(index);
                    Intrinsics.checkNotNullExpressionValue(value, "matchResult.group(index)");
                    group = new MatchGroup(value, range);
                } else {
                    group = null;
                }
                return group;
            }

            @Override
            public Iterator<MatchGroup> iterator() {
                final class MatchGroupMapper extends Lambda implements Function1 {
                    public final MatchGroup invoke(int index) {
                        return Groups.this.getGroup(index);
                    }

                    @Override
                    public Object invoke(Object index) {
                        return invoke(((Number) index).intValue());
                    }

                    public MatchGroupMapper() {
                        super(1);
                    }
                }
                // Maps each index from 0 to size minus one through getGroup lazily, so a group is
                // looked up only when the iterator reaches it.
                return SequencesKt___SequencesKt.map(
                        CollectionsKt___CollectionsKt.asSequence(CollectionsKt__CollectionsKt.getIndices(this)),
                        new MatchGroupMapper()).iterator();
            }

            @Override
            public boolean isEmpty() {
                // Always false, because the size is at least one for group 0.
                return false;
            }
        }
        this.matches = new Groups();
    }

    // accessor used by the group collection
    public static final MatchResult matchResultOf(MatcherSequence sequence) {
        return sequence.getMatchResult();
    }

    public final MatchResult getMatchResult() {
        return this.matcher;
    }

    @Override
    public IntRange getRange() {
        return RegexKt.range(getMatchResult());
    }

    @Override
    public unnamed.MatchResult next() {
        unnamed.MatchResult nextResult;
        // After an empty match the search starts one character later, or the same empty match
        // would be found again: an empty match at 3 resumes at 4. An empty match at the end of a
        // 5-character input gives 6, which is past the end, so null is returned.
        int nextIndex = getMatchResult().end() + (getMatchResult().end() == getMatchResult().start() ? 1 : 0);
        if (nextIndex <= this.input.length()) {
            Matcher nextMatch = this.matcher.pattern().matcher(this.input);
            Intrinsics.checkNotNullExpressionValue(nextMatch, "matcher.pattern().matcher(input)");
            nextResult = RegexKt.findNext(nextMatch, nextIndex, this.input);
        } else {
            nextResult = null;
        }
        return nextResult;
    }
}
