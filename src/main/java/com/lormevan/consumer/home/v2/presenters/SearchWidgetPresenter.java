/*
 * Presents the home search widget: setConfig fills the view's titles and its location, dates and
 * rooms text from a widget config, and the click handlers turn taps into tracking events and
 * navigation. The presenter's calendarData is shared state. setConfig rewrites it from the
 * config's search location or from the last search held in SearchDateStore, and the dates and
 * guests handlers hand it to the calendar. onSearchClicked instead reads the config's own date
 * data and copies it into the config's search location before opening the search. When the config
 * carries no location, it opens the search landing page instead.
 */
package com.lormevan.consumer.home.v2.presenters;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.RoomsConfig;
import com.lormevan.consumer.api.model.SearchDate;
import com.lormevan.consumer.base.BasePresenter;
import com.lormevan.consumer.home.v2.model.configs.DatePaxData;
import com.lormevan.consumer.home.v2.model.configs.SearchButtonCta;
import com.lormevan.consumer.home.v2.model.configs.SearchData;
import com.lormevan.consumer.home.v2.model.configs.SearchWidgetConfig;
import com.lormevan.consumer.home.v2.model.configs.SearchWidgetData;
import com.lormevan.consumer.search.calendar.CalendarData;

import google.place.details.model.SearchLocation;

import java.util.List;

import unnamed.LocationUtils;
import unnamed.HomePageTracker;
import unnamed.WidgetConfigMapper;
import kotlin.jvm.internal.Intrinsics;
import unnamed.DateUtils;
import unnamed.StringUtils4;
import unnamed.SearchWidgetMvpPresenter;
import unnamed.SearchWidgetMvpView;
import unnamed.SearchDateStore;
import unnamed.ResourceUtils;
import unnamed.ActivityNavigator;

public final class SearchWidgetPresenter extends BasePresenter implements SearchWidgetMvpPresenter {

    public final SearchWidgetMvpView view;
    public final ActivityNavigator navigator;
    public final HomePageTracker logger;

    /**
     * The last config applied by setConfig; it is null until then and is read null-safely by
     * onSearchClicked.
     */
    public SearchWidgetConfig config;
    public List<? extends SearchLocation> searchLocations = java.util.Collections.emptyList();
    /**
     * Starts from CalendarData.createDefault() and is changed only by setConfig, so its dates and
     * rooms are kept when a config has no search location and no last search is stored.
     */
    public CalendarData calendarData = CalendarData.createDefault();

    public SearchWidgetPresenter(SearchWidgetMvpView mView,
                                 ActivityNavigator mNavigator, HomePageTracker mLogger) {
        view = mView;
        navigator = mNavigator;
        logger = mLogger;
    }

    @Override
    public void setConfig(SearchWidgetConfig config) {
        // A config equal to the current one returns early without touching the view. A null
        // argument while none is stored still passes because the first test holds, and it then
        // renders through the hint branch.
        if (this.config == null || !this.config.equals(config)) {
            this.config = config;
        } else {
            return;
        }
        // Any part of the config tree may be null, so each lookup falls back to null instead of
        // throwing.
        String title = config == null ? null : config.getTitle();
        SearchWidgetData data = config == null ? null : config.getData();
        DatePaxData datePaxData = data == null ? null : data.getDatepaxData();
        String datesTitle = datePaxData == null ? null : datePaxData.getDatesTitle();
        String guestTitle = datePaxData == null ? null : datePaxData.getGuestTitle();
        SearchButtonCta searchButtonCta = data == null ? null : data.getSearchButtonCta();
        String buttonTitle = searchButtonCta == null ? null : searchButtonCta.getTitle();
        SearchData searchData = data == null ? null : data.getSearchData();
        String searchTitle = searchData == null ? null : searchData.getTitle();

        // Only non-empty titles are pushed, so an empty or missing title leaves the view's current
        // text in place.
        if (!StringUtils4.isNullOrEmpty(title)) {
            view.setTitle(title);
        }

        if (!StringUtils4.isNullOrEmpty(datesTitle)) {
            view.setDatesTitle(datesTitle);
        }

        if (!StringUtils4.isNullOrEmpty(guestTitle)) {
            view.setGuestTitle(guestTitle);
        }

        if (!StringUtils4.isNullOrEmpty(buttonTitle)) {
            view.setSearchButtonTitle(buttonTitle);
        }

        if (!StringUtils4.isNullOrEmpty(searchTitle)) {
            view.setSearchTitle(searchTitle);
        }

        // this.config now equals the argument, so this tests whether the new config carries a
        // search location.
        if ((this.config == null ? null : this.config.getSearchLocation()) != null) {
            view.setLocationText(config == null ? null : config.getSearchLocation().displayName);
            view.setDatesText(DateUtils.formatDisplay(config == null ? null : config.getSearchLocation().checkIn)
                    + " - "
                    + DateUtils.formatDisplay(config == null ? null : config.getSearchLocation().checkOut));
            view.setRoomsText(config == null ? null : config.getSearchLocation().roomsConfig == null
                    ? null : config.getSearchLocation().roomsConfig.toRoomAdultString());
            // Rebuilds the calendar dates and rooms from the location, so a later onDateClicked or
            // onGuestsClicked opens the calendar at the values just shown.
            calendarData.setCheckInDate(new SearchDate(config == null ? null : config.getSearchLocation().checkIn,
                    "yyyy-MM-dd", "EEE, dd MMM"));

            calendarData.setCheckOutDate(new SearchDate(config == null ? null : config.getSearchLocation().checkOut,
                    "yyyy-MM-dd", "EEE, dd MMM"));

            calendarData.setRoomsConfig(config == null ? null : config.getSearchLocation().roomsConfig);
        } else {
            // Without a location the hint becomes the location text, and the dates and rooms text
            // come from the current calendarData.
            view.setLocationText(searchData == null ? null : searchData.getHint());
            // When check-in's show text equals the today string and check-out's equals the
            // tomorrow string, both texts are shown as they are. Any other pair falls back to
            // dates formatted from getDate().
            if (Intrinsics.areEqual(calendarData.getCheckInDate() == null ? null : calendarData.getCheckInDate().getShowText(), ResourceUtils.getString(R.string.today))
                    && Intrinsics.areEqual(calendarData.getCheckOutDate() == null ? null : calendarData.getCheckOutDate().getShowText(), ResourceUtils.getString(R.string.tomorrow))) {
                view.setDatesText((calendarData.getCheckInDate() == null ? null : calendarData.getCheckInDate().getShowText())
                        + " - "
                        + (calendarData.getCheckOutDate() == null ? null : calendarData.getCheckOutDate().getShowText()));
            } else {
                view.setDatesText(DateUtils.formatDisplay((calendarData.getCheckInDate() == null ? null : calendarData.getCheckInDate().getDate()))
                        + " - "
                        + DateUtils.formatDisplay((calendarData.getCheckOutDate() == null ? null : calendarData.getCheckOutDate().getDate())));
            }
            view.setRoomsText(calendarData.getRoomsConfig() == null ? null : calendarData.getRoomsConfig().toRoomAdultString());
        }

        // With the last search's dates and rooms stored, the dates and rooms come from that search
        SearchDateStore lastSearch = SearchDateStore.INSTANCE;
        // Runs after the branch above and overrides its dates and rooms text, so with all three
        // values stored the last search wins even over a config search location.
        if (lastSearch.checkInDate != null && lastSearch.checkOutDate != null
                && lastSearch.roomsConfig != null) {
            SearchDate configCheckIn = lastSearch.checkInDate;
            SearchDate configCheckOut = lastSearch.checkOutDate;
            RoomsConfig configRooms = lastSearch.roomsConfig;
            view.setDatesText(DateUtils.formatDisplay((configCheckIn == null ? null : configCheckIn.getDate()))
                    + " - "
                    + DateUtils.formatDisplay((configCheckOut == null ? null : configCheckOut.getDate())));
            view.setRoomsText(configRooms == null ? null : configRooms.toRoomAdultString());
            // The stored dates are copied into new SearchDate objects for calendarData, while the
            // same RoomsConfig object is passed on directly.
            calendarData.setCheckInDate(new SearchDate(configCheckIn == null ? null : configCheckIn.getDate(),
                    "yyyy-MM-dd", "EEE, dd MMM"));
            calendarData.setCheckOutDate(new SearchDate(configCheckOut == null ? null : configCheckOut.getDate(),
                    "yyyy-MM-dd", "EEE, dd MMM"));

            calendarData.setRoomsConfig(configRooms);
        }
    }

