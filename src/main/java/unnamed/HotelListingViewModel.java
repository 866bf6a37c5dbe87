/*
 * Declares the contract between a hotel listing screen and its state holder. The screen observes
 * LiveData streams for search results, the price filter, errors, loading, the count, hotel configs
 * and map markers. It pushes its own state back through setters for paging limits, favourites, map
 * state, the selected index, widgets and errors. Hotel configs and markers are exposed as
 * MutableLiveData, so holders of this interface can post to them directly.
 */
package unnamed;

import kotlin.Pair;

import androidx.lifecycle.MutableLiveData;

import androidx.lifecycle.LiveData;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.search_v2.network.model.SearchResultsHotelConfig;
import com.lormevan.consumer.search_v2.presentation.ui.map.HotelListingMarker;

import java.util.List;
import java.util.Set;

public interface HotelListingViewModel {

    LiveData<Pair<Integer, Integer>> getSearchResultsLiveData();

    LiveData<Pair<Integer, Boolean>> getPriceFilterLiveData();

    LiveData<Pair<Boolean, String>> getErrorLiveData();

    void setPriceFilter(Pair<Integer, Boolean> priceFilter);

    SearchResultsHotelConfig getHotelConfig(int index);

    void setWidgets(List<? extends OyoWidgetConfig> widgetsList, int position);

    MutableLiveData<List<SearchResultsHotelConfig>> getHotelConfigsFlow();

    void setPageLimits(int offset, int limit);

    LiveData<Pair<Boolean, Boolean>> getLoadingLiveData();

    void setFavourites(Set<Integer> favourites);

    void setMapState(Pair<Boolean, Boolean> state);

    LiveData<Integer> getCountLiveData();

    void setSelectedIndex(int selectedIndex);

    MutableLiveData<List<HotelListingMarker>> getMarkersFlow();

    void clearResults();

    void setErrorState(Pair<Boolean, String> errorType);

}
