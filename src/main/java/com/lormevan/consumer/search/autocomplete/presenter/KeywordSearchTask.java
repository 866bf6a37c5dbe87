/*
 * A task posted to the main thread that opens a keyword search from a prepared
 * KeywordSearchRequest. When it runs, it reads the presenter's clickListener again and calls
 * openSearch only if that listener is a CitySearchNavigator. The keyword log params are built at
 * that moment from the presenter's current search text and page source.
 */
package com.lormevan.consumer.search.autocomplete.presenter;

import com.lormevan.consumer.search.results.request.KeywordSearchRequest;

import unnamed.CitySearchNavigator;
import unnamed.AutocompleteClickListener;

public final class KeywordSearchTask implements Runnable {
    public final KeywordSearchRequest request;
    public final AutocompletePresenter presenter;

    public KeywordSearchTask(KeywordSearchRequest keywordSearchRequest, AutocompletePresenter autocompletePresenter, String str, String str2) {
        this.request = keywordSearchRequest;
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
            citySearchNavigator.openSearch(this.request, this.presenter.getKeywordLogParams());
        }
    }
}
