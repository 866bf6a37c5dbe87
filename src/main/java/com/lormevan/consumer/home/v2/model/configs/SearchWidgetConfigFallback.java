/*
 * Builds a search widget config entirely from local string resources and fixed values, reached
 * through the shared INSTANCE.
 */
package com.lormevan.consumer.home.v2.model.configs;

import com.lormevan.consumer.R;

import unnamed.ResourceUtils;

public final class SearchWidgetConfigFallback {

    public static final SearchWidgetConfigFallback INSTANCE = new SearchWidgetConfigFallback();

    /**
     * Each call creates new SearchData, DatePaxData, button and config objects, so callers can
     * change the result without affecting later calls. The last two config constructor arguments
     * are passed as null.
     */
    public final SearchWidgetConfig searchWidgetFallback() {
        SearchData searchData = new SearchData(ResourceUtils.getNonEmptyString(R.string.search_widget_hint), ResourceUtils.getNonEmptyString(R.string.destination));
        DatePaxData datePaxData = new DatePaxData(ResourceUtils.getNonEmptyString(R.string.dates), ResourceUtils.getNonEmptyString(R.string.guests), "1,0,0");
        SearchButtonCta searchButtonCta = new SearchButtonCta(ResourceUtils.getNonEmptyString(R.string.search));
        SearchWidgetData widgetData = new SearchWidgetData(searchData, datePaxData, searchButtonCta);
        String defaultTitle = ResourceUtils.getNonEmptyString(R.string.search_widget_title);
        return new SearchWidgetConfig(widgetData, "inline", defaultTitle, null, null);
    }
}
