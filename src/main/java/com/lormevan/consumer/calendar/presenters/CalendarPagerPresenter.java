/*
 * Drives a date-and-guest picker screen: it holds the chosen check-in and check-out dates, the
 * flexible-dates flag and an optional micro-stay slot, and passes them between a DateGuestView, an
 * IRoomConfigPresenter and a set of listener callbacks. The constructor installs one
 * NoOpCalendarListener for every listener, and the host replaces them later through the
 * setter-style overrides. showCheckInPicker loads the starting state and must run before any tap
 * or submit, because those paths dereference checkInDate, checkOutDate and roomSelector. Calendar
 * taps reach the presenter through one of three listeners picked by getDayViewAdapter, and each
 * change recomputes slot availability, which also rewrites dateRangeValid. apply and showNoRooms
 * check the dates, report them to dateSaver, store them in SearchDateStore and, in showNoRooms,
 * route on flowType.
 */
package com.lormevan.consumer.calendar.presenters;

import android.content.Intent;
import android.view.View;

import com.lormevan.consumer.api.model.ApiDataInfo;
import com.lormevan.consumer.api.model.RoomsConfig;
import com.lormevan.consumer.api.model.SearchDate;
import com.lormevan.consumer.api.model.TimeSlot;
import com.lormevan.consumer.base.BasePresenter;
import com.lormevan.consumer.calendar.viewmodel.RoomConfigPayload;
import com.lormevan.consumer.core.ga.models.GaDimensionMap;
import com.lormevan.consumer.hotel_v2.model.MicroStaySlot;
import com.lormevan.consumer.hotel_v2.model.vm.RoomCategorySelectionVm;
import com.lormevan.consumer.hotel_v2.model.vm.RoomCategoryViewVm;
import com.lormevan.consumer.hotel_v2.model.vm.RoomDateVm;
import com.lormevan.consumer.hotel_v2.model.vm.RoomRestrictionVm;
import com.lormevan.consumer.hotel_v2.model.vm.SelectedRoomCategoryVm;
import com.lormevan.consumer.search.core.request_model.HotelPageInitModel;
import com.lormevan.consumer.search_v2.domain.SearchData;
import com.lormevan.consumer.ui.view.RoomCategoryView;
import com.squareup.timessquare.CalendarPickerView;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import unnamed.AppUtils;
import unnamed.CalendarPagerNavigator;
import unnamed.DateGuestView;
import unnamed.DateSelectionListener;
import unnamed.ErrorEventListener;
import unnamed.GuestConfigListener;
import unnamed.GuestDetails;
import unnamed.HotelRoomSelectionView;
import unnamed.IRoomConfigPresenter;
import unnamed.RoomCategorySelectionListener;
import unnamed.RoomOptionsListener;
import unnamed.SearchNavigationListener;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import unnamed.CalendarAnalyticsTracker;
import unnamed.CalendarMessageProvider;
import unnamed.DateSelectionAdapter;
import unnamed.DateUtils;
import unnamed.HotelGaTracking;
import unnamed.NoOpCalendarListener;
import unnamed.RoomCategoryController;
import unnamed.RoomSearchState;
import unnamed.SearchDateStore;

public class CalendarPagerPresenter extends BasePresenter implements HotelRoomSelectionView {
    public CalendarAnalyticsTracker analyticsTracker;
    public CalendarMessageProvider messageProvider;
    public RoomOptionsListener dateSaver;
    public SearchNavigationListener searchUpdater;
    public DateSelectionListener dateListener;
    public GuestConfigListener roomConfigListener;
    public RoomCategoryController roomCategoryController;
    public RoomCategorySelectionListener roomCategorySelector;
    public ErrorEventListener roomCategoryTracker;

    public final CalendarPagerNavigator navigator;

    /**
     * Set by showRoomPricing; the constructor attaches it to the tracker before any value is
     * assigned, so the tracker is only fully wired once showRoomPricing runs.
     */
    public HotelGaTracking stateHolder;
    /**
     * Supplied by showMessage with no null check; refreshRooms, apply, showNoRooms and
     * scrollToPosition all call it, so it must be set first.
     */
    public IRoomConfigPresenter roomSelector;

