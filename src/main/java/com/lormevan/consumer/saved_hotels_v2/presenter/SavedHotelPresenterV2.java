/*
 * Runs the saved-hotels screen by turning lifecycle and user events from the view into data loads,
 * navigation and tracking. loadSavedHotels passes this presenter to SavedHotelsInteractor as the
 * callback, so the fetch ends in onSavedHotelsLoaded or onError. Those callbacks render through
 * OyoWidgetsView and are ignored once the presenter is stopped. Corporate state is cached in two
 * flags copied from UserSession by refreshCorporateState. The start, resume and toggle paths each
 * refresh those flags before they reload, and resume reloads only when the conditions it checks
 * are met.
 */
package com.lormevan.consumer.saved_hotels_v2.presenter;

import android.content.Intent;

import com.lormevan.consumer.api.model.Hotel;
import com.lormevan.consumer.api.model.SearchParams;
import com.lormevan.consumer.api.model.ServerErrorModel;
import com.lormevan.consumer.api.model.Shortlist;
import com.lormevan.consumer.base.BasePresenter;
import com.lormevan.consumer.core.api.model.User;
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.saved_hotels_v2.model.BookingParams;
import com.lormevan.consumer.saved_hotels_v2.model.HotelSmallItemsConfig;
import com.lormevan.consumer.saved_hotels_v2.model.WizardDetailsHotel;

import java.util.List;

import unnamed.AuthCallback;
import unnamed.OyoWidgetsView;
import unnamed.HotelNavigator;
import unnamed.SavedHotelPresenter;
import unnamed.SavedHotelCityTracker;
import unnamed.SavedHotelsInteractor;
import unnamed.StringUtils4;
import unnamed.UserSession;
import unnamed.WidgetConfigConverter;
import unnamed.WidgetConfigMapper;

public class SavedHotelPresenterV2 extends BasePresenter implements SavedHotelPresenter, SavedHotelsInteractor.SavedHotelsCallback {
    public final SavedHotelsInteractor shortlistManager;
    public WidgetConfigConverter widgetMapper;

    public final OyoWidgetsView view;
    public final HotelNavigator navigator;
    public SavedHotelCityTracker tracker;
    public UserSession userSession;

    /**
     * Number of HotelSmallItemsConfig entries in the last rendered list; a count of zero is what
     * makes the screen show its empty state.
     */
    public int smallItemCount;
    public boolean refreshPending;
    /**
     * Set after the first successful load, so the page-open event is tracked only once per
     * presenter.
     */
    public boolean initialLoadDone;
    public boolean corporateEnabled;
    public boolean corporateSelected;
    /**
     * Starts at Long.MAX_VALUE so that, before any pause, the current time minus this value is
     * negative and the five-second test in resume cannot pass on its own.
     */
    public long lastPauseTimeMillis = Long.MAX_VALUE;

    public SavedHotelPresenterV2(OyoWidgetsView view, HotelNavigator navigator, SavedHotelsInteractor shortlistManager, UserSession userSession) {
        this.view = view;
        this.navigator = navigator;
        this.shortlistManager = shortlistManager;
        this.tracker = new SavedHotelCityTracker();
        this.userSession = userSession;
        this.widgetMapper = new WidgetConfigConverter();
    }

    @Override
    public void start() {
        super.start();
        // The flags are re-read before the buttons are set, so the switch shows the session's
        // current values.
        refreshCorporateState();
        view.setButtonsEnabled(corporateEnabled, corporateSelected);
        // In the activity, showEmptyState attaches the corporate switch listener. It runs after
        // setButtonsEnabled, so the initial setChecked happens before any listener exists and
        // cannot trigger onCorporateToggled.
        if (corporateEnabled) {
            view.showEmptyState();
        }
        loadSavedHotels();
    }

    @Override
    public void stop() {
        super.stop();
        shortlistManager.stop();
    }

    public final void refreshCorporateState() {
        corporateEnabled = isCorporateEnabled();
        corporateSelected = isCorporateSelected();
    }

    @Override
    public void pause() {
        // Records the pause time that resume subtracts. Paused at 10 000 ms and resumed at 16 000
        // ms gives 6 000 > 5 000, which reloads; resumed at 14 000 ms gives 4 000, which reloads
        // only if another condition holds.
        setLastPauseTime(getCurrentTime());
    }

    public long getCurrentTime() {
        return System.currentTimeMillis();
    }

    public long getLastPauseTime() {
        return lastPauseTimeMillis;
    }

    public void setLastPauseTime(long lastPauseTime) {
        lastPauseTimeMillis = lastPauseTime;
    }

    @Override
    public void resume() {
        // Reload after a pause of more than five seconds, a corporate mode change or a shortlist change
        if (getCurrentTime() - getLastPauseTime() > 5000
                || (corporateEnabled && corporateSelected != isCorporateSelected())
                || refreshPending) {
            // The flag is cleared before the fetch, so a shortlist broadcast that arrives during
            // the load sets it again for the next resume.
            setRefreshPending(false);
            refreshCorporateState();
            loadSavedHotels();
            // The buttons are updated after refreshCorporateState, so the switch reflects the
            // newly read flags.
            view.setButtonsEnabled(corporateEnabled, corporateSelected);
        }
    }

