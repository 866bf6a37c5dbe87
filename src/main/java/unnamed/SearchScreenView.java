/*
 * Operations a search screen exposes to its controller: opening results, a hotel page, deals or a
 * calendar, and clearing or refreshing the search. It also shows progress, notifications and
 * messages, and gives access to the launching intent. The interface sets no order of calls and no
 * rules for its arguments.
 */
package unnamed;

import android.content.Intent;

import com.lormevan.consumer.api.model.Notification;
import com.lormevan.consumer.search.calendar.CalendarInitProvider;
import com.lormevan.consumer.search.core.request_model.HotelPageInitModel;
import com.lormevan.consumer.search.core.request_model.SP1DealsSetupModel;
import com.lormevan.consumer.search.results.core.logger.LogParamsForSearchRequest;
import com.lormevan.consumer.search_v2.domain.SearchData;
import com.lormevan.consumer.search_v2.domain.models.SearchResultInitData;

public interface SearchScreenView {
    void openSearchResults(SearchResultInitData resultInitData, int delay, LogParamsForSearchRequest logParams, boolean requestRequired);

    void openHotelPage(HotelPageInitModel hotelPageInitModel);

    void showDealsDetail(int delay, SP1DealsSetupModel despSetupModel);

    /**
     * Gives the controller the intent that started the screen, for reading its extras.
     */
    Intent getIntent();

    void showCalendar(CalendarInitProvider calendarProvider);

    /**
     * Unlike showCalendar, this takes the current search data and a hotel page model as well as
     * the calendar provider.
     */
    void openCalendar(CalendarInitProvider calendarProvider, SearchData searchData, HotelPageInitModel hotelPageInitModel);

    void onBackPressed();

    void showDeals(int delay, SP1DealsSetupModel dealsSetupModel);

    void clearSearch();

    void showProgress();

    void refreshScreen();

    void showNotification(Notification notification);

    /**
     * The two flags pick a long display and whether to show the message even when something would
     * block it; how each is handled is up to the implementation.
     */
    void showMessage(String message, boolean useLongToast, boolean ignoreBlock);
}
