/*
 * Drives a booking modification screen: it loads a booking through the interactor, shows its
 * details, lets the user edit dates, rooms, guests and room category, asks for price estimates and
 * submits the change. Results reach the UI through the LiveEvent streams and direct calls on the
 * bound HotelRoomSelectionView, the TransactionView and the LoadingController. Interactor replies
 * come back through the BookingModificationListener callbacks. These include onBookingLoaded,
 * onAvailabilityLoaded, onEstimateLoaded, onModificationEstimateLoaded, onCalendarLoaded,
 * onBookingModified and onRequestError. The edited state (checkInSearchDate, checkOutSearchDate,
 * selectedRoomsConfig, roomCategory) is compared against the booking's own values to decide what
 * changed. onBookingSelected must set the booking before start, bindView must run before any path
 * that touches view, and analytics events are sent on the BackgroundExecutor.
 */
package com.lormevan.consumer.booking.presenter;

import io.reactivex.disposables.Disposable;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.AvailabilityResponse;
import com.lormevan.consumer.api.model.Booking;
import com.lormevan.consumer.api.model.BookingAvailabilityParams;
import com.lormevan.consumer.api.model.BookingRoom;
import com.lormevan.consumer.api.model.GuestConfig;
import com.lormevan.consumer.api.model.Hotel;
import com.lormevan.consumer.api.model.RoomCategoryBooking;
import com.lormevan.consumer.api.model.RoomCategoryModel;
import com.lormevan.consumer.api.model.RoomLimitInfo;
import com.lormevan.consumer.api.model.RoomsConfig;
import com.lormevan.consumer.api.model.SearchDate;
import com.lormevan.consumer.api.model.SearchParams;
import com.lormevan.consumer.api.model.ServerErrorModel;
import com.lormevan.consumer.base.BasePresenter;
import com.lormevan.consumer.booking.model.AvailabilityCalendarData;
import com.lormevan.consumer.booking.model.AvailabilityCalendarItem;
import com.lormevan.consumer.booking.model.BookingModificationEstimateModel;
import com.lormevan.consumer.oyowizard.model.Faq;
import com.lormevan.consumer.booking.model.FaqData;
import com.lormevan.consumer.booking.model.ModificationInfo;
import com.lormevan.consumer.booking.model.RoomCategoryPriceData;
import com.lormevan.consumer.core.ga.models.GaDimensionMap;
import com.lormevan.consumer.hotel_v2.model.vm.AmenityVm;
import com.lormevan.consumer.hotel_v2.model.vm.RoomCategorySelectionVm;
import com.lormevan.consumer.hotel_v2.model.vm.RoomCategoryViewVm;
import com.lormevan.consumer.hotel_v2.model.vm.RoomCategoryVm;
import com.lormevan.consumer.hotel_v2.model.vm.RoomDateVm;
import com.lormevan.consumer.hotel_v2.model.vm.RoomRestrictionVm;
import com.lormevan.consumer.hotel_v2.model.vm.RoomViewDetailVm;
import com.lormevan.consumer.hotel_v2.model.vm.SelectedRoomCategoryVm;
import com.lormevan.consumer.ui.view.RoomCategoryView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AbConfigManager;
import unnamed.AppUtils;
import unnamed.UserModeUtils;
import unnamed.AppUtils2;
import unnamed.BackgroundExecutor;
import unnamed.BookingModificationInteractor;
import unnamed.BookingInfoVm;
import unnamed.BookingDetailsData;
import unnamed.BookingModificationPresenter;
import unnamed.BookingUtils;
import unnamed.CategoryData;
import unnamed.DateHolder;
import unnamed.DateSelectionListener;
import unnamed.DateUtils;
import unnamed.DisposableObserver2;
import unnamed.ErrorEventListener;
import unnamed.EcommerceAnalytics;
import unnamed.GuestConfigListener;
import unnamed.HotelRoomSelectionView;
import unnamed.HotelUtils;
import unnamed.AppInitFilteredDataSource;
import unnamed.LiveEvent;
import unnamed.LoadingController;
import unnamed.Logger2;
import unnamed.PaymentErrorModel;
import unnamed.PriceDetailsDialogModel;
import unnamed.PriceUtils;
import unnamed.RoomCategorySelectionListener;
import unnamed.RoomOptionsListener;
import unnamed.RoomSearchState;
import unnamed.RoomSearchStateBuilder;
import unnamed.RoomCategoryController;
import unnamed.StringUtils4;
import unnamed.Subscription;
import unnamed.ToggleSettings;
import unnamed.ToggleState;
import unnamed.TransactionView;
import unnamed.UserSession;
import unnamed.WidgetPayload2;
import unnamed.ResourceUtils;

public class BookingModificationPresenterImpl extends BasePresenter implements BookingModificationPresenter, BookingModificationInteractor.BookingModificationListener {
    /**
     * Screen-level view: receives retry requests, the RoomSearchState built by
     * loadRoomsAvailability and loading toggles.
     */
    public final TransactionView bookingView;
    /**
     * Every request passes this presenter as the listener, so each reply arrives on one of the
     * listener overrides below.
     */
    public final BookingModificationInteractor bookingApi;

    /**
     * Set first by onBookingSelected, whose invoice number start uses to fetch, then replaced by
     * the full booking in onBookingLoaded; its checkin, checkout, room list and roomCategory are
     * the baseline that every change check compares against.
     */
    public Booking booking;
    /**
     * Used for much more than spinners: payment error and category dialogs, price details,
     * sharing, and pushing updated booking details after a change.
     */
    public final LoadingController loadingController;
    /**
     * Each LiveEvent below is posted by this presenter and observed by the UI; the date streams
     * are exposed through the subscribe methods, the rest through their getters.
     */
    public final LiveEvent<WidgetPayload2> confirmModificationData = new LiveEvent<>();
    public final LiveEvent<BookingDetailsData> bookingDetailsData = new LiveEvent<>();
    public final LiveEvent<PriceDetailsDialogModel> priceDetailsData = new LiveEvent<>();
    public final LiveEvent<ToggleState> editStateData = new LiveEvent<>();
    public final LiveEvent<DateHolder> checkInDatesData = new LiveEvent<>();
    public final LiveEvent<DateHolder> checkOutDatesData = new LiveEvent<>();
    public final LiveEvent<RoomDateVm> roomDateData = new LiveEvent<>();

    /**
     * Reused holders: refreshCalendarDates replaces their date lists wholesale, and the check-out
     * holder also carries in its date field the first blocked date after the chosen check-in.
     */
    public final DateHolder checkInDisabledDates = new DateHolder();
    public final DateHolder checkOutDisabledDates = new DateHolder();
    /**
     * Grows across calendar pages through addData in onCalendarLoaded; it feeds the disabled date
     * lists, getNextAvailableDate and the paging decision in fetchCalendarIfNeeded.
     */
    public final AvailabilityCalendarData availabilityCalendar;

    /**
     * Accumulates the messages of status 9010 errors joined with a pipe, and is sent with the Done
     * Clicked event so that event records why earlier estimates failed.
     */
    public String estimateFailureReason = "";

    /**
     * Estimate of the full modification from onModificationEstimateLoaded; the price details
     * dialog and the confirm analytics read it.
     */
    public BookingModificationEstimateModel confirmEstimate;

    /**
     * Null until onAvailabilityLoaded; while null, buildRoomCategorySelection returns an empty
     * selection and fetchAvailabilityFor sends no estimate.
     */
    public AvailabilityResponse availabilityResponse;

    /**
     * Last selection built by buildRoomCategorySelection, overwritten on every call even when no
     * availability exists; onRoomCategoryTapped indexes its list by tapped position.
     */
    public RoomCategorySelectionVm roomCategorySelection;

    /**
     * Currently chosen category, starting from booking.roomCategory; a change is detected by
     * comparing its id with the booking's.
     */
    public RoomCategoryBooking roomCategory;
    /**
     * Created in loadRoomsAvailability; onAvailabilityLoaded later narrows its room limits and
     * reposts it, so that callback relies on this having been built.
     */
    public RoomDateVm roomDateVm;

    public SearchDate checkInSearchDate;
    public SearchDate checkOutSearchDate;
    /**
     * Set from onBookingSelected; onBookingLoaded posts details carrying it and only then resets
     * it to -1, so later detail posts carry -1.
     */
    public int bookingPosition;

    /**
     * originalRoomsConfig mirrors the booked rooms; selectedRoomsConfig is the working copy the
     * user edits, kept separate so edits never alter the baseline.
     */
    public RoomsConfig originalRoomsConfig;
    public RoomsConfig selectedRoomsConfig;

    /**
     * Single ToggleState instance mutated and reposted by start and the name-editing methods.
     */
    public ToggleState editState;

    /**
     * Null until the first modification estimate builds it in buildModificationAnalytics;
     * confirm-page events pass it as their dimensions.
     */
    public GaDimensionMap confirmEventParams;

    public HotelRoomSelectionView view;
    /**
     * Check-in date picked in the calendar; getSelectedDate fills it lazily from checkInSearchDate
     * and keeps it afterwards.
     */
    public Date selectedDate;
    /**
     * Per-category price estimate from onEstimateLoaded; getRoomCategoryPrice reads it to put
     * prices on the category list.
     */
    public BookingModificationEstimateModel categoryEstimate;

    /**
     * Set on every rooms config change; getRoomCount prefers it over the booking's count, so
     * calendar availability checks follow the edited room count.
     */
    public RoomsConfig pendingRoomsConfig;
    public final EcommerceAnalytics analytics = new EcommerceAnalytics();

