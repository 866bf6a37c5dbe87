/*
 * A no-argument factory given to the presenter's lazy logger holder. Each invoke creates a new
 * SearchAnalytics, so the holder decides how many instances exist.
 */
package com.lormevan.consumer.search.autocomplete.presenter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import unnamed.SearchAnalytics;

public final class AnalyticsFactory extends Lambda<SearchAnalytics> implements Function0<SearchAnalytics> {
    public static final AnalyticsFactory INSTANCE = new AnalyticsFactory();

    public AnalyticsFactory() {
        super(0);
    }

    @Override
    public final SearchAnalytics invoke() {
        return new SearchAnalytics();
    }
}
