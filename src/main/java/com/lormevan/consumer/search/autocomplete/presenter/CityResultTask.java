/*
 * A task posted to the main thread that opens search results for a county selection. The builder
 * is not built until run, and openSearchResults is called only if the presenter's current
 * clickListener is a ResultsNavigator. Otherwise nothing happens. The city log params are built at
 * that moment from the presenter's current text and page source.
 */
package com.lormevan.consumer.search.autocomplete.presenter;

import com.lormevan.consumer.api.model.LocationSuggestion;
import com.lormevan.consumer.search_v2.domain.models.SearchResultInitData;

import unnamed.AutocompleteClickListener;
import unnamed.ResultsNavigator;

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
        if (!(hotelPageListener instanceof ResultsNavigator)) {
            hotelPageListener = null;
        }
        ResultsNavigator resultsNavigator = (ResultsNavigator) hotelPageListener;
        if (resultsNavigator != null) {
            resultsNavigator.openSearchResults(this.builder.build(), this.presenter.getCityLogParams());
        }
    }
}