    /**
     * Forwards the tapped category's image list to the view; handed to RoomSearchStateBuilder in
     * loadRoomsAvailability.
     */
    public final RoomCategoryView.ImageClickListener roomCategoryListener = new RoomCategoryView.ImageClickListener() {
        @Override
        public void onImagesClicked(List<String> imageList) {
            getViewOf(BookingModificationPresenterImpl.this).showTags(imageList);
        }
    };


    public BookingModificationPresenterImpl(TransactionView bookingView, BookingModificationInteractor bookingApi,
                                            LoadingController loadingController) {
        this.bookingView = bookingView;
        this.bookingApi = bookingApi;
        this.loadingController = loadingController;
        // Created here, so the calendar starts empty and the first fetchCalendarIfNeeded always
        // requests a page.
        availabilityCalendar = new AvailabilityCalendarData();
    }

    @Override
    public void bindView(HotelRoomSelectionView view) {
        this.view = view;
        view.showRoomOptions(new RoomOptionsListener() {
            @Override
            public void onOptionsChanged(int action, SearchDate checkInDate, SearchDate checkOutDate, boolean updateRoomsConfig,
                                         RoomsConfig roomsConfig, SelectedRoomCategoryVm selectedRoomCategoryVm) {
                // The action argument is ignored here: any options change goes straight to the
                // estimate flow in onDatesAndRoomsChanged.
                onDatesAndRoomsChanged(checkInDate, checkOutDate, updateRoomsConfig, roomsConfig, selectedRoomCategoryVm);
            }

            @Override
            public void onOptionsCleared() {
            }
        });
        this.view.setDateListener(new DateSelectionListener() {
            @Override
            public void onDateSelected(Date date) {
                onCheckInDateSelected(date);
            }
        });
        // Search requests from this controller go to onSearchResult, which may refetch
        // availability for new dates.
        this.view.showPromoInfo(new RoomCategoryController() {
            @Override
            public void onRoomCategoryRequested(int action, SearchDate checkInDate, SearchDate checkOutDate,
                                        RoomsConfig roomsConfig, SelectedRoomCategoryVm selectedRoomCategoryVm) {
                onSearchResult(action, checkInDate, checkOutDate, roomsConfig, selectedRoomCategoryVm);
            }
        });

        this.view.setRoomCategoryListener(new RoomCategorySelectionListener() {
            @Override
            public void onRoomCategorySelected(SelectedRoomCategoryVm selectedRoomCategoryVm) {
                onRoomCategoryTapped(selectedRoomCategoryVm);
            }
        });
        this.view.setRoomListener(new GuestConfigListener() {
            @Override
            public void onConfigChanged(RoomsConfig roomsConfig, SelectedRoomCategoryVm selectedRoomCategoryVm) {
                // The event params are built on the calling thread, where the presenter's fields
                // are read, and only the send is moved to the background executor; slot 205 gets
                // the room tag with the adult count and slot 45 the user id.
                if (roomsConfig.isAdultCountChange()) {
                    final GaDimensionMap params = getEventParamsOf(BookingModificationPresenterImpl.this);
                    params.putNonNullValue(205,
                            roomsConfig.getSelectedRoomTag() + ", Adult= " + roomsConfig.getSelectedAdultCount());
                    params.putNonNullValue(45, String.valueOf(UserSession.getInstance().getUserId()));
                    BackgroundExecutor.getExecutor().execute(() -> trackAdultChange(params));
                }
                // Runs for every config change, whether or not the adult count changed.
                onGuestConfigChanged(roomsConfig, selectedRoomCategoryVm);
            }

            private void trackAdultChange(GaDimensionMap params) {
                getAnalyticsOf(BookingModificationPresenterImpl.this).sendEvent("Booking modification page",
                        "Guest Count Change", "Adult Change", params);

            }
        });
        this.view.showError(new ErrorEventListener() {
            @Override
            public void onError(GaDimensionMap params, String action, int popularTagId) {
                // The booking reference goes into slot 25 only when it is non-empty, otherwise the
                // params keep whatever the caller put there.
                String bookingRef = getBookingReferenceOf(BookingModificationPresenterImpl.this);
                if (!StringUtils4.isEmpty(bookingRef)) {
                    params.putNonNullValue(25, bookingRef);
                }
                BackgroundExecutor.getExecutor().execute(() -> trackRoomEvent(action, popularTagId, params));
            }

            private void trackRoomEvent(String action, int popularTagId, GaDimensionMap params) {
                getAnalyticsOf(BookingModificationPresenterImpl.this).sendEvent("Room and Guests",
                        action, Integer.toString(popularTagId), params);
            }
        });
    }

    @Override
    public void start() {
        // Created only on the first start, hidden and disabled; later starts repost the existing
        // state unchanged.
        if (editState == null) {
            editState = new ToggleState();
            editState.enabled = false;
            editState.visible = false;
        }

        getEditStateData().post(editState);
        loadingController.showLoading(ResourceUtils.getString(R.string.loading_booking_details), false, false);
        // Requires booking to have been set by onBookingSelected; the reply arrives in
        // onBookingLoaded.
        bookingApi.fetchBooking(this, this.booking.invoiceNumber);

    }

    @Override
    public Disposable subscribeCheckInDates(DisposableObserver2<DateHolder> callback) {
        return checkInDatesData.subscribeWith(callback);
    }

    @Override
    public Disposable subscribeCheckOutDates(DisposableObserver2<DateHolder> callback) {
        return checkOutDatesData.subscribeWith(callback);
    }

    @Override
    public void onBookingSelected(Booking booking, int bookingPosition) {
        this.booking = booking;
        this.bookingPosition = bookingPosition;
        // The page-open event reads booking.isModifiable, so it reflects the booking passed here,
        // not the one loaded later.
        BackgroundExecutor.getExecutor().execute(() -> trackPageOpen());
    }

    @Override
    public void onBookingLoaded(Booking booking) {
        // A null booking asks the screen to retry and logs a NullPointerException message through
        // Logger2 without throwing.
        if (booking == null) {
            bookingView.onRetry();
            BackgroundExecutor.getExecutor().execute(() -> reportNullBooking());
            return;
        }

        this.booking = booking;
        loadingController.hideLoading();
        // loadBookingDates must run first: buildBookingDetails reads originalRoomsConfig and
        // refreshDoneEnabled reads the edited dates, config and category it fills in.
        loadBookingDates();
        getBookingDetailsData().post(buildBookingDetails());
        bookingPosition = -1;
        refreshDoneEnabled();
    }

    @Override
    public LiveEvent<BookingDetailsData> getBookingDetailsData() {
        return bookingDetailsData;
    }

    @Override
    public LiveEvent<ToggleState> getEditStateData() {
        return editStateData;
    }

    @Override
    public LiveEvent<RoomDateVm> getRoomDateData() {
        return roomDateData;
    }

    @Override
    public LiveEvent<WidgetPayload2> getConfirmModificationData() {
        return confirmModificationData;
    }

    @Override
    public LiveEvent<PriceDetailsDialogModel> getPriceDetailsData() {
        return priceDetailsData;
    }

    @Override
    public void onModificationEstimateLoaded(BookingModificationEstimateModel model) {
        // ensureModificationInfo has to run before showConfirmDetails so the synthesized price
        // change text is shown.
        ensureModificationInfo(model);
        confirmEstimate = model;
        loadingController.hideLoading();
        showConfirmDetails(confirmEstimate);
        // confirmEventParams is rebuilt before the page-open event is queued, so that event
        // carries this estimate's dimensions.
        buildModificationAnalytics();
        BackgroundExecutor.getExecutor().execute(() -> trackConfirmPageOpen());
    }

    @Override
    public void onBookingModified(Booking booking) {
        BackgroundExecutor.getExecutor().execute(() -> trackModificationSuccess());
        // Starts the app's version fetch after a successful change, as onGuestNameSubmitted also
        // does.
        AppInitFilteredDataSource.INSTANCE.startVersionFetch();

        // Pushes the booking returned by the server, with both flags true, unlike the name-only
        // update in onGuestNameSubmitted.
        loadingController.updateBookingDetails(booking, true, true);
        loadingController.refreshBookingView();
    }

    /** The guest alias request (the interactor's cancelBooking) reports the saved guest name here. */
    @Override
    public void onBookingCancelled(String bookingId) {
        onGuestNameSubmitted(bookingId);
    }

    @Override
    public void onRequestError(int status, ServerErrorModel errorModel,
                                    Map<String, Object> params) {
        loadingController.hideLoading();
        // Statuses 1002, 9012 and 9009 are tracked as estimate failures and shown as a payment
        // error carrying the server message and this booking's invoice number; errorModel must be
        // non-null on these paths.
        if (status == 1002 || status == 9012 || status == 9009) {
            trackEstimateFailure(params);
            PaymentErrorModel errorModel1 = new PaymentErrorModel();
            errorModel1.message = errorModel.message;
            errorModel1.invoiceNumber = booking.invoiceNumber;
            loadingController.showPaymentError(errorModel1);
            return;
        }

        switch (status) {
            // Status 9008 only asks the screen to retry.
            case 9008:
                bookingView.onRetry();
                break;

            // Status 9013 shows the same payment error and records a modification failure event;
            // that event falls back to fresh params when no confirm estimate has been built.
            case 9013:
                PaymentErrorModel errorModel1 = new PaymentErrorModel();
                errorModel1.message = errorModel.message;
                errorModel1.invoiceNumber = booking.invoiceNumber;
                loadingController.showPaymentError(errorModel1);
                BackgroundExecutor.getExecutor().execute(() -> trackModificationFailed(errorModel));

                break;

            // Status 9010 hides pricing in the room list, disables submit and appends the message
            // to estimateFailureReason; it reads availabilityResponse, so it expects availability
            // to have loaded. Any other status only hides the loader.
            case 9010:
                trackEstimateFailure(params);
                RoomCategoryViewVm roomCategoryViewVm = new RoomCategoryViewVm();
                roomCategoryViewVm.shouldShowPricingLoading = false;
                roomCategoryViewVm.shouldShowPricing = false;
                view.updateRoomCount(roomCategoryViewVm, availabilityResponse.getMinRoomCount(), availabilityResponse.getMaxRoomCount());
                view.setSubmitEnabled(false);
                estimateFailureReason = StringUtils4.joinWithSeparator(false, "|", estimateFailureReason,
                        errorModel.message);
                break;

            default:
                break;
        }
    }

