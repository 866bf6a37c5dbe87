/*
 * Declares what a deals search screen must offer: commands that apply a search and show deals,
 * results, errors, empty and loading states, and set its button state. Getters hand back its
 * current search parameters, date and rooms filters and selected city. Calendar callbacks come in
 * through CalendarListener.
 */
package unnamed;

import com.lormevan.consumer.api.model.ApiDataInfo;
import com.lormevan.consumer.api.model.City;
import com.lormevan.consumer.api.model.RoomsConfig;
import com.lormevan.consumer.api.model.SearchDate;
import com.lormevan.consumer.search.core.request_model.SP1DealsSetupModel;

public interface DealsSearchView extends CalendarListener {


    void applySearch(int pageSource, int pageIndex, SearchDate checkInDate, SearchDate checkOutDate,
                     RoomsConfig roomsConfig, ApiDataInfo bestOyoCity, boolean showErrorAndLoader, ViewModeEvent request_bus_status);

    void close();

    /**
     * updateText is a boxed Boolean, so callers may pass null.
     */
    void setButtonState(boolean enable, Boolean updateText);

    void showCitySelected(City city, String currentLocation);

    void setLoading(boolean loading);

    void showDeals(SP1DealsSetupModel dealsModel, int listSource, String category);

    void showError(String title, String text);



    void showEmpty();

    void showSearchResult(String calendarDate, boolean pageSource, String pageIndex,  String duration);

    SearchNavigator getSearchParams();

    DateFilter getDateFilter();

    LocalityListener getRoomsFilter();

    City getSelectedCity();
}
