/*
 * A task posted to the main thread that opens a city search for a CitySearchRequest built on the
 * background executor. When it runs, it reads the presenter's clickListener again and calls
 * openSearch only if that listener is a CitySearchNavigator, so a listener replaced or cleared
 * after posting gets nothing. The log params are built at that moment from the presenter's current
 * text.
 */
package com.lormevan.consumer.search.autocomplete.presenter;

import com.lormevan.consumer.api.model.LocationSuggestion;
import com.lormevan.consumer.search.results.request.CitySearchRequest;

import unnamed.CitySearchNavigator;
import unnamed.AutocompleteClickListener;

public final class CitySearchTask implements Runnable {
    public final CitySearchRequest request;
    public final AutocompletePresenter presenter;

    public CitySearchTask(CitySearchRequest citySearchRequest, AutocompletePresenter autocompletePresenter, LocationSuggestion locationSuggestion) {
        this.request = citySearchRequest;
        this.presenter = autocompletePresenter;
    }

    @Override
    public final void run() {
        AutocompleteClickListener hotelPageListener = this.presenter.clickListener;
        if (!(hotelPageListener instanceof CitySearchNavigator)) {
            hotelPageListener = null;
        }
        CitySearchNavigator citySearchNavigator = (CitySearchNavigator) hotelPageListener;
        if (citySearchNavigator != null) {
            citySearchNavigator.openSearch(this.request, this.presenter.getCityLogParams());
        }
    }
}
