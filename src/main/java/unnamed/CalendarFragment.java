/*
 * A calendar screen for choosing stay dates and rooms. onAttach takes GA tracking from the host
 * context. onViewCreated reads an opening config from the arguments, copies its dates, rooms and
 * labels into fields, builds the tracker and takes the search listener from the activity, then
 * calls setupCalendarView. setupCalendarView gets the presenter from the calendar layout, feeds it
 * the arguments and shows room details. Room changes come back through the presenter's listener to
 * applySearchDates, which updates the stored dates and config, notifies the listener and tracks
 * the change.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.ApiDataInfo;
import com.lormevan.consumer.api.model.RoomsConfig;
import com.lormevan.consumer.api.model.SearchDate;
import com.lormevan.consumer.calendar.ui.CalendarPagerLayout;
import com.lormevan.consumer.hotel_v2.model.MicroStaySlot;
import com.lormevan.consumer.hotel_v2.model.vm.RoomDateVm;
import com.lormevan.consumer.hotel_v2.model.vm.RoomViewDetailVm;
import com.lormevan.consumer.hotel_v2.model.vm.SelectedRoomCategoryVm;
import com.lormevan.consumer.search.calendar.CalendarInitProvider;

import java.util.ArrayList;
import java.util.List;

public class CalendarFragment extends BaseFragment {
    /**
     * Static, so every instance shares one value, and each setupCalendarView overwrites it. It
     * stays 0 until the first setup.
     */
    public static int sMaxRooms;

    /**
     * Created in onViewCreated. It is null before that, or if setup is abandoned.
     */
    public CalendarTracker calendarTracker;
    public SearchDate checkInDate;
    public SearchDate checkOutDate;
    public RoomsConfig roomsConfig;
    public boolean microStayEnabled;
    public ApiDataInfo apiDataInfo;
    /**
     * Taken from the calendar layout in setupCalendarView. Every method that uses it needs that
     * call to have run first.
     */
    public HotelRoomSelectionView presenter;
    public MicroStaySlot microStaySlot;

    public String trackingCategory;
    public String trackingLabel;
    /**
     * Set only when the host activity is a SearchListenerProvider.
     */
    public CalendarCallback listener;
    /**
     * Set in onAttach only when the context is a HotelGaTrackingProvider, otherwise null.
     */
    public HotelGaTracking searchListener;

    /**
     * Static bridge that the anonymous room-options listener uses to reach applySearchDates.
     */
    public static void forwardSearchDates(CalendarFragment fragment, SearchDate checkInDate, SearchDate checkOutDate,
                                          boolean isDatesChanged, RoomsConfig roomConfig) {
        fragment.applySearchDates(checkInDate, checkOutDate, isDatesChanged, roomConfig);
    }

    public static CalendarFragment newInstance() {
        return new CalendarFragment();
    }

    public final void dismissCalendar() {
        // commit() schedules the removal, so the fragment is not gone when this call returns.
        getActivityFragmentManager().beginTransaction().remove(this).commit();
    }

    /**
     * Returns false whenever either stored date is null. So while no dates are stored,
     * applySearchDates reports a date change.
     */
    public final boolean isSameDates(SearchDate checkInDate, SearchDate checkOutDate) {
        return this.checkInDate != null && this.checkOutDate != null
                && this.checkInDate.equals(checkInDate) && this.checkOutDate.equals(checkOutDate);
    }

    /**
     * Requires the roomsConfig field to be non-null, or a NullPointerException is thrown.
     */
    public final boolean isSameRoomsConfig(RoomsConfig roomsConfig) {
        return this.roomsConfig.equals(roomsConfig);
    }

    public final void setupCalendarView(CalendarInitProvider calendarInitProvider) {
        // Must run before showRoomDetails, which copies sMaxRooms into the room view model.
        sMaxRooms = CacheManager.getInstance().getMaxRooms();
        CalendarPagerLayout calendarPagerLayout = (CalendarPagerLayout) findViewSafe(R.id.cfs_calendar_view);
        presenter = calendarPagerLayout.getCalendarPagerPresenter();
        presenter.showRoomPricing(searchListener);
        presenter.showSearchData(getArguments().getParcelable("search_data"));
        presenter.initPage(getArguments().getParcelable("hotel_page_init"));
        calendarPagerLayout.trackSearch();

        // These counts are passed to showRoomDetails with children first and adults second.
        int selectedAdults = calendarInitProvider.getAdults();
        int selectedChildren = calendarInitProvider.getChildren();

        // Listeners are attached before showRoomDetails calls into the presenter.
        setupListeners();

        showRoomDetails(selectedChildren, selectedAdults);
    }

    public final void applySearchDates(SearchDate checkInDate, SearchDate checkOutDate,
                                       boolean isDatesChanged, RoomsConfig roomConfig) {
        // Both flags are computed before the fields are overwritten. For example, stored dates A–B
        // and incoming A–C give isDateChanged true; comparing after the assignment would always
        // give false.
        boolean isDateChanged = !isSameDates(checkInDate, checkOutDate);
        boolean isRoomChanged = !isSameRoomsConfig(roomConfig);
        String city = presenter.getCityName();

        if (isDateChanged) {
            this.checkInDate = checkInDate;
            this.checkOutDate = checkOutDate;
        }

        if (isRoomChanged) {
            setRoomsConfig(roomConfig);
        }

        // The listener receives the incoming values even when nothing changed. It also receives
        // the caller's isDatesChanged rather than the computed flag, and always false as the last
        // argument.
        listener.onDatesChosen(checkInDate, checkOutDate, isDatesChanged, roomConfig, false);

        // The tracker gets the computed flags and the city that was read before the update.
        calendarTracker.trackCalendarApplied(roomConfig.getGuestCount(), roomConfig.getRoomCount(), isDateChanged, isRoomChanged, city);
    }

    private void onRoomSelected(int occupancyId, SearchDate checkInDate, SearchDate checkOutDate, RoomsConfig roomsConfig, SelectedRoomCategoryVm selectedRoomCategoryVm) {
        // Only occupancy id 2 is tracked. The dates, config and category arguments are ignored.
        if (occupancyId == 2) {
            calendarTracker.trackRoomDetailsClicked();
        }
    }

    public final void trackRoomSelection(int occupancyId) {
        calendarTracker.trackSelection(trackingCategory, presenter.getRoomLabel(occupancyId), trackingLabel);
    }

    public final void setupListeners() {
        presenter.showRoomOptions(new RoomOptionsListener() {
            @Override
            public void onDismiss() {

            }

            @Override
            public void onDatesChanged(int roomPosition, SearchDate checkInDate, SearchDate checkOutDate, boolean isDateChanged, RoomsConfig roomsConfig, SelectedRoomCategoryVm selectedRoomCategoryVm) {
                CalendarFragment.forwardSearchDates(CalendarFragment.this, checkInDate, checkOutDate, isDateChanged, roomsConfig);
            }
        });

        // The method reference adapts onRoomSelected to the presenter's promo-info callback.
        presenter.showPromoInfo(this::onRoomSelected);
    }

    public final void setRoomsConfig(RoomsConfig roomsConfig) {
        // A null config falls back to RoomsConfig.get(), so later equality checks have a non-null
        // receiver.
        if (roomsConfig == null) {
            this.roomsConfig = RoomsConfig.get();
        } else {
            this.roomsConfig = roomsConfig;
        }
    }

    public final void showRoomDetails(int guestCountValue, int roomsCountValue) {
        RoomDateVm roomDateVm = new RoomDateVm();

        List<RoomViewDetailVm> roomViewDetailVms = new ArrayList<>();
        RoomViewDetailVm roomViewDetailVm = new RoomViewDetailVm();
        // Builds a single room row that allows up to 3 guests.
        roomViewDetailVm.visibleMaxGuestsPerRoom = 3;
        roomViewDetailVm.maxGuestsPerRoom = 3;
        roomViewDetailVms.add(roomViewDetailVm);
        roomDateVm.roomViewDetailVms = roomViewDetailVms;
        roomDateVm.maxRooms = sMaxRooms;

        // When guestCountValue is 4 (the children count from setupCalendarView), the presenter's
        // data info is set to null.
        if (guestCountValue == 4) {
            presenter.showDataInfo(null);
        }

        // checkInDate, checkOutDate and roomsConfig must already be set, normally by
        // copyFromProvider, or copy() throws.
        RoomSearchState roomSearchState = new RoomSearchStateBuilder().build(checkInDate.copy(),
                checkOutDate.copy(), roomsConfig.copy(), microStayEnabled, roomDateVm, null, null,
                null, guestCountValue, microStaySlot);
        // If the builder returns null, the presenter calls are skipped but the selection is still
        // tracked.
        if (roomSearchState != null) {
            presenter.showCheckInPicker(roomSearchState);
            presenter.onRoomClick(guestCountValue, roomsCountValue, null);
        }

        // roomsCountValue is used as the occupancy id for the tracking label.
        trackRoomSelection(roomsCountValue);
    }

    public final void copyFromProvider(CalendarInitProvider calendarInitProvider) {
        checkInDate = calendarInitProvider.getCheckInDate();
        checkOutDate = calendarInitProvider.getCheckOutDate();
        roomsConfig = calendarInitProvider.getRoomsConfig();
        // The micro-stay flag comes from the provider's loyalty flag.
        microStayEnabled = calendarInitProvider.isLoyaltyApplied();
        apiDataInfo = calendarInitProvider.getApiDataInfo();
        // The secondary label becomes the tracking category and the primary label becomes the
        // tracking label.
        trackingCategory = calendarInitProvider.getSecondaryLabel();
        trackingLabel = calendarInitProvider.getPrimaryLabel();
        microStaySlot = calendarInitProvider.getMicroStaySlot();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context is checked after super.onAttach, so getContext() returns the attached host.
        if (getContext() instanceof HotelGaTrackingProvider) {
            searchListener = ((HotelGaTrackingProvider) getContext()).getHotelGaTracking();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching, because the fragment manager adds the returned view itself.
        return LayoutInflater.from(getContext()).inflate(R.layout.calendar_fragment_search, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without arguments the fragment removes itself, and its fields stay unset.
        if (getArguments() == null) {
            dismissCalendar();
            return;
        }

        CalendarInitProvider calendarInitProvider = getArguments().getParcelable("calendar_opening_config");
        if (calendarInitProvider == null) {
            dismissCalendar();
            return;
        }

        copyFromProvider(calendarInitProvider);
        // Must follow copyFromProvider, because the tracker takes the copied dates and config.
        calendarTracker = new CalendarTracker(checkInDate, checkOutDate,
                roomsConfig, searchListener, calendarInitProvider.getTertiaryCode(), calendarInitProvider.getChildren());
        if (baseActivity instanceof SearchListenerProvider) {
            listener = ((SearchListenerProvider) baseActivity).getSearchDataProvider();
        }
        // Runs last because it needs the tracker, the listener and the copied fields.
        setupCalendarView(calendarInitProvider);
    }

    @Override
    public boolean requiresLogin() {
        // Always requires a logged-in user for this screen.
        return true;
    }

    @Override
    public String getScreenName() {
        return "Calendar Fragment";
    }
}