    public DateGuestView view;

    public SearchDate checkInDate;
    public SearchDate checkOutDate;
    /**
     * Flexible-dates flag: it comes from the search state, is passed to the view on each date
     * change, and is sent to dateSaver only when dateRangeValid is also true.
     */
    public boolean durationMode;
    /**
     * Stored by setLoading; when true, apply skips view.refresh().
     */
    public boolean closeOnApply;
    /**
     * The room index last recorded by onRoomClick, reported back to dateSaver on submit.
     */
    public int roomIndex;
    /**
     * Stored by showRoomCount; 101 and 104 pick their own submit routing in showNoRooms and their
     * own CTA text.
     */
    public int flowType;

    public ApiDataInfo dataInfo;

    public SearchData searchData;
    public HotelPageInitModel pageInitModel;
    /**
     * Stays true only until the first computeAvailability call, which replaces it with the
     * computed enabled flag.
     */
    public boolean dateRangeValid = true;

    public MicroStaySlot microStaySlot;
    /**
     * True only for a non-null slot whose isSlotNull() is false; it relaxes the one-night rule in
     * apply and the ordering rule in showNoRooms.
     */
    public boolean hasMicroStaySlot;
    /**
     * Range-mode listener (mode 0): one override stores a new check-in and recomputes
     * availability, and the other only recomputes availability for the current check-in.
     */
    public CalendarPickerView.j rangeSelectionListener = new DateSelectionAdapter() {
        @Override
        public void b(Date date) {
            setCheckInDate(date, true);
            view.setGuestDetails(computeAvailability(dataInfo, checkInDate));
        }

        @Override
        public void c(Date date) {
            view.setGuestDetails(computeAvailability(dataInfo, checkInDate));
        }
    };

    public CalendarPagerPresenter(DateGuestView view, CalendarPagerNavigator navigator) {
        this.view = view;
        analyticsTracker = new CalendarAnalyticsTracker();
        analyticsTracker.attachGaTracking(stateHolder);
        messageProvider = new CalendarMessageProvider();
        NoOpCalendarListener rangePickerUtil = new NoOpCalendarListener();
        dateSaver = rangePickerUtil;
        roomCategoryController = rangePickerUtil;
        dateListener = rangePickerUtil;
        roomConfigListener = rangePickerUtil;
        roomCategoryTracker = rangePickerUtil;
        roomCategorySelector = rangePickerUtil;
        this.navigator = navigator;
    }

    /**
     * Check-out-only listener (mode 1): the tapped date goes straight into checkOutDate with no
     * ordering check.
     */
    public CalendarPickerView.j checkOutSelectionListener = new DateSelectionAdapter() {
        @Override
        public void b(Date date) {
            setCheckOutDate(date, true);
        }
    };

    // Whether the next tap picks the check-in date (otherwise the check-out date)
    public boolean isSelectingCheckIn = true;
    /**
     * Tap-driven listener for any mode other than 0 or 1; every tap goes through handleDateTap,
     * which alternates between check-in and check-out.
     */
    public final CalendarPickerView.j checkInSelectionListener = new DateSelectionAdapter() {
        @Override
        public void b(Date date) {
            handleDateTap(date);
        }
    };

    /** On the check-in page a tap picks the check-in date; on the others it picks the check-out date. */
    @Override
    public void onPageSelected(int position) {
        isSelectingCheckIn = position == 0;
    }

    @Override
    public void hideProgress() {
        analyticsTracker.trackViewed();
    }

    @Override
    public void scrollToPosition(int i) {
        // With no category chosen, the close is tracked and the sticky view refreshed if it is
        // showing; the boolean result of hasRoomsSelected is not used here.
        if(roomSelector.getSelectedCategory() == null) {
            analyticsTracker.trackClosedWithoutSelection();
            hasRoomsSelected();
        }
        else {
            // Otherwise the request goes to roomCategoryController along with the current dates,
            // rooms config and chosen category.
            roomCategoryController.onRoomCategoryRequested(i,checkInDate, checkOutDate, roomSelector.getRoomsConfig(), roomSelector.getSelectedCategory());
        }
    }

