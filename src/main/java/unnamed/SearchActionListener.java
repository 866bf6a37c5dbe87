package unnamed;

import com.lormevan.consumer.api.model.Notification;
import com.lormevan.consumer.api.model.SearchParams;
import com.lormevan.consumer.search.calendar.CalendarInitProvider;
import com.lormevan.consumer.search.core.request_model.HotelPageInitModel;
import com.lormevan.consumer.search.core.request_model.SP1DealsSetupModel;
import com.lormevan.consumer.search.results.core.logger.LogParamsForSearchRequest;
import com.lormevan.consumer.search.results.request.SearchRequest;

public interface SearchActionListener {

    /**
     * Opens the hotel page with a calendar built from the provider, using the given request and
     * page model together.
     */
    void openHotelPageWithCalendar(CalendarInitProvider calendarInitProvider, SearchRequest searchRequest,
            HotelPageInitModel hotelPageInitModel);

    void dismissSearch();

    void hideProgress();

    void showDeals(int loggedInStatus, SP1DealsSetupModel model);

    void updateDeals(int loggedInStatus, SP1DealsSetupModel model);

    /**
     * Runs the search and records it with the given log parameters; showProgress decides whether a
     * progress indicator is shown meanwhile.
     */
    void searchWithLogging(SearchRequest searchRequest, int loggedInStatus,
            final LogParamsForSearchRequest logParamsForSearchRequest, boolean showProgress);

    void showNotification(Notification notification);

    /**
     * Shows a message; the flags carry whether it came from a deeplink and whether it is private.
     * The search page it opens shows the given search, unless the intent brings its own.
     */
    void showMessage(String message, boolean isFromDeeplink, boolean isPrivate, SearchParams searchParams);

    void onBackPressed();

    void clearSearch();

    void onSearchComplete();

    void openHotelPage(HotelPageInitModel hotelPageInitModel);

    void showCalendar(CalendarInitProvider calendarInitProvider);
}
