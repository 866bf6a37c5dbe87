/*
 * Shared one-argument function that returns true for any non-null AppliedFilters;
 * AppliedFiltersController passes INSTANCE to removeWhereList when it clears all filters.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import com.lormevan.consumer.search.results.filters.AppliedFilters;

public final class AlwaysTruePredicate extends Lambda<Boolean> implements Function1<AppliedFilters, Boolean> {
    public AlwaysTruePredicate() {
        super(1);
    }

    @Override
    public Boolean invoke(AppliedFilters it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return true;
    }

    public static final AlwaysTruePredicate INSTANCE = new AlwaysTruePredicate();
}