    @Override
    public void showDataInfo(ApiDataInfo dataInfo) {
        this.dataInfo = dataInfo;
    }

    @Override
    public void updateRoomDate(RoomDateVm roomDateVm) {
        // The view gets the new check-in limit and fresh availability before roomSelector learns
        // of the change, and refreshRooms then redraws the rooms with the updated config.
        view.onDateSelected(roomDateVm.maxSelectableCheckInDate, computeAvailability(dataInfo, checkInDate));
        roomSelector.onRoomDateChanged(roomDateVm);
        refreshRooms();
    }

    @Override
    public void trackGaEvent(GaDimensionMap gaDimensionMap, String screenName, int modulePosition) {
        roomCategoryTracker.onError(gaDimensionMap,screenName,modulePosition);
    }

    @Override
    public void setLoading(boolean endFlow) {
        this.closeOnApply = endFlow;
    }

    @Override
    public boolean hasRoomsSelected() {
        // Returns true only after refreshing a sticky view that is showing, so callers can tell
        // whether this call did anything.
        if (this.view.isStickyShown()) {
            this.view.refresh();
            return true;
        }
        return false;
    }

    @Override
    public void setCalendarEnabled(boolean durationMode) {
        // Analytics fires only on an actual change of the flag; this reads checkInDate, so the
        // dates must already be loaded.
        if(durationMode!=this.durationMode){
            analyticsTracker.trackDurationModeChanged(checkInDate.getCalendar());
        }

        this.durationMode = durationMode;
    }

    @Override
    public void showSelectedDates(int startFrom, List<Date> selectedDates, final Date maxSelectableCheckInDate) {
        // 0 marks the dates as available and 1 as unavailable; any other value changes nothing.
        if(startFrom ==0){
            view.setAvailableDates(selectedDates, maxSelectableCheckInDate);
        }else if(startFrom ==1){
            view.setUnavailableDates(selectedDates, maxSelectableCheckInDate);
        }
    }

    @Override
    public void setRoomCategoryListener(RoomCategorySelectionListener roomCategorySelector) {
        // A null argument is ignored, so the current listener, at first the no-op default, stays
        // in place; the other listener setters here follow the same rule.
        if (null == roomCategorySelector) {
            return;
        }

        this.roomCategorySelector = roomCategorySelector;
    }

    @Override
    public void showPromoInfo(RoomCategoryController roomCategoryController) {
        if (null == roomCategoryController) {
            return;
        }

        this.roomCategoryController = roomCategoryController;
    }

    @Override
    public void setRefreshing(boolean hasServerErrors) {
        view.setLoading(hasServerErrors);
    }

    @Override
    public void logEvent(String screenName, Object gaData) {
        analyticsTracker.logEvent(screenName,gaData);
    }

    @Override
    public void setVisible(boolean isCalendarToBeShown) {
        view.setVisibility(isCalendarToBeShown);
    }

    @Override
    public int getRoomCount() {
        // Returns the flowType value stored by showRoomCount.
        return flowType;
    }

    @Override
    public void showRoomPricing(HotelGaTracking stateHolder) {
        this.stateHolder = stateHolder;
        analyticsTracker.attachGaTracking(stateHolder);
    }

    @Override
    public void setRoomListener(GuestConfigListener roomConfigListener) {
        if(null == roomConfigListener){
            return;
        }

        this.roomConfigListener = roomConfigListener;
    }


    /**
     * Stricter than showNoRooms(). Without a micro-stay slot, the range must span at least one night,
     * so 10th–10th is rejected with error 11.
     */
    @Override
    public void apply() {
        if (checkInDate == null) {
            view.setRoomCount(9);
        } else if (checkOutDate == null) {
            view.setRoomCount(10);
        } else if (DateUtils.daysBetween(checkInDate.getCalendar(), checkOutDate.getCalendar()) < 1 && !hasMicroStaySlot) {
            view.setRoomCount(11);
        } else {

            if(hasMicroStaySlot){
                // With a slot, both fields now refer to one SearchDate object, so a later setDate
                // on either one changes both.
                checkOutDate = checkInDate;
            }

            dateSaver.onOptionsChanged(roomIndex,checkInDate, checkOutDate,
                    (durationMode && dateRangeValid),
                    roomSelector.getRoomsConfig(),
                    roomSelector.getSelectedCategory()
            );

            // With closeOnApply true the view is left as it is, since the flow is expected to end.
            if (!closeOnApply) {
                view.refresh();
            }

            // Dates are saved after dateSaver has been told, using the same rooms config it
            // received.
            SearchDateStore.INSTANCE.saveDates(checkInDate, checkOutDate, roomSelector.getRoomsConfig());
        }

    }

