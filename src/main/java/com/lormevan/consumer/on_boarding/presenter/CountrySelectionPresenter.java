/*
 * Prepares the country picker. setData stores a fresh list of the given countries and the selected
 * one. start then puts the selected country at the front of that list if no entry has its ISO
 * code, builds a name-sorted list of all countries from the store headed by an "All Countries"
 * entry, converts the given list too, and hands both lists with the selection to the view. setData
 * has to run before start, because start reads the list it sets.
 */
package com.lormevan.consumer.on_boarding.presenter;

import androidx.collection.ArrayMap;

import com.lormevan.consumer.base.BasePresenter;
import com.lormevan.consumer.core.api.model.Country;
import com.lormevan.consumer.on_boarding.model.CountryVm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import unnamed.AppUtils2;
import unnamed.AuthUrlParser;
import unnamed.CountryChangeCallback;
import unnamed.CountrySelectionContract;
import unnamed.StringUtils4;

public class CountrySelectionPresenter extends BasePresenter implements CountrySelectionContract {
    public ArrayList<Country> countries;
    /**
     * Source of the full country map read by getCountryViewModels.
     */
    public AuthUrlParser countryStore;
    public Country selectedCountry;
    public CountryChangeCallback view;

    public CountrySelectionPresenter(CountryChangeCallback countryChangeCallback) {
        this.view = countryChangeCallback;
        this.countryStore = new AuthUrlParser();
    }

    /**
     * Matches on ISO code only. For example, a list [A, B] and a selected country with ISO code C
     * gives [C, A, B]. A selected country whose ISO code is null never matches, so it is always
     * inserted. An empty list just gets the country, and a null country leaves the list unchanged.
     */
    public void addSelectedCountryIfMissing(Country country, List<Country> list) {
        boolean found;
        Iterator<Country> iterator = list.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                found = false;
                break;
            }
            Country item = iterator.next();
            if (country != null && country.getCountryIsoCode() != null && StringUtils4.areEqual(item.getCountryIsoCode(), country.getCountryIsoCode())) {
                found = true;
                break;
            }
        }
        if (country == null || found) {
            return;
        }
        list.add(0, country);
    }

    @Override
    public void setData(ArrayList<Country> arrayList, Country country) {
        // The list is built anew here, so the insert in start changes this presenter's list and
        // never the caller's.
        this.countries = copyCountries(arrayList);
        this.selectedCountry = country;
    }

    public List<CountryVm> getCountryViewModels() {
        ArrayMap<String, Country> allCountries = this.countryStore.getCountries();
        ArrayList arrayList = new ArrayList();
        for (Country country : allCountries.values()) {
            CountryVm countryVm = new CountryVm(country);
            countryVm.setLtrText(CountryVm.getLtrCountryText(country));
            countryVm.setRtlText(CountryVm.getRtlCountryText(country));
            arrayList.add(countryVm);
        }
        // Sorting happens before the entry is inserted, so "All Countries" stays first wherever
        // its name would sort.
        Collections.sort(arrayList);
        // This entry has only a name; the two other Country fields are null.
        arrayList.add(0, new CountryVm(new Country("All Countries", null, null)));
        return arrayList;
    }

    /**
     * Gives the same labels as getCountryViewModels but keeps the input order and adds no "All
     * Countries" entry.
     */
    public ArrayList<CountryVm> toViewModels(ArrayList<Country> arrayList) {
        ArrayList<CountryVm> viewModels = new ArrayList<>();
        Iterator<Country> iterator = arrayList.iterator();
        while (iterator.hasNext()) {
            Country item = iterator.next();
            CountryVm countryVm = new CountryVm(item);
            countryVm.setLtrText(CountryVm.getLtrCountryText(item));
            countryVm.setRtlText(CountryVm.getRtlCountryText(item));
            viewModels.add(countryVm);
        }
        return viewModels;
    }

    public ArrayList<Country> copyCountries(List<Country> list) {
        ArrayList<Country> arrayList = new ArrayList<>();
        // Null or empty input gives an empty list, and null entries are skipped, so later code
        // never meets a null country from this list.
        if (AppUtils2.isNullOrEmpty(list)) {
            return arrayList;
        }
        for (Country country : list) {
            if (country != null) {
                arrayList.add(new Country(country));
            }
        }
        return arrayList;
    }

    @Override
    public void start() {
        super.start();
        addSelectedCountryIfMissing(this.selectedCountry, this.countries);
        List<CountryVm> countryViewModels = getCountryViewModels();
        this.view.showCountries(countryViewModels, toViewModels(this.countries), this.selectedCountry);
    }
}