    @Override
    public void onHotelClicked(Hotel hotel, int position, int pageType) {
        navigator.openHotelDetails(hotel, position);
        // Page type 114 tracks a top-card click and sends the top wizard text only for
        // WizardDetailsHotel, otherwise null. Type 113 tracks a property click, and any other type
        // only navigates.
        if (pageType == 114) {
            String topWizardText = hotel instanceof WizardDetailsHotel
                    ? ((WizardDetailsHotel) hotel).getTopWizardText() : null;
            tracker.trackTopCardClick(hotel, position, topWizardText);
        } else if (pageType == 113) {
            tracker.trackPropertyClick(hotel, position);
        }
    }

    @Override
    public void onCorporateToggled(boolean on) {
        // The toggle writes the session first, so refreshCorporateState reads back the new mode
        // before the reload.
        setCorporateMode(on);
        refreshCorporateState();
        loadSavedHotels();
    }

    @Override
    public void onStartSearchClicked() {
        navigator.openSearch();
        tracker.trackBrowseClick();
    }

    @Override
    public void onBookingRequested(Hotel hotel, BookingParams bookingParams) {
        // A request with null params or the "sold_out" button state does nothing. The card still
        // shows a clickable sold-out button, so this is where that click stops.
        if (bookingParams != null
                && !StringUtils4.isEqual(bookingParams.getBookingBtnState(), "sold_out")) {
            SearchParams searchParams = WidgetConfigMapper.toSearchParams(bookingParams);
            navigator.openSavedHotels(hotel, searchParams);
            tracker.trackBookClick(bookingParams.getBookingBtnState());
        }
    }

    @Override
    public void loadSavedHotels() {
        // Progress is shown before the fetch, and both callbacks hide it again.
        view.setProgressVisible(true);
        shortlistManager.fetchSavedHotels(this);
    }

    public final Shortlist buildShortlist(String description, String city, int cityId) {
        // Returns null for an empty city. The city fills both name and city, and the first
        // argument becomes the description.
        if (StringUtils4.isEmpty(city)) {
            return null;
        }
        Shortlist shortlist = new Shortlist();
        shortlist.city = city;
        shortlist.cityId = cityId;
        shortlist.name = city;
        shortlist.description = description;
        return shortlist;
    }

    public final void setCorporateMode(boolean on) {
        userSession.setCorporateMode(on);
    }

    public boolean isCorporateEnabled() {
        return userSession.isCorporateUser();
    }

    public boolean isCorporateSelected() {
        return userSession.isCorporateMode();
    }

    @Override
    public void onSavedHotelsLoaded(List<OyoWidgetConfig> widgets) {
        // Results that arrive after stop are dropped, so nothing is rendered into a torn-down
        // view.
        if (isStopped()) {
            return;
        }
        List<OyoWidgetConfig> filteredWidgets = widgetMapper.convert(widgets);
        view.renderWidgets(filteredWidgets);
        view.setProgressVisible(false);
        smallItemCount = countSmallItems(filteredWidgets);
        // When no small-item configs are present, for example in a list with only header widgets,
        // hideLoader shows the empty view. Two such configs give a count of 2, and the widgets
        // stay visible.
        if (smallItemCount == 0) {
            view.hideLoader();
        }
        if (!initialLoadDone) {
            tracker.trackPageOpen(smallItemCount);
            initialLoadDone = true;
        }
    }

    @Override
    public void onPageChanged(int pageType) {
        if (pageType == 113) {
            tracker.trackTopCardScroll();
        } else if (pageType == 114) {
            tracker.trackListScrolled();
        }
    }

    /**
     * A null list counts as 0, and only instances of HotelSmallItemsConfig are counted.
     */
    public final int countSmallItems(List<OyoWidgetConfig> widgets) {
        if (widgets == null) {
            return 0;
        }
        int count = 0;
        for (OyoWidgetConfig config : widgets) {
            if (config instanceof HotelSmallItemsConfig) {
                count++;
            }
        }
        return count;
    }

    @Override
    public void onError(ServerErrorModel error) {
        if (isStopped()) {
            return;
        }
        view.setProgressVisible(false);
        // The error message appears only when the adapter is empty, so widgets already on screen
        // stay visible when a refresh fails.
        if (!view.hasWidgetsShown()) {
            view.showErrorMessage(error.message);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        navigator.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onSearchParamsChanged(String hotelId, String city, int cityId, int hotelCount) {
        Shortlist shortlist = buildShortlist(hotelId, city, cityId);
        navigator.openShortlist(shortlist);
        tracker.trackViewAll(city, hotelCount);
    }

    @Override
    public void setRefreshPending(boolean refreshPending) {
        this.refreshPending = refreshPending;
    }

    /**
     * On login success the activity is recreated, closing the login finishes it, and the
     * in-progress state is ignored.
     */
    public AuthCallback loginListener = new AuthCallback() {
        @Override
        public void onLoginSuccess(User user) {
            navigator.recreateActivity();
        }

        @Override
        public void onLoginClosed() {
            navigator.finish();
        }

        @Override
        public void onLoginInProgress() {

        }
    };

    @Override
    public void registerLoginListener() {
        // The activity calls this instead of start when the session reports registered, so no load
        // starts from this path.
        navigator.startLogin(loginListener);
    }

}