    @Override
    public void showFilter(SearchNavigationListener searchUpdater) {
        this.searchUpdater = searchUpdater;
    }

    @Override
    public void showSearchData(SearchData searchData) {
        this.searchData = searchData;
    }

    @Override
    public void initPage(HotelPageInitModel pageInitModel) {
        this.pageInitModel = pageInitModel;
    }

    @Override
    public void clearSelection() {
        dateSaver.onOptionsCleared();
    }

    @Override
    public void showRoomCount(int flowType) {
        this.flowType = flowType;
    }

    @Override
    public void showRoomOptions(RoomOptionsListener presenter) {
        if (null == presenter) {
            return;
        }

        this.dateSaver = presenter;
    }

    @Override
    public HotelGaTracking getRoomPricing() {
        return stateHolder;
    }

    @Override
    public void setDateListener(DateSelectionListener dateListener) {
        if (null == dateListener) {
            return;
        }

        this.dateListener = dateListener;
    }

    @Override
    public String getRoomLabel(int eventId) {
        return analyticsTracker.getLabel(eventId);
    }

    @Override
    public void showRoomsConfig(RoomsConfig roomsConfig, SelectedRoomCategoryVm selectedRoomCategoryVm) {
        refreshRooms();
        roomConfigListener.onConfigChanged(roomsConfig, selectedRoomCategoryVm);
    }

    @Override
    public void setSubmitEnabled(boolean isCalendarToBeShown ) {
        view.setRemoveFooterView(isCalendarToBeShown);
    }

    @Override
    public CalendarPickerView.j getDayViewAdapter(int calendarListenerMode) {
        if(calendarListenerMode == 0){
            return rangeSelectionListener;
        }else if(calendarListenerMode ==1){
            return checkOutSelectionListener;
        }

        return checkInSelectionListener;
    }

    @Override
    public void showTags(List<String> dates) {
        if(AppUtils.isNullOrEmptyCollection(dates)) {
            view.clearSelection();
        }else {
            view.showErrors(dates);
        }
    }

    public void refreshRooms() {
        view.setUpRoomsData(roomSelector.getRoomsConfig());
        roomSelector.resolveRoomSelection();
    }

    @Override
    public void selectRoomCategory(SelectedRoomCategoryVm selectedRoomCategoryVm) {
        roomCategorySelector.onRoomCategorySelected(selectedRoomCategoryVm);
    }