    /**
     * Builds the confirmation payload from the estimate's dates and prices together with the
     * currently edited rooms config and category, posts it, and hides the confirmation loader.
     */
    public final void showConfirmDetails(BookingModificationEstimateModel model) {
        WidgetPayload2 payload2 = new WidgetPayload2();
        payload2.title = ResourceUtils.getString(R.string.confirm_your_modification);

        // Estimate dates arrive as yyyy-MM-dd and are shown as day name, day and month; nights are
        // counted between the two parsed calendars.
        SearchDate checkInDate = new SearchDate(model.checkin, "yyyy-MM-dd", "EEE, dd MMM");
        SearchDate checkOutDate = new SearchDate(model.checkout, "yyyy-MM-dd", "EEE, dd MMM");
        int nightCount = DateUtils.nightsBetween(checkInDate.getCalendar(), checkOutDate.getCalendar());

        BookingInfoVm confirmModel = new BookingInfoVm();
        confirmModel.modificationType = 1;
        confirmModel.name = booking.guestName;
        confirmModel.checkInDate = checkInDate.getShowDate();
        confirmModel.checkOutDate = checkOutDate.getShowDate();
        confirmModel.nights = ResourceUtils.getString(R.string.n_nights, nightCount);
        confirmModel.hotelImageUrl = booking.hotelImage;
        confirmModel.showEditName = true;
        confirmModel.hasPricing = true;
        // getHotelNames returns at least two names here: index 0 is the hotel name, index 1 the
        // secondary name.
        String[] hotelNames = BookingUtils.getHotelNames(this.booking);
        confirmModel.hotelName = hotelNames[0];
        confirmModel.oyoName = hotelNames[1];

        if (roomCategory != null) {
            confirmModel.roomLabel = roomCategory.name;
        }

        // Guest and room counts come from selectedRoomsConfig, not from the estimate, so they
        // match what the user picked.
        confirmModel.guestsInfo = "" + selectedRoomsConfig.getTotalGuestsCount();
        confirmModel.roomCount = "" + selectedRoomsConfig.getRoomCount();

        // Without price details no price or payable text is set.
        if (model.priceDetails != null) {
            confirmModel.priceInfo = StringUtils4.formatPrice(model.priceDetails.currencySymbol,
                    model.priceDetails.finalAmount);
            payload2.amountText = StringUtils4.formatPayable(model.priceDetails.currencySymbol,
                    model.priceDetails.payableAmount);
        }
        payload2.bookingInfo = confirmModel;


        // The increase text needs both price details and modification info; the message falls back
        // to an empty string when there is no additional info.
        if (model.priceDetails != null && (model.modificationInfo != null)) {
            payload2.amountIncreaseText = model.modificationInfo.priceChangeInfo;
            payload2.message = model.modificationInfo.additionalInfo != null ?
                    model.modificationInfo.additionalInfo.title : "";
        }
        // The increase banner is shown only when the increase text is non-empty, so a missing
        // modificationInfo hides it.
        payload2.showAmountIncrease = !TextUtils.isEmpty(payload2.amountIncreaseText);

        confirmModificationData.post(payload2);
        loadingController.hideConfirmLoading();
    }

    public final void loadBookingDates() {
        // Resets the edited dates and category to the booking's own values and rebuilds both room
        // configs from the booked room list; the selected config is a copy so later edits leave
        // the original intact.
        checkInSearchDate = new SearchDate(booking.checkin, "yyyy-MM-dd", "dd-MMM-yyyy");
        checkOutSearchDate = new SearchDate(booking.checkout, "yyyy-MM-dd", "dd-MMM-yyyy");
        roomCategory = booking.roomCategory;
        originalRoomsConfig = RoomsConfig.get(booking.bookingRoomList);
        selectedRoomsConfig = originalRoomsConfig.copy();
    }

    public final void ensureModificationInfo(BookingModificationEstimateModel model) {
        // With the BFF migration flag on, an estimate that has price details but no
        // modificationInfo gets one holding only priceChangeInfo, so the confirm screen and
        // analytics still see the price change text.
        if (AbConfigManager.getInstance().isBffBookingModifyMigrationEnable() && model.modificationInfo == null && model.priceDetails != null) {
            model.modificationInfo = new ModificationInfo();
            model.modificationInfo.priceChangeInfo = model.priceDetails.priceChangeInfo;
        }
    }

    /**
     * position selects the tab shown: 0 from onChangeDatesTapped, 1 from onCheckOutClicked, 2 from
     * onEditGuestsClicked; only position 2 fetches availability right away.
     */
    public void loadRoomsAvailability(int position) {
        Hotel hotel = booking.hotel;
        roomDateVm = new RoomDateVm();
        roomDateVm.roomLimitInfo = hotel.roomLimitInfo;

        // Both filters are on here, so only categories with enough rooms for the selected count
        // and enough occupancy for the guests are listed.
        RoomCategorySelectionVm roomCategorySelectionVm = buildRoomCategorySelection(true, true);
        roomDateVm.roomViewDetailVms = buildRoomViewDetails(availabilityResponse, roomCategorySelectionVm.roomCategoryViewVmMap);
        roomDateVm.minGuestsPerRoom = hotel.getMinPersonsPerRoom();
        roomDateVm.minRooms = hotel.getMinRoomCount();
        roomDateVm.maxRooms = hotel.getMaxRoomCount();
        roomDateVm.isWithMinMaxRestriction = hotel.hasMinMaxRoomRestriction();


        int selectedCategoryPosition = getSelectedCategoryPosition(roomCategorySelectionVm);
        roomDateVm.selectedRoomCategoryVm = buildSelectedCategory(selectedCategoryPosition);

        // For a stay already in progress the latest selectable check-in is today at midnight, so
        // check-in cannot move past today.
        if (booking.isCurrentStay()) {
            Calendar calendar = Calendar.getInstance();
            DateUtils.clearTime(calendar);
            roomDateVm.maxSelectableCheckInDate = calendar.getTime();
        }
        SearchParams searchParams = new SearchParams();
        // Dates and category are reset to the booking's values each time this opens, discarding
        // earlier date and category edits; selectedRoomsConfig is not reset here.
        checkInSearchDate = new SearchDate(booking.checkin, "yyyy-MM-dd", "dd-MMM-yyyy");
        checkOutSearchDate = new SearchDate(booking.checkout, "yyyy-MM-dd", "dd-MMM-yyyy");
        roomCategory = booking.roomCategory;
        searchParams.setDates(checkInSearchDate.copy(), checkOutSearchDate.copy());
        searchParams.setRoomsConfig(originalRoomsConfig.copy());
        searchParams.isEarlyCheckIn = booking.guaranteedEarlyCheckInOpted;

        RoomSearchStateBuilder roomStateBuilder = new RoomSearchStateBuilder();
        // The state is built from copies of the original dates and rooms config so the builder
        // cannot change the presenter's own objects; type 2 and the nulls are passed as they
        // stand.
        RoomSearchState state = roomStateBuilder.build(checkInSearchDate.copy(),
                checkOutSearchDate.copy(), originalRoomsConfig.copy(), booking.guaranteedEarlyCheckInOpted,
                roomDateVm, null, roomCategorySelectionVm, roomCategoryListener, 2, null);
        // Without a state nothing is shown, no availability or calendar is requested and the Done
        // state is not refreshed.
        if (state == null) {
            return;
        }

        bookingView.showItem(position, state);

        if (position == 2) {
            loadingController.showRoomLoading();
            // The availability request uses the original rooms config and current category; the
            // reply arrives in onAvailabilityLoaded.
            bookingApi.fetchAvailability(this, new BookingAvailabilityParams(booking.hotel.id,
                    booking.invoiceNumber, checkInSearchDate.getDate(),
                    checkOutSearchDate.getDate(), originalRoomsConfig.getInApiFormat(),
                    UserModeUtils.getUserMode(), booking.couponCode, roomCategory.id, booking.bundleId, getTotalGuestsCount()));
        } else {
            bookingView.setLoading(true);
            view.setRefreshing(false);
        }

        // Done is recomputed because the dates and category were just reset, then the calendar is
        // paged if its range is short.
        refreshDoneEnabled();
        fetchCalendarIfNeeded();

    }

    /**
     * Requires roomCategory to be non-null; the label is the category name set into the
     * category_room string.
     */
    public final SelectedRoomCategoryVm buildSelectedCategory(int selectedCategoryPosition) {
        SelectedRoomCategoryVm categoryVm = new SelectedRoomCategoryVm();
        categoryVm.id = roomCategory.id;
        categoryVm.label = ResourceUtils.getString(R.string.category_room, roomCategory.name);
        categoryVm.name = roomCategory.name;
        categoryVm.position = selectedCategoryPosition;
        return categoryVm;
    }

