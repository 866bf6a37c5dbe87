/*
 * Function object that BuilderCompanion.fromSearchParams passes to Builder.apply after the proxy
 * parameters have been copied from the uri. When invoked, it lets
 * SearchResultMapper.applySearchParams fill the builder from the kept SearchParams. The untyped
 * invoke casts its argument to Builder and returns Unit.
 */
package com.lormevan.consumer.search_v2.domain.models;

import com.lormevan.consumer.api.model.SearchParams;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.SearchResultMapper;
import kotlin.Unit;

public final class SearchResultInitData$Builder$BuilderCompanion$fromSearchParams$$inlined$apply$lambda$1 extends Lambda implements Function1 {
    public final SearchParams searchParams;

    public final void invoke(SearchResultInitData.Builder $this$putExtra) {
        Intrinsics.checkParameterIsNotNull($this$putExtra, "$this$putExtra");
        SearchResultMapper.INSTANCE.applySearchParams($this$putExtra, searchParams);
    }

    @Override
    public Object invoke(Object o) {
        invoke((SearchResultInitData.Builder) o);
        return Unit.INSTANCE;
    }

    public SearchResultInitData$Builder$BuilderCompanion$fromSearchParams$$inlined$apply$lambda$1(SearchParams params) {
        super(1);
        searchParams = params;
    }
}