    @Override
    public void showNoRooms() {
        if (checkInDate == null) {
            view.setRoomCount(9);
        } else if (checkOutDate == null) {
            view.setRoomCount(10);
        } else if (DateUtils.daysBetween(checkInDate.getCalendar(),
                checkOutDate.getCalendar()) < 0 && !hasMicroStaySlot) {
            view.setRoomCount(11);
        } else {
            if(hasMicroStaySlot){
                // A slot makes check-out a copy of check-in, so the same-day step below then moves
                // it one day on; for example check-in 10th becomes a 10th to 11th range.
                checkOutDate = checkInDate.copy();
            }

            // Same check-in and check-out day: move check-out one day ahead
            if(checkInDate.getDate().equals(checkOutDate.getDate())){
                // Calendar.add rolls over month and year ends, so a check-in on 31 December gives
                // a check-out on 1 January.
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(checkInDate.getTime());
                calendar.add(Calendar.DATE,1);
                checkOutDate.setDate(calendar.getTime());
            }

            dateSaver.onOptionsChanged(roomIndex,checkInDate, checkOutDate,
                         (durationMode && dateRangeValid),
                         roomSelector.getRoomsConfig(),
                        roomSelector.getSelectedCategory()
            );

            // Flow 101 saves the dates and closes the screen with a result.
            if(flowType == 101) {
                SearchDateStore.INSTANCE.saveDates(checkInDate, checkOutDate, roomSelector.getRoomsConfig());
                navigator.closeWithResult();
            }else if(flowType == 104) {
                                SearchDateStore.INSTANCE.saveDates(checkInDate, checkOutDate, roomSelector.getRoomsConfig());
                                // Flow 104 saves the dates, sends a local broadcast with action
                                // "action_refresh_search_widget" so receivers in this process can
                                // refresh, and keeps the screen open.
                                LocalBroadcastManager.getInstance(navigator.getContext()).sendBroadcast(new Intent("action_refresh_search_widget"));
                                view.refresh();
            }else {
                // Other flows prefer SearchData and fall back to the page init model; with neither
                // set, nothing is forwarded past dateSaver, and searchUpdater must already have
                // come from showFilter.
                SearchData currentSearchData = this.searchData;
                if(null!=currentSearchData){
                    currentSearchData.setCalendarData(checkInDate,checkOutDate,roomSelector.getRoomsConfig());
                    searchUpdater.onSearchDataReady(currentSearchData);
                }else if(null!=pageInitModel){
                    // The search params get copy() results, so later edits to this presenter's
                    // dates go through different SearchDate objects.
                    pageInitModel.searchParams.setDates(checkInDate.copy(),checkOutDate.copy());
                    pageInitModel.searchParams.setRoomsConfig(roomSelector.getRoomsConfig());
                    searchUpdater.onHotelPageInit(pageInitModel);
                }
            }
        }
    }

    @Override
    public void showCheckInPicker(RoomSearchState roomSearchState) {
        RoomDateVm roomDateVm = roomSearchState.getRoomDateVm();
        int currentRoomCount = roomSearchState.getRoomCount();
        // The room mode is set before the payload is stored, so roomSelector knows the room count
        // when it gets the config.
        roomSelector.setRoomMode(currentRoomCount);

        RoomRestrictionVm roomRestrictionVm = null;
        // The restriction is optional; when missing, null goes into the payload.
        if(roomSearchState.getRoomRestrictionVm()!=null){
            roomRestrictionVm = roomSearchState.getRoomRestrictionVm().copyOf();
        }

        storeRoomConfig(roomSearchState.getRoomCategoryListener(),
                roomDateVm, roomSearchState.getRoomCategorySelectionVm(),
                roomSearchState.getRoomsConfig().copy(),
                roomRestrictionVm);

        // These fields take the state's SearchDate objects directly, so setDate calls from the tap
        // handlers act on those same objects.
        this.checkInDate = roomSearchState.getCheckInDate();
        this.checkOutDate = roomSearchState.getCheckOutDate();
        this.durationMode = roomSearchState.isFlexibleDates();

        microStaySlot = roomSearchState.getMicroStaySlot();
        hasMicroStaySlot = (microStaySlot!=null && !microStaySlot.isSlotNull());

        analyticsTracker.trackRoomCount(currentRoomCount);
        view.onSlotSelected(checkInDate,checkOutDate, roomDateVm.maxSelectableCheckInDate,
                currentRoomCount,microStaySlot);
        // Availability is computed after dataInfo and checkInDate are in place, and this also sets
        // dateRangeValid for the first submit.
        view.setGuestDetails(computeAvailability(dataInfo, checkInDate));


        // Order matters here: the rooms are drawn, then the selector is restarted with the loading
        // state shown, then the action and CTA text are set for this room count.
        refreshRooms();
        resetRoomSelection();
        updateActionText(currentRoomCount);
        updateCtaText();
    }

    public void setProgressVisible(boolean visibility) {
        // Toggles the view's sticky element, which hasRoomsSelected later checks through
        // isStickyShown.
        view.setStickyEnabled(visibility);
    }