    /**
     * Returns the selected config's guest total, or 1 when there is no selected config.
     */
    public final int getTotalGuestsCount() {
        if (selectedRoomsConfig == null) {
            if (originalRoomsConfig == null) {
                return 1;
            }
            originalRoomsConfig.getTotalGuestsCount();
            return 1;
        }
        return selectedRoomsConfig.getTotalGuestsCount();
    }

    public final void fetchAvailabilityFor(RoomsConfig roomsConfig) {
        // The config is stored even when no availability exists yet, so a later
        // onAvailabilityLoaded estimates for it.
        selectedRoomsConfig = roomsConfig;
        if ((availabilityResponse == null) || (availabilityResponse.roomCategories == null)) {
            return;
        }
        // Collects every category id from the response, not only the listed ones; they are used
        // only by the non-migrated request.
        String[] roomCategoriesIds = new String[availabilityResponse.roomCategories.size()];
        int index = 0;
        for (RoomCategoryModel model : availabilityResponse.roomCategories) {
            roomCategoriesIds[index++] = String.valueOf(model.id);
        }

        // Switches the room list to a pricing spinner until an estimate arrives.
        RoomCategoryViewVm roomCategoryViewVm = new RoomCategoryViewVm();
        roomCategoryViewVm.shouldShowPricingLoading = true;
        view.updateRoomCount(roomCategoryViewVm, availabilityResponse.getMinRoomCount(),
                availabilityResponse.getMaxRoomCount());
        // The migrated path stamps booking room ids onto the config first and estimates only the
        // current category with its last flag false; the other path estimates all categories by
        // invoice number.
        if (AbConfigManager.getInstance().isBffBookingModifyMigrationEnable()) {
            assignGuestIds(roomsConfig);
            bookingApi.estimatePricing(this, String.valueOf(booking.id), roomsConfig, checkInSearchDate.getDate("yyyy-MM-dd"),
                    checkOutSearchDate.getDate("yyyy-MM-dd"), String.valueOf(roomCategory.id), false);
        } else {
            bookingApi.estimatePricingForGuests(this, booking.invoiceNumber, roomsConfig,
                    checkInSearchDate.getDate("yyyy-MM-dd"), checkOutSearchDate.getDate("yyyy-MM-dd"), roomCategoriesIds);
        }
    }

    public final void onRoomsConfigChanged(RoomsConfig roomsConfig) {
        // The comparison uses getRoomCount before pendingRoomsConfig is replaced. Example: a
        // one-room booking with no pending config gives 1; picking two rooms differs, so the
        // pending copy is stored and the disabled calendar dates are recomputed for two rooms.
        // With an equal count only the pending copy is updated.
        if (getRoomCount() == roomsConfig.getRoomCount()) {
            pendingRoomsConfig = roomsConfig.copy();
        } else {
            pendingRoomsConfig = roomsConfig.copy();
            refreshCalendarDates();
        }

        // Stored as a copy before the Done check; fetchAvailabilityFor then stores the argument
        // itself again.
        selectedRoomsConfig = roomsConfig.copy();
        refreshDoneEnabled();

        fetchAvailabilityFor(roomsConfig);
    }


    public final RoomCategoryBooking findRoomCategory(List<RoomCategoryModel> roomCategories, int categoryId) {
        // Linear search by id; returns a new booking category holding only id and name, or null
        // when the id is absent.
        for (RoomCategoryModel roomCategory : roomCategories) {
            if (roomCategory.id == categoryId) {
                RoomCategoryBooking categoryBooking = new RoomCategoryBooking();
                categoryBooking.id = categoryId;
                categoryBooking.name = roomCategory.name;
                return categoryBooking;
            }
        }

        return null;
    }

    /**
     * Returns an empty string when the id is not positive and the invoice number is empty.
     * Example: id 0 with invoice number X gives X.
     */
    public final String getBookingReference() {
        //prefer the booking id over the invoice number
        if (booking.id > 0) {
            return String.valueOf(booking.id);
        } else if (!StringUtils4.isEmpty(booking.invoiceNumber)) {
            return booking.invoiceNumber;
        }

        return "";
    }

    @Override
    public void onAvailabilityLoaded(AvailabilityResponse response) {
        // The response becomes the shared availability for all later category and estimate work;
        // its min and max room counts are computed once and copied onto the hotel.
        availabilityResponse = response;
        availabilityResponse.updateMinMaxRoomCount();
        booking.hotel.setDataFromAvailability(availabilityResponse);

        RoomLimitInfo roomLimitInfo = availabilityResponse.roomLimitInfo;
        // A room limit from the server narrows the room picker: it replaces roomDateVm's limit and
        // max rooms and reposts it. roomDateVm must exist, so loadRoomsAvailability has to run
        // before this reply.
        if (roomLimitInfo != null) {
            roomDateVm.roomLimitInfo = roomLimitInfo;
            roomDateVm.maxRooms = roomLimitInfo.roomsAllowed;
            getRoomDateData().post(roomDateVm);
        }

        RoomCategoryViewVm roomViewVm = new RoomCategoryViewVm();
        // The category list is rebuilt with both filters and shown with pricing still loading,
        // then the estimate for the current rooms config is requested.
        RoomCategorySelectionVm roomCategorySelectionVm = buildRoomCategorySelection(true, true);
        int position = getSelectedCategoryPosition(roomCategorySelectionVm);
        roomViewVm.selectedRoomCategoryVm = buildSelectedCategory(position);
        roomViewVm.roomCategorySelectionVm = roomCategorySelectionVm;
        roomViewVm.roomViewDetailVms = buildRoomViewDetails(availabilityResponse,
                roomCategorySelectionVm.roomCategoryViewVmMap);
        roomViewVm.shouldShowPricingLoading = true;
        view.updateRoomCategory(roomViewVm, availabilityResponse.getMinRoomCount(),
                availabilityResponse.getMaxRoomCount());
        fetchAvailabilityFor(selectedRoomsConfig);
        bookingView.setLoading(true);
        loadingController.hideLoading();

    }

    /**
     * Build the list of room models which are to be shown to the user based on
     * availability and room occupancy restriction.
     */
    public final RoomCategorySelectionVm buildRoomCategorySelection(boolean checkAvailability,
                                                                    boolean checkOccupancy) {
        RoomCategorySelectionVm roomCategorySelectionVm = new RoomCategorySelectionVm();
        // Stored before the null check, so even an empty selection replaces the previous one.
        this.roomCategorySelection = roomCategorySelectionVm;

        if (availabilityResponse == null) {
            return roomCategorySelectionVm;
        }

        roomCategorySelectionVm.title = ResourceUtils.getString(R.string.select_room_type);

        // Day count between the edited dates feeds the nights part of the subtitle.
        int days = DateUtils.daysBetween(checkInSearchDate.getDate(),
                checkOutSearchDate.getDate(), "yyyy-MM-dd");

        int guests = selectedRoomsConfig.getAdultsCount();
        int children = selectedRoomsConfig.getChildrenCount();
        roomCategorySelectionVm.title = ResourceUtils.getString(R.string.select_room_type);
        // Subtitle example: 2 adults, no children and 3 nights give the adult text followed by the
        // three-night text; the child part appears only when children are above zero.
        roomCategorySelectionVm.subTitle = AppUtils.getAdultCountText(guests)
                + (children <= 0 ? "" : ", " + ResourceUtils.getQuantityString(R.plurals.child_count_cap, children, children))
                + ", " + ResourceUtils.getQuantityString(R.plurals.night_count_small, days, days);

        //set room config
        roomCategorySelectionVm.roomsConfig = selectedRoomsConfig.copy();

        List<RoomCategoryVm> roomCategoryVmList = new ArrayList<RoomCategoryVm>();
        Map<Integer, RoomCategoryVm> roomCategoryViewVmMap = new ArrayMap<Integer, RoomCategoryVm>();
        int totalGuests = selectedRoomsConfig.getTotalGuestsCount();

        roomCategorySelectionVm.roomCategoryVmList = roomCategoryVmList;
        roomCategorySelectionVm.roomCategoryViewVmMap = roomCategoryViewVmMap;


        // Categories are kept in response order after three filters, and each kept one gets a
        // position equal to its list index.
        for (RoomCategoryModel roomCategoryModel : availabilityResponse.roomCategories) {
            // availableRooms is the minOfList result floored at 0; a category with none is always
            // skipped. Example: if minOfList gives 1 and 2 rooms are selected, the category is
            // dropped when checkAvailability is true but kept when it is false, as in
            // onEstimateLoaded.
            int availableRooms = Math.max(0, AppUtils2.minOfList(roomCategoryModel.availableRooms));
            if (availableRooms == 0) {
                continue;
            }

            if (checkAvailability && availableRooms < selectedRoomsConfig.getRoomCount()) {
                continue;
            }

            // A max occupancy of 0 or less means no limit. Example: a limit of 4 with 5 guests in
            // total drops the category when checkOccupancy is on.
            if (checkOccupancy && roomCategoryModel.maxOccupancyAllowed > 0 &&
                    roomCategoryModel.maxOccupancyAllowed < totalGuests) {
                continue;
            }


            // Null when there is no category estimate, no entry for this id or the entry failed,
            // leaving the price text unset.
            RoomCategoryPriceData priceData = getRoomCategoryPrice(roomCategoryModel.id);

            RoomCategoryVm roomViewVm = new RoomCategoryVm();
            roomViewVm.id = roomCategoryModel.id;
            roomViewVm.name = roomCategoryModel.name;
            roomViewVm.title = ResourceUtils.getString(R.string.category_room, roomCategoryModel.name);


            if (roomCategoryModel.roomSize != null) {
                roomViewVm.size = roomCategoryModel.roomSize;
            }

            roomViewVm.images = roomCategoryModel.images;
            roomViewVm.amenityVms = HotelUtils.convertAmenities(roomCategoryModel.restrictedAmenities);

            // Only the first room view adds an amenity, appended after the restricted amenities.
            if (!AppUtils2.isNullOrEmptyCollection(roomCategoryModel.roomViews)) {
                AmenityVm viewVm = roomCategoryModel.roomViews.get(0).getRoomViewAmienityVm();
                roomViewVm.amenityVms.add(viewVm);
            }
            roomViewVm.oneLiner = roomCategoryModel.categoryOneLiner;

            if (priceData != null) {
                //format price data to show in the ui
                String priceText;
                // A server display amount wins; otherwise the price is the amount minus a positive
                // discount. Example: 2000 with discount 300 shows 1700; a discount of 0 or below
                // leaves 2000.
                if (StringUtils4.isEmpty(priceData.displayAmount)) {
                    int price = priceData.amount - (priceData.discount > 0 ? priceData.discount : 0);
                    priceText = StringUtils4.formatAmount(booking.hotel.currencySymbol,
                            price);
                } else {
                    priceText = priceData.displayAmount;
                }

                roomViewVm.priceText = priceText;
            }

            roomViewVm.availableRooms = availableRooms;
            // Position is the map size before insertion, which equals the list index as long as
            // ids are distinct; onRoomCategoryTapped relies on that match. A repeated id would not
            // grow the map, so later positions would fall behind the list.
            roomViewVm.position = roomCategoryViewVmMap.size();

            roomCategoryVmList.add(roomViewVm);
            roomCategoryViewVmMap.put(roomViewVm.id, roomViewVm);

        }

        return roomCategorySelectionVm;
    }

