/*
 * A task posted to the main thread that opens search results for a county selection. The builder
 * is not built until run, and initSearchResults is called only if the presenter's current
 * clickListener is a SearchResultInitListener. Otherwise nothing happens. The city log params are built at
 * that moment from the presenter's current text and page source.
 */
package com.lormevan.consumer.search.autocomplete.presenter;

import com.lormevan.consumer.api.model.LocationSuggestion;
import com.lormevan.consumer.search_v2.domain.models.SearchResultInitData;

import unnamed.AutocompleteClickListener;
import unnamed.SearchResultInitListener;

public final class CityResultTask implements Runnable {
    public final SearchResultInitData.Builder builder;
    public final AutocompletePresenter presenter;

    public CityResultTask(SearchResultInitData.Builder builder, AutocompletePresenter autocompletePresenter, LocationSuggestion locationSuggestion) {
        this.builder = builder;
        this.presenter = autocompletePresenter;
    }

    @Override
    public final void run() {
        AutocompleteClickListener hotelPageListener = this.presenter.clickListener;
        if (!(hotelPageListener instanceof SearchResultInitListener)) {
            hotelPageListener = null;
        }
        SearchResultInitListener resultsNavigator = (SearchResultInitListener) hotelPageListener;
        if (resultsNavigator != null) {
            resultsNavigator.initSearchResults(this.builder.build(), this.presenter.getCityLogParams());
        }
    }
}