    @Override
    public void updateRoomCategory(RoomCategoryViewVm roomCategoryViewVm, int roomCount, int position) {
        roomSelector.applyCategoryView(roomCategoryViewVm,roomCount,position);
        // The rooms page shows the categories just applied.
        refreshRooms();
        resetRoomSelection();
    }

    @Override
    public void onRoomClick(int roomIndex, int roomType, View imageView) {
        // The index is kept so that the next submit reports changes for this room.
        this.roomIndex = roomIndex;
        view.onSearchClicked(roomType,imageView,checkInDate,checkOutDate,durationMode);
    }

    public final void resetRoomSelection() {
        // Shows the sticky element and the loading state before roomSelector.start(), so the
        // screen shows activity while the selector works.
        setProgressVisible(true);
        setRefreshing(true);
        roomSelector.start();
    }

    public final void handleDateTap(Date date) {
        // A tap sets check-in on the first pick, or on any tap earlier than the current check-in;
        // for example, with check-in on the 10th and check-out pending, a tap on the 8th restarts
        // the range at the 8th.
        if (isSelectingCheckIn ||
                (!isSelectingCheckIn && date.getTime() < checkInDate.getTime().getTime())) {
            isSelectingCheckIn = false;
            checkInDate.setDate(date);
            // Check-out collapses onto the new check-in until the second tap, so both fields
            // always hold a date; checkInDate must not be null here.
            checkOutDate.setDate(checkInDate.getDate());
            view.showDates(checkInDate, checkOutDate, false, false);
        } else if (!isSelectingCheckIn) {
            // A tap on or after check-in sets check-out and re-arms the handler for a new
            // check-in.
            isSelectingCheckIn = true;
            checkOutDate.setDate(date);
            view.updateDates(checkInDate, checkOutDate, false, false);
        }
    }

    public final void setCheckInDate(Date date, boolean isFromSpecialDateClick) {
        // Changes the held SearchDate in place and then notifies the view and dateListener;
        // checkInDate must not be null.
        this.checkInDate.setDate(date);
        view.showDates(checkInDate, checkOutDate, durationMode, isFromSpecialDateClick);

        dateListener.onDateSelected(date);
    }

    public final void setCheckOutDate(Date date, boolean isFromSpecialDateClick) {
        // Like setCheckInDate but without notifying dateListener and without any ordering check
        // against check-in.
        this.checkOutDate.setDate(date);
        view.updateDates(checkInDate, checkOutDate, durationMode, isFromSpecialDateClick);
    }

    public void updateActionText(int roomCount) {
        String message = "";
        // Counts 1 and 3 to 5 share message 2, count 2 gets message 3, and any other count, such
        // as 0 or 6, leaves the text empty.
        switch (roomCount) {
            case 1:
                message = messageProvider.getMessage(2);
                break;
            case 2:
                message = messageProvider.getMessage(3);
                break;
            case 3:
            case 4:
            case 5:
                message = messageProvider.getMessage(2);
                break;
            default:
                break;
        }
        view.setActionText(message);
    }

    public void updateCtaText() {
        String ctaText = "";
        // Flows 101 and 104 share message 13; every other flow gets message 12.
        if(flowType == 101 ||
                flowType==104){
            ctaText = messageProvider.getMessage(13);
        }else {
            ctaText = messageProvider.getMessage(12);
        }
        view.setCtaText(ctaText);
    }

    @Override
    public void showError(ErrorEventListener roomCategoryTracker) {
        if (null == roomCategoryTracker) {
            return;
        }

        this.roomCategoryTracker = roomCategoryTracker;
    }

    @Override
    public void showMessage(IRoomConfigPresenter roomSelector) {
        // Stored with no null check, unlike the listener setters.
        this.roomSelector = roomSelector;
    }

    @Override
    public String getCityName() {
        return "Date & Guest Selector";
    }

    @Override
    public void updateRoomCount(RoomCategoryViewVm categoryBaseView, int roomCount, int position) {
        roomSelector.onCategoryViewUpdated(categoryBaseView,roomCount, position);
    }