    /**
     * Build the list of room details which are to be shown on top of the room detail vm
     *
     * @param response           Response from availability api
     */
    public final List<RoomViewDetailVm> buildRoomViewDetails(AvailabilityResponse response,
                                                             Map<Integer, RoomCategoryVm> availableRoomModelsMap) {
        // Returns one entry per listed category, in response order.
        List<RoomViewDetailVm> roomViewDetailVms = new ArrayList<RoomViewDetailVm>();

        //nothing to process
        if (AppUtils2.isNullOrEmptyMap(availableRoomModelsMap) || response == null
                || AppUtils2.isNullOrEmptyCollection(response.roomCategories)) {
            // With nothing listed the result is a single entry using the hotel's max persons per
            // room for both limits, so the picker always has at least one entry.
            RoomViewDetailVm roomViewDetailVm = new RoomViewDetailVm();
            roomViewDetailVm.visibleMaxGuestsPerRoom = booking.hotel.getMaxPersonsPerRoom();
            roomViewDetailVm.maxGuestsPerRoom = booking.hotel.getMaxPersonsPerRoom();
            roomViewDetailVms.add(roomViewDetailVm);
            return roomViewDetailVms;
        }

        for (RoomCategoryModel roomCategory : response.roomCategories) {
            if (!availableRoomModelsMap.containsKey(roomCategory.id)) {
                continue;
            }

            RoomViewDetailVm roomDetailVm = new RoomViewDetailVm();
            RoomRestrictionVm roomRestrictionVm = null;

            // Per-category occupancy applies only when the hotel has no min/max room restriction
            // and the category sets a positive limit; the visible limit still shows the hotel's
            // value while the real limit is the category's.
            if (!booking.hotel.hasMinMaxRoomRestriction() && roomCategory.maxOccupancyAllowed > 0) {
                roomRestrictionVm = new RoomRestrictionVm();
                //for hotels which has no min/max room restriction we need to show maxPersonsConfig
                roomDetailVm.visibleMaxGuestsPerRoom = booking.hotel.getMaxPersonsPerRoom();
                roomDetailVm.maxGuestsPerRoom = roomCategory.maxOccupancyAllowed;
                roomRestrictionVm.canSelectChildren = true;
                // A one-guest limit also adds the single-occupancy message; in the else branch the
                // restriction stays null and both limits use the hotel's value.
                if (roomDetailVm.maxGuestsPerRoom == 1) {
                    roomRestrictionVm.occupancyMessage =
                            ResourceUtils.getString(R.string.single_occupancy_room_desc);
                }
            } else {
                roomDetailVm.visibleMaxGuestsPerRoom = booking.hotel.getMaxPersonsPerRoom();
                roomDetailVm.maxGuestsPerRoom = booking.hotel.getMaxPersonsPerRoom();
            }

            roomDetailVm.roomRestrictionVm = roomRestrictionVm;
            roomViewDetailVms.add(roomDetailVm);
        }

        return roomViewDetailVms;
    }

    public void onCheckInDateSelected(Date date) {
        selectedDate = date;
        // The first blocked date after the new check-in becomes the check-out holder's date, which
        // bounds how far check-out can go; null means no bound.
        Date nextAvailableDate = getNextAvailableDate();
        checkOutDisabledDates.date = nextAvailableDate;
        checkOutDatesData.post(checkOutDisabledDates);
    }

    /**
     * Returns the first calendar date after the selected check-in that does not have
     * enough rooms for the current room count, or null if there is none.
     */
    public final Date getNextAvailableDate() {
        // The loop walks the calendar in stored order and returns the first blocked date strictly
        // after check-in. Example: with 2 rooms and items of 3, 1 and 0 rooms on three days,
        // choosing the first day returns the second day; a blocked date equal to check-in is
        // skipped.
        Date selectedDate = getSelectedDate();

        int roomsCount = getRoomCount();
        List<AvailabilityCalendarItem> data = availabilityCalendar.getData();
        for (AvailabilityCalendarItem item : data) {
            if (roomsCount <= item.availableRooms) {
                continue;
            }

            Date date = DateUtils.parseDate(item.date, "yyyy-MM-dd");
            if (selectedDate.before(date)) {
                return date;
            }
        }

        return null;
    }

    public final Date getSelectedDate() {
        // Parsed from the edited check-in only once; after that the stored date is kept until a
        // calendar pick replaces it.
        if (selectedDate == null) {
            selectedDate = DateUtils.parseDate(checkInSearchDate.getDate(), "yyyy-MM-dd");
        }

        return selectedDate;
    }

    @Override
    public void onCheckOutClicked() {
        loadRoomsAvailability(1);
        BackgroundExecutor.getExecutor().execute(() -> trackCheckOutClicked());
    }

    @Override
    public void onEditGuestsClicked() {
        loadRoomsAvailability(2);
        BackgroundExecutor.getExecutor().execute(() -> trackEditGuestsClicked());
    }

    @Override
    public void onChangeDatesTapped(boolean isCtaClick) {
        // isCtaClick only chooses the analytics label: CTA clicked or check In.
        loadRoomsAvailability(0);
        BackgroundExecutor.getExecutor().execute(() -> trackChangeDatesClicked(isCtaClick));
    }

    public void onGuestConfigChanged(RoomsConfig changedConfig,
                                     SelectedRoomCategoryVm selectedRoomCategoryVm) {
        // The selected category argument is not used; only the rooms config drives the update.
        onRoomsConfigChanged(changedConfig);
    }

    public void onSearchResult(int action, SearchDate checkInDate, SearchDate checkOutDate,
                               RoomsConfig roomsConfig, SelectedRoomCategoryVm selectedRoomCategoryVm) {
        // Action 2 refetches availability only when none has loaded yet or the requested dates
        // differ from the edited ones, using the selected category id when present and the current
        // one otherwise. It then stores copies of the new config and dates and recomputes Done.
        if (action == 2) {
            view.setRefreshing(true);
            if (availabilityResponse == null || !checkInDate.equals(checkInSearchDate)
                    || !checkOutDate.equals(checkOutSearchDate)) {
                loadingController.showLoading("", false, false);
                String checkInDateInString = checkInDate.getDate();
                String checkoutDateInString = checkOutDate.getDate();
                BookingAvailabilityParams params = new BookingAvailabilityParams(booking.hotel.id,
                        booking.invoiceNumber, checkInDateInString,
                        checkoutDateInString, roomsConfig.getInApiFormat(), UserModeUtils.getUserMode(),
                        booking.couponCode, selectedRoomCategoryVm != null ?
                        selectedRoomCategoryVm.id : roomCategory.id, booking.bundleId, getTotalGuestsCount());
                bookingApi.fetchAvailability(this, params);
            }
            selectedRoomsConfig = roomsConfig.copy();
            checkInSearchDate = checkInDate.copy();
            checkOutSearchDate = checkOutDate.copy();
            refreshDoneEnabled();
        } else if (action == 0) {
            view.setRefreshing(false);
        } else if (action == 1) {
            view.setRefreshing(false);
        }

        BackgroundExecutor.getExecutor().execute(() -> trackRoomAndGuestsOpen());
    }

