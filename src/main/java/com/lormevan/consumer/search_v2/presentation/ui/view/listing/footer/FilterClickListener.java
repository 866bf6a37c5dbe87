/*
 * Click handler for a center footer button: a tap passes the filter it was built with back into
 * the footer view's dispatch path, which derives a group id and notifies the view's
 * FilterListener.
 */
package com.lormevan.consumer.search_v2.presentation.ui.view.listing.footer;

import android.view.View;

import com.lormevan.consumer.filters.view.FilterActionView;
import com.lormevan.consumer.search_v2.network.model.SearchResultsFooterFilterConfig;

public final class FilterClickListener implements View.OnClickListener {
    public final SearchResultsFooterFilterConfig.SearchResultsFooterFilterData.Filter filter;
    public final SearchResultsFooterFilterView footerView;

    public FilterClickListener(SearchResultsFooterFilterConfig.SearchResultsFooterFilterData.Filter filter, FilterActionView filterActionView, SearchResultsFooterFilterView searchResultsFooterFilterView, SearchResultsFooterFilterConfig.SearchResultsFooterFilterData.Filter filter2) {
        this.filter = filter;
        this.footerView = searchResultsFooterFilterView;
    }

    @Override
    public final void onClick(View view) {
        // The footer's listener is looked up when the tap happens, so one set after binding still
        // receives it.
        SearchResultsFooterFilterView.dispatchFilter(this.footerView, this.filter);
    }
}
