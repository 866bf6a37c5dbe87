/*
 * Base for items that carry an optional Rank and process a task. hasLowerRankThan is false when
 * either rank is null and otherwise compares the rank values numerically. toString gives the class
 * name, '@' and the identity hash.
 */
package unnamed;

import androidx.annotation.Nullable;

public abstract class PrioritizedItem {

    @Nullable
    public abstract Rank<?> getRank();

    @Nullable
    public abstract Object process(Object task);

    public final boolean hasLowerRankThan(PrioritizedItem other) {
        Rank<?> rank = getRank();
        if (rank == null) {
            return false;
        }
        Rank otherRank = other.getRank();
        if (otherRank == null) {
            return false;
        }

        return rank.getValue() < otherRank.getValue();
    }

    @Override
    public String toString() {
        return ObjectUtils.getClassName(this) + '@' + ObjectUtils.getIdentityHash(this);
    }
}
