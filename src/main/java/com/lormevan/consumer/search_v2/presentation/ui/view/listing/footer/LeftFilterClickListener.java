/*
 * Click handler for the left footer button: it holds the left filter data captured at bind time
 * and, on a tap, hands that data to the footer view's current FilterListener.
 */
package com.lormevan.consumer.search_v2.presentation.ui.view.listing.footer;

import android.view.View;

import com.lormevan.consumer.filters.view.FilterActionView;
import com.lormevan.consumer.search_v2.network.model.SearchResultsFooterFilterConfig;

public final class LeftFilterClickListener implements View.OnClickListener {
    public final SearchResultsFooterFilterConfig.SearchResultsFooterFilterData.LeftFilter.LeftFilterData data;
    public final SearchResultsFooterFilterView footerView;

    public LeftFilterClickListener(SearchResultsFooterFilterConfig.SearchResultsFooterFilterData.LeftFilter.LeftFilterData leftFilterData, FilterActionView filterActionView, SearchResultsFooterFilterConfig.SearchResultsFooterFilterData.LeftFilter leftFilter, SearchResultsFooterFilterView searchResultsFooterFilterView) {
        this.data = leftFilterData;
        this.footerView = searchResultsFooterFilterView;
    }

    @Override
    public final void onClick(View view) {
        // The listener is read at tap time rather than stored here, so replacing it on the footer
        // view takes effect at once; with none set the tap does nothing.
        SearchResultsFooterFilterView.FilterListener filterListener = SearchResultsFooterFilterView.getListener(this.footerView);
        if (filterListener != null) {
            filterListener.onLeftFilterSelected(this.data);
        }
    }
}