    public final void storeRoomConfig(RoomCategoryView.ImageClickListener imageClickListener,
                                 RoomDateVm roomDateVm, RoomCategorySelectionVm roomCategorySelectionVm,
                                 RoomsConfig roomsConfig, RoomRestrictionVm roomRestrictionVm) {
        // The four parts are wrapped into one payload so roomSelector receives them together, with
        // the image click listener set right after.
        RoomConfigPayload payload =
                new RoomConfigPayload(roomDateVm,roomCategorySelectionVm, roomsConfig,roomRestrictionVm);
        roomSelector.setPayload(payload);
        roomSelector.setImageClickListener(imageClickListener);
    }

    public GuestDetails applyWindowRestriction(GuestDetails computedResult, ApiDataInfo dataInfo, SearchDate checkInDate){
        TimeSlot timeSlot = null;

        // The slot is read only when both dataInfo and its metaData exist.
        if(null != dataInfo && null != dataInfo.metaData){
            timeSlot = dataInfo.metaData.slot;
        }

        if(null != checkInDate && null != timeSlot) {
            // Both checks are computed, but the passed-slot message wins over the window message;
            // either one alone disables the result.
            boolean passedFlag = isPastTimeSlot(checkInDate.getDate(), timeSlot.end);
            boolean isOutsideWindow = !DateUtils.isBeforeOffset(checkInDate.getDate(), dataInfo.metaData.window);

            if(passedFlag){
                computedResult.message = messageProvider.getMessage(6);
            }
            else if(isOutsideWindow){
                computedResult.message = messageProvider.getMessage(7, dataInfo.metaData.window);
            }

            // Enabled only when the slot has not passed and the check-in is inside the window; for
            // example, check-in today with a slot ending 14:00, checked at 15:00, gives passed and
            // disabled.
            computedResult.enabled = !passedFlag && !isOutsideWindow;
        } else {
            // A missing check-in or slot clears any message set by the caller, including the
            // start-time message from computeAvailability.
            computedResult.message = null;
            computedResult.enabled = false;

        }

        return computedResult;
    }


    /**
     * This has a side effect: every call overwrites dateRangeValid, which apply() and showNoRooms()
     * later pass on. With no slot data, or a disabled slot, the result is always disabled.
     */
    public GuestDetails computeAvailability(ApiDataInfo dataInfo, SearchDate checkInDate) {
        TimeSlot timeSlot = null;

        if(null != dataInfo && null != dataInfo.metaData){
            timeSlot = dataInfo.metaData.slot;
        }

        GuestDetails computedResult = new GuestDetails();

        // A non-null slot implies that dataInfo and metaData are non-null, so the disable flag can
        // be read directly.
        if(null!=timeSlot &&
                !dataInfo.metaData.disable) {
            // The start-time message is set first, and applyWindowRestriction may then replace or
            // clear it.
            computedResult.message = messageProvider.getMessage(5,timeSlot.getStartTimeString());
            computedResult = applyWindowRestriction(computedResult, dataInfo, checkInDate);
        }
        else if(null!=dataInfo && null!=dataInfo.metaData && dataInfo.metaData.disable){
            // A disabled slot shows message 8 and can never be enabled.
            computedResult.enabled =  false;
            computedResult.message = messageProvider.getMessage(8);
        }else {
            computedResult.enabled =  false;
        }

        dateRangeValid = computedResult.enabled;

        return computedResult;
    }

    public final boolean isPastTimeSlot(String checkInDate, String time){
        // The check-in string is parsed as yyyy-MM-dd and compared with today at the same
        // precision, so only the day counts until the same-day case.
        Date checkin = DateUtils.parseDate(checkInDate,"yyyy-MM-dd");
        Date today = DateUtils.normalizeDate("yyyy-MM-dd", new Date());

        boolean passedFlag = false;

        // A date that cannot be parsed counts as passed, which disables the slot.
        if(null==checkin || null==today){
            passedFlag = true;
        }else if(checkin.before(today)){
            // Any earlier day has passed; a later day stays false without looking at the time.
            passedFlag = true;
        }else if(today.equals(checkin)) {
            // Only on the same day does the slot end time, as HH:mm, decide.
            passedFlag = DateUtils.isTimePassed(time,"HH:mm");
        }

        return passedFlag;
    }
}
