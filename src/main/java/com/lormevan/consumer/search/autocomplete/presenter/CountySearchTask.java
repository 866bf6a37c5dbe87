/*
 * A task posted to the main thread that opens a county search from a CitySearchRequest carrying
 * the county's name, id and type. When it runs, it reads the presenter's clickListener again and
 * calls openSearch only for a CitySearchNavigator. It uses the city log params, which are built
 * from the presenter's current text.
 */
package com.lormevan.consumer.search.autocomplete.presenter;

import com.lormevan.consumer.api.model.LocationSuggestion;
import com.lormevan.consumer.search.results.request.CitySearchRequest;

import unnamed.CitySearchNavigator;
import unnamed.AutocompleteClickListener;

public final class CountySearchTask implements Runnable {
    public final CitySearchRequest request;
    public final AutocompletePresenter presenter;

    public CountySearchTask(CitySearchRequest citySearchRequest, AutocompletePresenter autocompletePresenter, LocationSuggestion locationSuggestion) {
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
