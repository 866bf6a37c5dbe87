/*
 * Function object that BuilderCompanion.fromSearchLocation passes to Builder.apply. It keeps the
 * SearchLocation given at construction. When invoked with the builder, it lets
 * SearchResultMapper.applySearchLocation set the fields beyond the dates and rooms config, which
 * the Builder constructor already received. The untyped invoke casts its argument to Builder and
 * returns Unit.
 */
package com.lormevan.consumer.search_v2.domain.models;

import google.place.details.model.SearchLocation;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.SearchResultMapper;
import kotlin.Unit;

public final class SearchResultInitData$Builder$BuilderCompanion$fromSearchLocation$$inlined$apply$lambda$1 extends Lambda implements Function1 {
    public final SearchLocation searchLocation;

    public final void invoke(SearchResultInitData.Builder $this$putExtra) {
        Intrinsics.checkParameterIsNotNull($this$putExtra, "$this$putExtra");
        SearchResultMapper.INSTANCE.applySearchLocation($this$putExtra, searchLocation);
    }

    @Override
    public Object invoke(Object o) {
        invoke((SearchResultInitData.Builder) o);
        return Unit.INSTANCE;
    }

    public SearchResultInitData$Builder$BuilderCompanion$fromSearchLocation$$inlined$apply$lambda$1(SearchLocation location) {
        super(1);
        searchLocation = location;
    }
}