    public void onDatesAndRoomsChanged(SearchDate checkInDate, SearchDate checkOutDate, boolean applied,
                                       RoomsConfig roomsConfig, SelectedRoomCategoryVm selectedRoomCategoryVm) {
        // The new dates and rooms config are stored before the check, so they stay even when
        // nothing changed.
        checkInSearchDate = checkInDate.copy();
        checkOutSearchDate = checkOutDate.copy();
        selectedRoomsConfig = roomsConfig.copy();
        // When dates, rooms config and category all match the booking, no estimate is requested
        // and the loader is not shown; selectedRoomCategoryVm must be non-null.
        if (checkInSearchDate.getDate().equals(booking.checkin)
                && checkOutSearchDate.getDate().equals(booking.checkout)
                && originalRoomsConfig.equals(selectedRoomsConfig)
                && booking.roomCategory.id == selectedRoomCategoryVm.id) {
            return;
        }

        // A changed category is resolved from the loaded availability, so availabilityResponse
        // must be set; an id missing from it leaves roomCategory null.
        if (roomCategory.id != selectedRoomCategoryVm.id) {
            roomCategory = findRoomCategory(availabilityResponse.roomCategories, selectedRoomCategoryVm.id);
        }
        loadingController.showLoading("", false, false);
        BackgroundExecutor.getExecutor().execute(() -> trackDoneClicked());
        // The migrated path passes true as the last argument, where fetchAvailabilityFor passes
        // false; the other path sends a dedicated modification estimate by invoice number.
        if (AbConfigManager.getInstance().isBffBookingModifyMigrationEnable()) {
            assignGuestIds(selectedRoomsConfig);
            bookingApi.estimatePricing(this, String.valueOf(booking.id), selectedRoomsConfig, checkInSearchDate.getDate("yyyy-MM-dd"),
                    checkOutSearchDate.getDate("yyyy-MM-dd"), String.valueOf(roomCategory.id), true);
        } else {
            bookingApi.estimateModificationPricing(this, booking.invoiceNumber, selectedRoomsConfig, checkInSearchDate.getDate("yyyy-MM-dd"),
                    checkOutSearchDate.getDate("yyyy-MM-dd"), String.valueOf(roomCategory.id));
        }
    }

    /**
     * Copies booking room ids onto the config by position and sets 0 on rooms beyond the booked
     * ones. Example: booked room ids 11 and 12 with a three-room config give 11, 12 and 0; a
     * one-room config gets 11 and the loop stops at index 1.
     */
    public final void assignGuestIds(RoomsConfig roomsConfig) {
        if (booking == null || booking.bookingRoomList == null) {
            return;
        }
        int index = 0;
        for (BookingRoom bookingRoom : booking.bookingRoomList) {
            if (!roomsConfig.isGuestPresentForRoom(index)) {
                break;
            }
            roomsConfig.getGuestConfig(index).id = bookingRoom.id;
            index++;
        }

        while (roomsConfig.isGuestPresentForRoom(index)) {
            roomsConfig.getGuestConfig(index).id = 0;
            index++;
        }
    }

    @Override
    public void onModifyRequested(String name) {
        loadingController.showLoading(ResourceUtils.getString(R.string.modifying_booking), false, false);
        // Sends the new guest name with the whole booking.
        bookingApi.modifyGuestName(this, name, booking);
    }