    /**
     * Makes the same landing-page call as a search click without a location, but tracks it as a
     * search bar click.
     */
    @Override
    public void onDestinationClicked() {
        logger.trackSearchBarClicked();
        navigator.openSearchLanding("Search Widget");
    }

    @Override
    public void onGuestsClicked() {
        // The second argument picks the calendar tab: 2 here for rooms and guests, 0 in
        // onDateClicked; both use request code 101.
        navigator.openCalendar(calendarData, 2, 101);
        logger.trackScreenClick("Room pax clicked");
    }

    @Override
    public void onDateClicked() {
        // Both calendar handlers pass the shared calendarData, so the calendar opens on whatever
        // setConfig last stored there.
        navigator.openCalendar(calendarData, 0, 101);
        logger.trackScreenClick("Dates clicked");
    }

    @Override
    public void onSearchClicked() {
        if ((this.config == null ? null : this.config.getSearchLocation()) != null) {
            // This is the config's own CalendarData, not the presenter's field; when it is null,
            // the location's own check-in and check-out are compared instead.
            CalendarData pickedDate = this.config.getDate();
            Object checkInToUse = pickedDate == null ? this.config.getSearchLocation().checkIn
                    : (pickedDate.getCheckInDate() == null ? null : pickedDate.getCheckInDate().getDate());
            Object checkOutToUse = pickedDate == null ? this.config.getSearchLocation().checkOut
                    : (pickedDate.getCheckOutDate() == null ? null : pickedDate.getCheckOutDate().getDate());
            // Equal dates block the search with a message. Two null dates also count as equal, for
            // example a picked calendar with neither date set.
            if (Intrinsics.areEqual(checkInToUse, checkOutToUse)) {
                view.showMessage(ResourceUtils.getString(R.string.msg_check_out_before_check_in));
            } else {
                // Writes the picked dates and rooms into the config's SearchLocation object itself
                // before navigating, so the opened search receives them.
                if ((this.config == null ? null : this.config.getDate()) != null) {
                    SearchLocation location = this.config.getSearchLocation();
                    CalendarData date = this.config.getDate();
                    if (location != null) {
                        location.checkIn = date.getCheckInDate() == null ? null : date.getCheckInDate().getDate();
                        location.checkOut = date.getCheckOutDate() == null ? null : date.getCheckOutDate().getDate();
                        location.roomsConfig = date.getRoomsConfig();
                    }
                }
                navigator.openSearch(this.config == null ? null : this.config.getSearchLocation(),
                        WidgetConfigMapper.widgetKey(this.config));
            }
        } else {
            // Without a search location the search page opens for picking one; the click is
            // tracked either way.
            navigator.openSearchLanding("Search Widget");
        }
        // Runs in both branches, including when the equal-dates message stops the search.
        logger.trackScreenClick("Search clicked");
    }
}
