/*
 * Holds one hotel's shortlist state, flips it optimistically on toggle and confirms it with the
 * server through ShortlistInteractor. bindHotel loads the hotel and pushes visibility and state to
 * the view. toggle updates the view, tracks analytics, notifies toggleListener and then sends the
 * request. The shared callback broadcasts the state on success; on failure it shows the error,
 * flips the state back and broadcasts that.
 */
package com.lormevan.consumer.ui.view.shortlist_icon;

import com.lormevan.consumer.api.model.ServerErrorModel;
import com.lormevan.consumer.base.BasePresenter;
import com.lormevan.consumer.core.ga.models.GaDimensionMap;
import com.lormevan.lib.util.json.model.OyoJSONObject;

import unnamed.BackgroundExecutor;
import unnamed.GaEventTracker;
import unnamed.HotelGaTracking;
import unnamed.ViewItemTracker;
import unnamed.ShortlistView;
import unnamed.StringUtils4;

public class ShortlistIconPresenter extends BasePresenter implements
        ShortlistIconContract {

    public interface ToggleListener {
        void onShortlistChanged(boolean newState);
    }

    // members
    public int hotelId;
    public String cityName;
    public int cityId;
    public String hotelName;
    public String hotelAddress;
    // 1: not toggleable, 2: shortlisted, 3: not shortlisted
    public int shortlistState = 1;
    public int lastActionState;
    public String listingPage = "";
    public int sourceCode;

    public ShortlistInteractor interactor;
    public HotelGaTracking analyticsContext;

    public final ShortlistView view;
    public ToggleListener toggleListener;

    public ShortlistIconPresenter(ShortlistView view) {
        this.view = view;
        interactor = new ShortlistInteractor();
    }

    @Override
    public void toggle() {
        // drop out if this in invalid state
        if (shortlistState == 1) {
            return;
        }

        // Example: lastActionState 2 makes this an undo and stores 4; the next toggle sees 4, is
        // not an undo, and stores 2 again.
        boolean isUndoAction = (lastActionState == 2);
        lastActionState = isUndoAction ? 4 : 2;
        // The flip between 2 and 3 happens before the request, so the view and listener show the
        // new state at once, and onError flips it back.
        shortlistState = (shortlistState == 2 ?
                3 : 2);

        // update view state
        pushViewState();
        trackSaveEvent();

        // user callback
        if (toggleListener != null) {
            toggleListener.onShortlistChanged(shortlistState == 2);
        }

        // interact
        interactor.addToShortlist(callback, hotelId, cityName,
                cityId, sourceCode, hotelName, hotelAddress, isUndoAction);
    }

    public final void trackSaveEvent() {
        // listingPage starts empty, so nothing is tracked until setListingPage gives a non-empty
        // page.
        if (!StringUtils4.isEmpty(listingPage)) {
            // Extends the tracking context's click event when one is set, and otherwise a new map.
            GaDimensionMap gaDimensionMap = analyticsContext != null ?
                    analyticsContext.getClickEvent() : new GaDimensionMap();
            // dimension 3: hotel id, dimension 130: listing page
            gaDimensionMap.putNonNullValue(3, hotelId);
            gaDimensionMap.putNonNullValue(130, listingPage);

            GaEventTracker.trackEvent(listingPage,
                    "Save Icon Clicked",
                    shortlistState == 2 ? "Saved" : "Removed",
                    gaDimensionMap);

            if ("List View".equals(listingPage)) {
                saveCityToHistory();
            }
        }
    }

    public void setAnalyticsContext(HotelGaTracking analyticsContext) {
        this.analyticsContext = analyticsContext;
    }

    public final void saveCityToHistory() {
        // Runs on BackgroundExecutor and reads hotelId when the task runs, not when it is queued.
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                OyoJSONObject eventData = new OyoJSONObject();
                eventData.put("item_id", hotelId);
                ViewItemTracker.INSTANCE.logEvent("Saved Hotel City Selection", eventData, true);
            }
        });
    }

    public final void pushViewState() {
        view.setShortlistedState(shortlistState == 2);
    }

    public void setToggleListener(ToggleListener toggleListener) {
        this.toggleListener = toggleListener;
    }

    @Override
    public void setListingPage(String listingPage) {
        this.listingPage = listingPage;
    }

    @Override
    public void bindHotel(int hotelId, String cityName, String hotelName, String hotelAddress, int
            cityId, boolean shortlisted, int lastAction, boolean unsaveAllowed, int sourceCode) {
        // set state going into this
        this.hotelId = hotelId;
        this.cityName = cityName;
        this.hotelName = hotelName;
        this.hotelAddress = hotelAddress;
        this.cityId = cityId;
        this.lastActionState = lastAction;
        this.sourceCode = sourceCode;
        // Only 2 or 3 is set here, which enables toggle; the view is then shown when shortlisted
        // or when unsaveAllowed is false, so a hotel that is not shortlisted is hidden whenever
        // unsaveAllowed is true.
        this.shortlistState = (shortlisted ? 2 : 3);

        // setup menu indicator for controller and view state
        view.setVisible(shortlisted || !unsaveAllowed);
        pushViewState();
    }

    /**
     * Created with the instance, before the constructor body runs, and shared by every request;
     * both paths skip all view work once isStopped reports true.
     */
    public final ShortlistInteractor.ShortlistCallback callback = new ShortlistInteractor.ShortlistCallback() {

        @Override
        public void onSuccess() {
            if (isStopped()) return;

            // add to hotel shortlist broadcast
            view.broadcastShortlistState(hotelId, shortlistState);
        }

        @Override
        public void onError(ServerErrorModel error) {
            if (isStopped()) return;

            view.showToast(error.message);

            // toggle the state
            shortlistState = (shortlistState == 2)
                    ? 3 : 2;

            // push state to listeners
            pushViewState();
            // Receivers get the reverted state, which is the one from before the failed toggle.
            view.broadcastShortlistState(hotelId, shortlistState);
        }
    };
}
