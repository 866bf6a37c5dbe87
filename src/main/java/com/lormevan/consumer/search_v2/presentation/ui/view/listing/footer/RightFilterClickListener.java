/*
 * Click handler for the right footer button; a tap sends its filter through the same dispatch path
 * as the center buttons, so the group id is derived the same way and a missing listener drops the
 * tap.
 */
package com.lormevan.consumer.search_v2.presentation.ui.view.listing.footer;

import android.view.View;

import com.lormevan.consumer.search_v2.network.model.SearchResultsFooterFilterConfig;

public final class RightFilterClickListener implements View.OnClickListener {
    public final SearchResultsFooterFilterConfig.SearchResultsFooterFilterData.Filter filter;
    public final SearchResultsFooterFilterView footerView;

    public RightFilterClickListener(SearchResultsFooterFilterConfig.SearchResultsFooterFilterData.Filter filter, SearchResultsFooterFilterView searchResultsFooterFilterView) {
        this.filter = filter;
        this.footerView = searchResultsFooterFilterView;
    }

    @Override
    public final void onClick(View view) {
        SearchResultsFooterFilterView.dispatchFilter(this.footerView, this.filter);
    }
}