    @Override
    public void onConfirmModification() {
        // Only changed fields are added, so an untouched field is left out of the request.
        JSONObject params = new JSONObject();

        try {
            // A changed check-in is omitted for a stay already in progress.
            if (!checkInSearchDate.getDate().equals(booking.checkin) && !booking.isCurrentStay()) {
                params.put("checkin", checkInSearchDate.getDate());
            }

            if (!checkOutSearchDate.getDate().equals(booking.checkout)) {
                params.put("checkout", checkOutSearchDate.getDate());
            }

            // Doubles include triple-occupancy rooms and extra counts the triples. Example: rooms
            // holding 1, 2 and 3 guests give single 1, double 2, extra 1, plus one guests_config
            // entry per room.
            if (!originalRoomsConfig.equals(selectedRoomsConfig)) {
                int singleRoomCount = selectedRoomsConfig.getRoomsWithOccupancy(1);
                int tripleRoomCount = selectedRoomsConfig.getRoomsWithOccupancy(3);
                int doubleRoomCount = selectedRoomsConfig.getRoomsWithOccupancy(2) + tripleRoomCount;
                params.put("single", singleRoomCount);
                params.put("double", doubleRoomCount);
                params.put("extra", tripleRoomCount);

                JSONArray guestConfigs = new JSONArray();
                for (int i = 0; i < selectedRoomsConfig.getRoomCount(); i++) {
                    GuestConfig selectedGuestConfig = selectedRoomsConfig.getGuestConfig(i);
                    JSONObject selectedGuestConfigJson = new JSONObject();

                    selectedGuestConfigJson.put("adults", selectedGuestConfig.adults);
                    selectedGuestConfigJson.put("children", selectedGuestConfig.children);
                    selectedGuestConfigJson.put("guests",
                            selectedGuestConfig.adults + selectedGuestConfig.children);
                    guestConfigs.put(selectedGuestConfigJson);
                }

                params.put("guests_config", guestConfigs);
            }

            if (booking.roomCategory.id != roomCategory.id) {
                params.put("room_category_id", roomCategory.id);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        loadingController.showLoading(ResourceUtils.getString(R.string.modifying_booking), false, false);
        bookingApi.modifyBooking(this, booking.invoiceNumber, params);
        BackgroundExecutor.getExecutor().execute(() -> trackConfirmClicked());
    }

    @Override
    public void onEditNameClicked() {
        // Entering name edit makes the field editable but hides the submit control until
        // onGuestNameChanged sees a real change.
        editState.visible = false;
        editState.enabled = true;
        getEditStateData().post(editState);
        BackgroundExecutor.getExecutor().execute(() -> trackEditNameClicked());
    }

    @Override
    public void onGuestNameChanged(String name) {
        editState.enabled = true;
        // Submit shows only for a non-empty name that differs from the current guest name.
        editState.visible = !TextUtils.isEmpty(name) && !name.equals(booking.guestName);
        getEditStateData().post(editState);
    }

    @Override
    public void onGuestNameSubmitted(String name) {
        // An empty name is ignored with no UI update.
        if (name.length() == 0) {
            return;
        }
        // Details are built from the booking and then given the new name, so the posted details
        // and the booking agree.
        BookingDetailsData details = buildBookingDetails();
        booking.guestName = name;
        loadingController.hideLoading();
        details.guestName = name;
        AppInitFilteredDataSource.INSTANCE.startVersionFetch();

        getBookingDetailsData().post(details);

        loadingController.updateBookingDetails(booking, true, false);
        BackgroundExecutor.getExecutor().execute(() -> trackNameChanged());
    }

    public void onCouponChanged(String couponCode) {
    }

    @Override
    public void onPaymentInfoClicked(int status, boolean amountFailed) {
        // Opens only after a modification estimate with price details; otherwise the tap does
        // nothing.
        if (confirmEstimate != null && confirmEstimate.priceDetails != null) {
            PriceDetailsDialogModel dialogModel = new PriceDetailsDialogModel();
            dialogModel.title = ResourceUtils.getString(R.string.pricing_details);
            dialogModel.breakdown =
                    PriceUtils.formatEstimate(confirmEstimate, true);
            dialogModel.showBreakdown = false;
            dialogModel.amountText = StringUtils4.formatPrice(confirmEstimate.priceDetails.currencySymbol,
                    confirmEstimate.priceDetails.payableAmount);
            dialogModel.balanceLabel = ResourceUtils.getString(R.string.balance_amount);
            getPriceDetailsData().post(dialogModel);
            loadingController.showPriceDetails();

        }
    }

    @Override
    public void onDetailsRequested() {
        shareBookingDetails();
    }

    @Override
    public void onEditStarted() {
        // Resets rooms config and category to the booking's values; the edited dates are left as
        // they are.
        selectedRoomsConfig = originalRoomsConfig.copy();
        roomCategory = booking.roomCategory;
    }

    @Override
    public void onFaqClicked(int position) {
        GaDimensionMap gaDimensionMap = new GaDimensionMap();
        // Slot 49 gets the FAQ position and slot 25 the numeric booking id.
        gaDimensionMap.putNonNullValue(49, position);
        gaDimensionMap.putNonNullValue(25, booking.id);
        BackgroundExecutor.getExecutor().execute(() -> trackFaqClicked(gaDimensionMap));
    }

    public String getScreenName() {
        return "Booking modification page";
    }

    public final void shareBookingDetails() {
        loadingController.shareContent(BookingUtils.createBookingPageRequest(booking, getScreenName()));
    }

    /**
     * Enabled when any one of check-in, check-out, rooms config or category differs from the
     * booking; view, the edited dates, both configs and roomCategory must be set.
     */
    public final void refreshDoneEnabled() {
        view.setSubmitEnabled(!checkInSearchDate.getDate().equals(booking.checkin)
                || !checkOutSearchDate.getDate().equals(booking.checkout)
                || !originalRoomsConfig.equals(selectedRoomsConfig) ||
                booking.roomCategory.id != roomCategory.id);
    }

    @Override
    public void showRoomConfigDialog(int position) {
        CategoryData categoryData = new CategoryData();
        // Position 0 lists the booked rooms through BookingUtils; any other position lists one
        // item per selected room, labelled with the current category name.
        if (position == 0) {
            categoryData.name = originalRoomsConfig.toRoomConfigString();
            categoryData.items = BookingUtils.buildRoomInfoList(booking, null);
        } else {
            categoryData.name = selectedRoomsConfig.toRoomConfigString();
            categoryData.items = new ArrayList<>();

            for (int i = 0; i < selectedRoomsConfig.getRoomCount(); i++) {
                GuestConfig guestConfig = selectedRoomsConfig.getGuestConfig(i);
                ToggleSettings item = new ToggleSettings();
                item.label = roomCategory.name;

                // Example: 2 adults and 1 child give the two-adult text followed by the one-child
                // text; the child part is left out when there are no children.
                item.description = ResourceUtils.getQuantityString(R.plurals.adult_count_cap, guestConfig.adults,
                        String.valueOf(guestConfig.adults))
                        + (guestConfig.children <= 0 ? "" : ", " + ResourceUtils.getQuantityString(R.plurals.child_count_cap,
                        guestConfig.children, String.valueOf(guestConfig.children)));
                categoryData.items.add(item);
            }
        }

        loadingController.showCategoryData(categoryData);
    }

    public String getCheckInTimeText() {
        String checkInTime;
        // An expected check-in range keeps the part before its first hyphen; example: 11:00
        // AM-12:00 PM gives 11:00 AM. Otherwise the hotel's formatted time is used, or an empty
        // string without a hotel.
        if (!StringUtils4.isEmpty(booking.expectedCheckinTime)) {
            checkInTime = booking.expectedCheckinTime.split("-")[0];
        } else {
            Hotel hotel = booking.hotel;
            checkInTime = hotel != null ? hotel.formattedCheckinTime : "";
        }
        return ResourceUtils.getString(R.string.check_in_from_onwards, formatTime(checkInTime));
    }

    public String getCheckOutTimeText() {
        Hotel hotel = booking.hotel;
        return ResourceUtils.getString(R.string.check_out_onwards,
                formatTime(hotel != null ? hotel.formattedCheckoutTime : ""));
    }

    public final String formatTime(String time) {
        // Converts hh:mm aa to h aa, for example 02:00 PM to 2 PM; an empty time stays empty.
        if (!TextUtils.isEmpty(time)) {
            return DateUtils.reformat(time, "hh:mm aa", "h aa");
        }
        return "";
    }

    public final BookingDetailsData buildBookingDetails() {
        // Describes the booking as booked, never the edited values; originalRoomsConfig must
        // already be filled by loadBookingDates.
        BookingDetailsData details = new BookingDetailsData();
        details.isModifiable = booking.isModifiable;
        details.title = ResourceUtils.getString(R.string.modify_your_booking);
        details.hotelImage = booking.hotelImage;
        String[] hotelNames = BookingUtils.getHotelNames(booking);
        details.hotelName = hotelNames[0];
        details.cityName = hotelNames[1];
        details.guestName = booking.guestName;
        SearchDate checkInDate = new SearchDate(booking.checkin, "yyyy-MM-dd", "EEE, dd MMM");
        SearchDate checkOutDate = new SearchDate(booking.checkout, "yyyy-MM-dd", "EEE, dd MMM");
        details.checkInDate = checkInDate.getShowDate();
        details.checkOutDate = checkOutDate.getShowDate();
        details.checkInTime = getCheckInTimeText();
        details.checkOutTime = getCheckOutTimeText();
        details.nightsText = ResourceUtils.getString(R.string.n_nights,
                DateUtils.nightsBetween(checkInDate.getCalendar(), checkOutDate.getCalendar()));
        RoomCategoryBooking bookedCategory = booking.roomCategory;
        details.roomConfigText = originalRoomsConfig.toRoomConfigString(bookedCategory != null ? bookedCategory.name : "");
        FaqData faqData = booking.faqData;
        // Without FAQ data the default FAQ title is used and the list is hidden; an empty list is
        // also hidden.
        details.faqTitle = faqData != null ? faqData.title : ResourceUtils.getString(R.string.faq);
        List<Faq> faqs = faqData != null ? faqData.faqs : null;
        details.faqs = faqs;
        details.showFaqs = faqs != null && !faqs.isEmpty();
        details.bookingPosition = bookingPosition;
        return details;
    }


    private void trackConfirmPageOpen() {
        analytics.sendEvent("Confirm modification Page", "Page Open",
                null, confirmEventParams);
    }

    private void trackModificationFailed(ServerErrorModel errorModel) {
        // Falls back to fresh params when the failure happens before any confirm estimate built
        // confirmEventParams.
        GaDimensionMap dimensionMap = confirmEventParams == null ? createEventParams() : confirmEventParams;
        analytics.sendEvent("Confirm modification Page",
                "Booking modification failed", errorModel.message, dimensionMap);
    }

    private void trackConfirmClicked() {
        analytics.sendEvent("Confirm modification Page", "Confirm clicked",
                null, confirmEventParams);
    }

    private void trackModificationSuccess() {
        analytics.sendEvent("Confirm modification Page", "Booking modification success",
                null, confirmEventParams);
    }

    private void trackDoneClicked() {
        GaDimensionMap map = createEventParams();
        // Slot 107 carries every estimate failure message gathered so far after a fixed prefix.
        map.putNonNullValue(107, "Estimate Api Failure Reason|" + estimateFailureReason);
        map.putNonNullValue(45, String.valueOf(UserSession.getInstance().getUserId()));
        analytics.sendEvent("Booking modification page", "Done Clicked",
                "", map);
    }

    private void trackNameChanged() {
        analytics.sendEvent("Booking modification page", "Name Changed",
                null, createEventParams());
    }

    private void trackEditNameClicked() {
        analytics.sendEvent("Booking modification page", "Edit name clicked",
                null, createEventParams());
    }

    private void trackChangeDatesClicked(boolean isCtaClick) {
        // The same action is labelled check In for a non-CTA tap and CTA clicked otherwise.
        if (!isCtaClick) {
            analytics.sendEvent("Booking modification page", "Change Dates Clicked",
                    "check In", createEventParams());
        } else {
            analytics.sendEvent("Booking modification page", "Change Dates Clicked",
                    "CTA clicked", createEventParams());
        }
    }

    private void trackCheckOutClicked() {
        analytics.sendEvent("Booking modification page", "Change Dates Clicked",
                "Check Out", createEventParams());
    }

    private void trackEditGuestsClicked() {
        analytics.sendEvent("Booking modification page", "Edit Guest and Room Clicked",
                "Guests and Rooms", createEventParams());
    }

    private void trackPageOpen() {
        analytics.sendEvent("Booking modification page", "Page Open",
                booking.isModifiable ? "Booking modification available" : "Booking modification not available",
                createEventParams());
    }

    public final void trackEstimateFailure(Map<String, Object> params) {
        try {
            GaDimensionMap map = createEventParams();
            map.putNonNullValue(203, booking.guestId);
            // Slot 204 joins error code and message with a pipe; a missing code gives the text
            // null before the pipe.
            map.putNonNullValue(204,
                    (params.containsKey("error_code") ? params.get("error_code") : null)
                            + "|" + params.get("error_msg"));
            map.putNonNullValue(206, params.get("url"));
            map.putNonNullValue(45, String.valueOf(UserSession.getInstance().getUserId()));
            // The request model goes into slot 207 only when the params carry that key.
            if (params.containsKey("request model")) {
                map.putNonNullValue(207, params.get("request model"));
            }
            analytics.sendEvent("Booking modification page", "Estimate Api Failure", "", map);
        } catch (Exception e) {
            Logger2.instance.d(e);
        }
    }

    private void trackRoomAndGuestsOpen() {
        analytics.sendEvent("Room and Guests", "Page Open",
                null, createEventParams());
    }

    private void trackCategoryTapped(SelectedRoomCategoryVm selectedRoomCategoryVm, GaDimensionMap params) {
        analytics.sendEvent("Room and Guests", "Category Tapped",
                String.valueOf(selectedRoomCategoryVm.id), params);
    }

    private void trackFaqClicked(GaDimensionMap params) {
        analytics.sendEvent("Booking modification page", "FAQ Clicked",
                null, params);
    }

    public final GaDimensionMap createEventParams() {
        GaDimensionMap params = createBaseEventParams();
        // Overrides slot 25 from the base params with the reference string when it is non-empty;
        // otherwise the numeric booking id from the base stays.
        String bookingReference = getBookingReference();
        if (!StringUtils4.isEmpty(bookingReference)) {
            params.putNonNullValue(25, bookingReference);
        }
        return params;
    }

    public final GaDimensionMap createBaseEventParams() {
        GaDimensionMap params = new GaDimensionMap();
        // Works with a null booking or hotel by leaving those slots out; slot 152 is always set.
        if (booking != null) {
            params.putNonNullValue(25, booking.id);
            Hotel hotel = booking.hotel;
            if (hotel != null) {
                params.putNonNullValue(3, hotel.id);
            }
        }

        if (roomCategory != null) {
            params.putNonNullValue(49, roomCategory.name);
        }

        params.putNonNullValue(152, "Booking modification");
        return params;
    }

    public static void reportNullBooking() {
        // Logs an exception object carrying the user id without throwing it.
        String message = "Null Booking received for userId: " + UserSession.getInstance().getUserId();
        Logger2.instance.d(new NullPointerException(message));
    }

    /**
     * Static accessors used by the anonymous listeners in bindView.
     */
    public static GaDimensionMap getEventParamsOf(BookingModificationPresenterImpl presenter) {
        return presenter.createEventParams();
    }

    public static String getBookingReferenceOf(BookingModificationPresenterImpl presenter) {
        return presenter.getBookingReference();
    }

    public static EcommerceAnalytics getAnalyticsOf(BookingModificationPresenterImpl presenter) {
        return presenter.analytics;
    }

    public final int getRoomCount() {
        // Prefers the pending edited config, so calendar checks follow the user's room count once
        // it has changed.
        return pendingRoomsConfig != null ? pendingRoomsConfig.getRoomCount() : booking.getRoomCount();
    }

    public static HotelRoomSelectionView getViewOf(BookingModificationPresenterImpl presenter) {
        return presenter.view;
    }

    public final void refreshCalendarDates() {
        List<Date> checkInList = new ArrayList<>();
        List<Date> checkOutList = new ArrayList<>();
        int count = getRoomCount();

        for (AvailabilityCalendarItem item : availabilityCalendar.getData()) {
            // A date is blocked for check-in when it has fewer rooms than needed or disallows
            // check-in, and likewise for check-out. Example: 2 rooms needed, 3 available, check-in
            // allowed but check-out not, puts the date only in the check-out list.
            boolean checkIn = count <= item.availableRooms && item.isCheckInAllowed();
            boolean checkOut = count <= item.availableRooms && item.isCheckOutAllowed();
            if (checkIn && checkOut) {
                continue;
            }

            Date date = DateUtils.parseDate(item.date, "yyyy-MM-dd");
            if (!checkIn) {
                checkInList.add(date);
            }

            if (!checkOut) {
                checkOutList.add(date);
            }
        }

        // Both lists are replaced rather than merged, and the check-out bound is recomputed before
        // both holders are posted.
        checkInDisabledDates.dates = checkInList;
        checkOutDisabledDates.dates = checkOutList;
        checkOutDisabledDates.date = getNextAvailableDate();
        checkInDatesData.post(checkInDisabledDates);
        checkOutDatesData.post(checkOutDisabledDates);
    }

    public final void fetchCalendarIfNeeded() {
        if (booking == null || booking.hotel == null) {
            return;
        }
        Date maxDate = availabilityCalendar.getMaxAvailableDate();
        // A page is requested when the calendar is empty or its last date falls short of 180 days
        // from today.
        boolean shouldLoad = maxDate == null;
        if (!shouldLoad) {
            Calendar calendar = Calendar.getInstance();
            DateUtils.clearTime(calendar);
            calendar.add(Calendar.DAY_OF_YEAR, 180);
            Date date = calendar.getTime();
            if (maxDate.before(date)) {
                shouldLoad = true;
            }
        }

        if (!shouldLoad) {
            return;
        }

        // The window starts the day after the last loaded date, or now when empty, and ends 30
        // days later. Example: last loaded day D gives start D+1 and end D+31.
        Calendar calendar = Calendar.getInstance();
        if (maxDate != null) {
            calendar.setTime(maxDate);
            calendar.add(Calendar.DAY_OF_YEAR, 1);
        }
        String startDate = DateUtils.formatDate(calendar.getTime(), "yyyy-MM-dd");
        calendar.add(Calendar.DAY_OF_YEAR, 30);
        String endDate = DateUtils.formatDate(calendar.getTime(), "yyyy-MM-dd");
        // roomCategory must be non-null; the reply arrives in onCalendarLoaded, which calls back
        // here, so pages chain until the 180-day horizon is reached or a page comes back empty.
        bookingApi.fetchAvailabilityCalendar(this, startDate, endDate, booking.invoiceNumber,
                booking.hotel.id, roomCategory.id, booking.bundleId);

    }

    @Override
    public void onCalendarLoaded(AvailabilityCalendarData calendar) {
        // An empty or null page ends the chain without touching the calendar.
        if (calendar == null || AppUtils2.isNullOrEmptyCollection(calendar.getData())) {
            return;
        }

        availabilityCalendar.addData(calendar.getData());
        refreshCalendarDates();
        fetchCalendarIfNeeded();
    }

    public final RoomCategoryPriceData getRoomCategoryPrice(int categoryId) {
        if (categoryEstimate == null || AppUtils2.isNullOrEmptyCollection(categoryEstimate.roomCategoryData)) {
            return null;
        }

        // Only the first entry with the id counts: a failed entry gives null without looking
        // further.
        for (RoomCategoryPriceData categoryPriceData : categoryEstimate.roomCategoryData) {
            if (categoryPriceData.roomCategoryId != categoryId) {
                continue;
            }

            return categoryPriceData.isSuccess() ? categoryPriceData : null;
        }

        return null;
    }

    @Override
    public void onEstimateLoaded(BookingModificationEstimateModel model) {
        // The list is rebuilt with the availability filter off but occupancy on, so categories
        // without enough rooms still appear with their prices; pricing loading ends and submit is
        // re-enabled.
        ensureModificationInfo(model);
        categoryEstimate = model;
        loadingController.hideLoading();
        RoomCategoryViewVm roomViewVm = new RoomCategoryViewVm();
        RoomCategorySelectionVm roomCategorySelectionVm = buildRoomCategorySelection(false, true);
        int position = getSelectedCategoryPosition(roomCategorySelectionVm);
        roomViewVm.selectedRoomCategoryVm = buildSelectedCategory(position);
        roomViewVm.roomCategorySelectionVm = roomCategorySelectionVm;
        roomViewVm.roomViewDetailVms = buildRoomViewDetails(availabilityResponse,
                roomCategorySelection.roomCategoryViewVmMap);
        roomViewVm.shouldShowPricingLoading = false;
        view.updateRoomCount(roomViewVm, availabilityResponse.getMinRoomCount(),
                availabilityResponse.getMaxRoomCount());
        view.setSubmitEnabled(true);
    }

    public final int getSelectedCategoryPosition(RoomCategorySelectionVm selectionVm) {
        // Returns the position of the current category in the built list, or 0 when the list is
        // empty or the category is not in it; roomCategory must be non-null.
        return AppUtils2.isNullOrEmptyMap(selectionVm.roomCategoryViewVmMap) ?
                0 : selectionVm.roomCategoryViewVmMap.get(roomCategory.id) == null ? 0 :
                selectionVm.roomCategoryViewVmMap.get(roomCategory.id).position;
    }

    public void onRoomCategoryTapped(SelectedRoomCategoryVm selectedRoomCategoryVm) {
        // roomCategory becomes null when the tapped id is absent from the loaded availability.
        roomCategory = findRoomCategory(availabilityResponse.roomCategories, selectedRoomCategoryVm.id);
        // When the tapped position is valid and that category has fewer rooms than selected, a
        // dialog shows its room count and submit is disabled; otherwise Done is recomputed.
        if (AppUtils2.isValidIndex(roomCategorySelection.roomCategoryVmList, selectedRoomCategoryVm.position)) {
            //check if the room is still available
            RoomCategoryVm roomCategoryVm = roomCategorySelection.roomCategoryVmList.get(selectedRoomCategoryVm.position);
            int availableRooms = roomCategoryVm.availableRooms;
            if (availableRooms < selectedRoomsConfig.getRoomCount()) {
                loadingController.showDialog(ResourceUtils.getString(R.string.icon_bed), ResourceUtils.getString(R.string.category_not_available_message,
                        availableRooms),
                        null);
                view.setSubmitEnabled(false);
            } else {
                refreshDoneEnabled();
            }
        } else {
            refreshDoneEnabled();
        }
        final GaDimensionMap paramsMap = createBaseEventParams();
        // Slot 100 gets the 1-based position and slot 25 the numeric booking id.
        paramsMap.putNonNullValue(100, selectedRoomCategoryVm.position + 1);
        paramsMap.putNonNullValue(25, booking.id);
        BackgroundExecutor.getExecutor().execute(() -> trackCategoryTapped(selectedRoomCategoryVm, paramsMap));
    }

    public void buildModificationAnalytics() {
        BookingModificationEstimateModel estimateModel = confirmEstimate;
        confirmEventParams = new GaDimensionMap();
        // Slot 18 takes the additional info title, or N/A when any part of that chain is missing.
        if (estimateModel.modificationInfo == null || estimateModel.modificationInfo.additionalInfo == null
                || estimateModel.modificationInfo.additionalInfo.title == null) {
            confirmEventParams.putNonNullValue(18, "N/A");
        } else {
            confirmEventParams.putNonNullValue(18, estimateModel.modificationInfo.additionalInfo.title);
        }
        confirmEventParams.putNonNullValue(25, booking.id);
        StringBuilder details = new StringBuilder();

        // Slot 107 lists what changed, each item ending with a comma; a rooms config that differs
        // only in how guests are split adds nothing.
        if (!checkInSearchDate.getDate().equals(booking.checkin)) {
            details.append("check in date changed,");
        }

        if (!checkOutSearchDate.getDate().equals(booking.checkout)) {
            details.append("check out changed,");
        }

        if (!originalRoomsConfig.equals(selectedRoomsConfig)) {
            if (originalRoomsConfig.getRoomCount() != selectedRoomsConfig.getRoomCount()) {
                details.append("room changed,");
            }

            if (originalRoomsConfig.getTotalGuestsCount() != selectedRoomsConfig.getTotalGuestsCount()) {
                details.append("guests changed,");
            }
        }

        if (booking.roomCategory.id != roomCategory.id) {
            details.append("room type changed,");
        }
        if (details.length() > 0) {
            confirmEventParams.putNonNullValue(107, details.toString());
        }
        details = new StringBuilder();
        // Slot 152 pairs old and new values per metric. Example: prices 1500 and 1800, 3 and 5
        // days to check-in, 1 and 2 rooms, 2 and 2 nights give
        // Price#1500:1800,APD#3:5,rooms#1:2,nights#2:2, with the price part left out when the
        // estimate has no price details.
        if (estimateModel.priceDetails != null) {
            details.append("Price#" + booking.finalAmount + ":" + estimateModel.priceDetails.finalAmount + ",");
        }
        details.append("APD#" + DateUtils.daysBetween(DateUtils.today(), booking.checkin, "yyyy-MM-dd")
                + ":" + DateUtils.daysBetween(DateUtils.today(), estimateModel.checkin,
                "yyyy-MM-dd") + ",");
        details.append("rooms#" + originalRoomsConfig.getRoomCount() + ":" + selectedRoomsConfig.getRoomCount() + ",");
        details.append("nights#" + DateUtils.daysBetween(booking.checkin, booking.checkout, "yyyy-MM-dd")
                + ":" + DateUtils.daysBetween(estimateModel.checkin, estimateModel.checkout, "yyyy-MM-dd") + ",");
        confirmEventParams.putNonNullValue(152, details.toString());
    }

}
