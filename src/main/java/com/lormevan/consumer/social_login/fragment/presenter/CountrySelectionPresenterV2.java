/*
 * Presents the list of countries to choose from; on start it builds the list and hands it to the
 * view, if one is set. One pre-selected country comes first, then the cached countries in cache
 * order, then whatever is left in the ISO-keyed map, sorted by name. Entries are removed from the
 * map as they are placed, which keeps a country placed in the first two parts out of the sorted
 * tail.
 */
package com.lormevan.consumer.social_login.fragment.presenter;

import androidx.collection.ArrayMap;

import com.lormevan.consumer.base.BasePresenter;
import com.lormevan.consumer.core.api.model.Country;
import com.lormevan.consumer.on_boarding.model.CountryVm;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.SortedMap;

import unnamed.AppUtils2;
import unnamed.AuthUrlParser;
import unnamed.CacheManager;
import unnamed.CountryPresenter;
import unnamed.CountrySelectionFragment;
import unnamed.CountrySelectionView;
import kotlin.jvm.internal.Intrinsics;
import unnamed.MapUtils;

public final class CountrySelectionPresenterV2 extends BasePresenter implements CountryPresenter {

    public CountrySelectionView view;
    public AuthUrlParser countryStore;
    /**
     * Fallback for the first entry, used only when the map has no match for the current ISO key.
     * It must be set before start to take effect.
     */
    public Country selectedCountry;

    public CountrySelectionPresenterV2(CountrySelectionFragment view) {
        this.view = view;
        countryStore = new AuthUrlParser();
    }

    @Override
    public void start() {
        super.start();
        List<CountryVm> countryList = buildCountryList();
        if(view != null) {
            view.showCountries(countryList);
        }
    }

    /**
     * Builds the country list: the pre-selected country first, then the cached countries,
     * then the remaining countries of the country map sorted by name.
     *
     * @return list of countries
     */
    public final List<CountryVm> buildCountryList() {
        List<CountryVm> countryList = new ArrayList<>();

        final ArrayMap<String, Country> countryMap = countryStore == null ? null : countryStore.getCountryIsoMap();

        Country preSelectedCountry = null;
        if (countryMap != null) {
            preSelectedCountry = countryMap.get(AppUtils2.getCountryIsoKey(true));
        }
        if (preSelectedCountry == null) {
            preSelectedCountry = selectedCountry;
        }

        // The first entry is added even when both the map lookup and the fallback are null, so the
        // returned list is never empty.
        CountryVm countryVm = new CountryVm(preSelectedCountry);
        countryVm.setLtrText(CountryVm.getLtrCountryText(preSelectedCountry));
        countryVm.setRtlText(CountryVm.getRtlCountryText(preSelectedCountry));
        countryList.add(countryVm);

        if (countryMap != null) {
            // This removal changes the very map object returned by getCountryIsoMap, so the sorted
            // pass below does not add this country again.
            countryMap.remove(preSelectedCountry == null ? null : preSelectedCountry.getCountryIsoCode());
        }

        Iterable<Country> cachedCountries = CacheManager.getInstance().getCountryList();
        if (cachedCountries != null) {
            for (Country country : cachedCountries) {
                // Cached entries with the first entry's ISO code are skipped. Duplicates within
                // the cache itself are not filtered, and each would be added.
                if (!Intrinsics.areEqual(country.getCountryIsoCode(), preSelectedCountry == null ? null : preSelectedCountry.getCountryIsoCode())) {
                    CountryVm countryViewModel = new CountryVm(country);
                    countryViewModel.setLtrText(CountryVm.getLtrCountryText(country));
                    countryViewModel.setRtlText(CountryVm.getRtlCountryText(country));
                    countryList.add(countryViewModel);
                    if (countryMap != null) {
                        countryMap.remove(country.getCountryIsoCode());
                    }
                }
            }
        }

        if (countryMap != null) {
            SortedMap<String, Country> copy = MapUtils.sortMap(
                    countryMap,
                    new Comparator<String>() {
                        @Override
                        public int compare(String key1, String key2) {
                            // Orders by country name. A key with no country or no name sorts after
                            // named ones, and equal or missing names fall back to the ISO key, so
                            // distinct keys never compare equal. Example: FR France, DE Germany
                            // and XX with no name give France, Germany, XX.
                            String v1 = null, v2 = null;
                            if (countryMap.get(key1) != null) {
                                v1 = countryMap.get(key1).getCountryName();
                            }

                            if (countryMap.get(key2) != null) {
                                v2 = countryMap.get(key2).getCountryName();
                            }

                            if (v1 != null && v2 != null) {
                                int result = v1.compareTo(v2);
                                if (result != 0) {
                                    return result;
                                }
                            } else if (v1 != null || v2 != null) {
                                return v1 == null ? 1 : -1;
                            }

                            return key1.compareTo(key2);
                        }
                    });
            if (copy != null && copy.values() != null) {
                for (Country country : copy.values()) {
                    CountryVm viewModel = new CountryVm(country);
                    viewModel.setLtrText(CountryVm.getLtrCountryText(country));
                    viewModel.setRtlText(CountryVm.getRtlCountryText(country));
                    countryList.add(viewModel);
                }
            }
        }


        return countryList;
    }

    public final void setSelectedCountry(Country preSelectedCountry) {
        // Rejects null. Only a later buildCountryList call reads the value.
        Intrinsics.checkNotNullParameter(preSelectedCountry, "preSelectedCountry");
        this.selectedCountry = preSelectedCountry;
    }
}
