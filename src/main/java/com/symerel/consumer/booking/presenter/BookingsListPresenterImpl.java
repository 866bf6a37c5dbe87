/*
 * Presents a three-tab booking list (pending, success, cancelled) and drives the cancel and
 * payment flows for its items. start builds one tab view model and one observable per status from
 * the parallel resource and key arrays. onFragmentCreated and onNextPage then index into those
 * lists, so they depend on start having run first. Requests go to the interactor, and results come
 * back through the listener callbacks, which update the per-tab models and push them to the
 * ObservableValue holders the views watch. The bookings map, keyed by booking id, and
 * orderListBean are shared by the list, cancel and payment paths: a click records the chosen
 * booking so later callbacks can read its ids, name and amount.
 */
package com.symerel.consumer.booking.presenter;

import android.text.TextUtils;
import android.util.SparseArray;

import com.symerel.booking.R;
import com.lormevan.consumer.activity.BaseActivity;
import com.symerel.consumer.api.model.HotelHomeTimeModel;
import com.symerel.consumer.api.model.booking.CancellationChargeResponse;
import com.symerel.consumer.api.model.booking.OrderDetailModule;
import com.symerel.consumer.api.model.booking.OrderListModule;
import com.symerel.consumer.api.model.payment.PaymentChannelResponse;
import com.symerel.consumer.booking.BookingInteractor;
import com.symerel.consumer.booking.BookingNavigator;
import com.symerel.consumer.booking.interfaces.BookingListResponseListener;
import com.symerel.consumer.booking.viewmodel.BookingCancelItemVM;
import com.symerel.consumer.booking.viewmodel.BookingCancelVM;
import com.symerel.consumer.booking.viewmodel.BookingItemVM;
import com.symerel.consumer.booking.viewmodel.BookingListFragmentVM;
import com.symerel.consumer.booking.viewmodel.BookingListMetaData;
import com.symerel.consumer.booking.viewmodel.BookingsFragmentVM;
import com.symerel.consumer.modules.booking.BookingPaymentEntity;

import java.util.ArrayList;
import java.util.List;

import com.lormevan.consumer.base.BasePresenter;
import unnamed.Event;
import unnamed.EventBus;
import unnamed.ObservableValue;
import unnamed.SessionManager;
import unnamed.DateUtils;
import unnamed.ResourceUtils;
import unnamed.PriceFormatter;
import unnamed.CollectionUtils;

/**
 * Acts both as the view-facing presenter and as the listener the interactor calls back, so every
 * request in this class passes this as its callback.
 */
public class BookingsListPresenterImpl extends BasePresenter
        implements BookingListResponseListener, BookingsListPresenter {
    /**
     * Page size for every list request, and also the threshold that enablePagination compares
     * bookingCount against.
     */
    public static final int PER_PAGE_COUNT = 10;
    /**
     * Marks that no cancellation reason is chosen, and is itself sent as cancelId for a manual
     * cancel with no reason.
     */
    private static final int DEFAULT_CANCEL_POSITION = -1;
    /**
     * Holds one observable per tab, with the index equal to the tab position; onMetaDataReceived
     * rebuilds it, so any get(position) needs that call to have run.
     */
    private List<ObservableValue<BookingsFragmentVM>> bookingsVMObservableList;
    private ObservableValue<BookingListFragmentVM> bookingMetaDataVMObservable;
    /**
     * Its bookingsFragmentVMs list uses the same tab index as bookingsVMObservableList and
     * fetchBookings.
     */
    private BookingListFragmentVM bookingListFragmentVm;
    /**
     * Holds the last tab selected, which onError uses to pick the tab that gets an error view.
     */
    private int bookingSelectorTab;
    private BookingNavigator navigator;
    private BookingInteractor interactor;
    /**
     * Status keys sent to the server; fetchBookings maps tab 0, 1 and anything else to these three
     * in order.
     */
    private final String BOOKING_STATUS_PENDING_KEY = "0";
    private final String BOOKING_STATUS_SUCCESS_KEY = "2";
    private final String BOOKING_STATUS_CANCEL_KEY = "3";
    private final int BOOKING_LIST_DEFAULT_PAGE_COUNT = 1;
    private BookingCancelVM cancelVm;
    /**
     * Final and shared for the presenter's lifetime; each new cancelVm is published through it
     * rather than replacing the holder.
     */
    private final ObservableValue<BookingCancelVM> cancelVmObservable;
    /**
     * Set by the view through setManualCancel; it decides the cancelId, whether a success toast
     * shows, and how a failed cancel is handled.
     */
    private boolean isManualCancel;
    private CancellationChargeResponse response;
    /**
     * Keyed by booking id across all tabs and pages, and filled only in getBookingVMFromEntity, so
     * lookups find only bookings from pages already loaded.
     */
    private SparseArray<OrderListModule.ListBean> bookings;
    /**
     * Holds the booking picked by the latest cancel or payment click; the later callbacks read it
     * and check it for null.
     */
    private OrderListModule.ListBean orderListBean;

    /**
     * Parallel to bookingStatus: index i pairs a tab title with its status key, and
     * loadBookingsData walks both by this array's length.
     */
    private int[] tabMenus = {
            R.string.booking_status_pending, R.string.booking_status_success,
            R.string.booking_status_cancel
    };

    private String[] bookingStatus = {
            BOOKING_STATUS_PENDING_KEY, BOOKING_STATUS_SUCCESS_KEY,
            BOOKING_STATUS_CANCEL_KEY
    };

    /**
     * Only allocates empty state; no tab exists until start calls loadBookingsData.
     */
    public BookingsListPresenterImpl(BookingNavigator navigator,
            BookingInteractor interactor) {
        bookingsVMObservableList = new ArrayList<>();
        bookingMetaDataVMObservable = new ObservableValue<>();
        bookingListFragmentVm = new BookingListFragmentVM();
        bookingSelectorTab = 0;
        cancelVmObservable = new ObservableValue<>();
        this.navigator = navigator;
        this.interactor = interactor;
        bookings = new SparseArray<>();
    }

    /**
     * Builds the tab metadata synchronously; bookings themselves are fetched per tab from
     * onFragmentCreated.
     */
    @Override
    public void start() {
        loadBookingsData();
    }

    @Override
    public void stop() {
        interactor.stop();
    }

    /**
     * Reloads one tab from page 1. With no tabs built, or with no network, it publishes a fresh
     * error model for that position instead.
     */
    @Override
    public void onFragmentCreated(int position) {

        if (bookingListFragmentVm.bookingsFragmentVMs == null || bookingListFragmentVm.bookingsFragmentVMs
                .isEmpty() || !CollectionUtils.isNetworkAvailable()) {
            bookingsVMObservableList.get(position).setValue(showErrorView());
            return;
        }
        // The loader is hidden again by onBookingReceived or onError.
        navigator.showLoader();
        BookingsFragmentVM bookingsVmToLoad = bookingListFragmentVm.bookingsFragmentVMs.get(position);
        if (bookingsVmToLoad != null) {
            bookingsVmToLoad.isErrorOccur = false;
            // Clearing both the items and the id set matters: a stale id set would make
            // getBookingVMFromEntity skip every booking of the reloaded first page as a duplicate.
            if (bookingsVmToLoad.bookingVMs != null && bookingsVmToLoad.bookingVMs.size() != 0) {
                bookingsVmToLoad.bookingVMs.clear();
                bookingsVmToLoad.bookingCount = 0;
            }
            if (bookingsVmToLoad.bookingIdSet != null && bookingsVmToLoad.bookingIdSet.size() != 0) {
                bookingsVmToLoad.bookingIdSet.clear();
            }
            // Resetting to 1 makes fetchBookings request the first page.
            bookingsVmToLoad.pageIndex = 1;
            bookingsVmToLoad.invalidateData();
            fetchBookings(position);
        } else {
            bookingsVMObservableList.get(position).setValue(showErrorView());
        }

    }

    private BookingsFragmentVM showErrorView() {
        return showErrorView(false);
    }

    /**
     * Returns a new not-loading model on page 1 that replaces the tab's value, leaving the
     * existing model untouched; isNextPage only affects clearing on that new object.
     */
    private BookingsFragmentVM showErrorView(boolean isNextPage) {
        BookingsFragmentVM bookingsFragmentVM = new BookingsFragmentVM();
        bookingsFragmentVM.isErrorOccur = false;
        bookingsFragmentVM.isLoading = false;
        if (bookingsFragmentVM.bookingVMs != null && bookingsFragmentVM.bookingVMs.size() != 0 && isNextPage) {
            bookingsFragmentVM.bookingVMs.clear();
            bookingsFragmentVM.bookingCount = 0;
        }
        if (bookingsFragmentVM.bookingIdSet != null && bookingsFragmentVM.bookingIdSet.size() != 0 && isNextPage) {
            bookingsFragmentVM.bookingIdSet.clear();
        }
        bookingsFragmentVM.pageIndex = 1;
        bookingsFragmentVM.invalidateData();
        return bookingsFragmentVM;
    }

    /**
     * Only records the position; the switch has no cases, so selection triggers no load.
     */
    @Override
    public void onBookingTabSelected(int position) {
        bookingSelectorTab = position;
        switch (position) {
            default:
                break;
        }
    }

    /**
     * Builds one metadata entry per tab. For example, i = 1 gives status "2" with the
     * booking_status_success string as its name, then it hands the list to onMetaDataReceived as
     * if it had been received.
     */
    private void loadBookingsData() {
        BookingListMetaData bookingsListMetaData = new BookingListMetaData();
        List<BookingListMetaData.BookingMetaData> dataList = new ArrayList<>();

        for (int i = 0; i < tabMenus.length; i++) {
            BookingListMetaData.BookingMetaData metaData =
                    new BookingListMetaData.BookingMetaData();
            metaData.status = bookingStatus[i];
            metaData.name = ResourceUtils.getString(tabMenus[i]);
            dataList.add(metaData);
        }
        bookingsListMetaData.metaDataList = dataList;
        onMetaDataReceived(bookingsListMetaData);

    }

    /**
     * Marks the tab as loading, so onNextPage refuses another page until onBookingReceived clears
     * the flag. onBookingReceived treats its statusId as this tab index.
     */
    private void fetchBookings(int position) {
        if (bookingListFragmentVm.bookingsFragmentVMs == null || bookingListFragmentVm.bookingsFragmentVMs
                .isEmpty()) {
            return;
        }
        BookingsFragmentVM bookingsVmToLoad = bookingListFragmentVm.bookingsFragmentVMs.get(position);
        bookingsVmToLoad.isLoading = true;
        String status = null;
        // Position 0 sends "0", 1 sends "2", and any other position sends "3".
        if (position == 0) {
            status = BOOKING_STATUS_PENDING_KEY;
        } else if (position == 1) {
            status = BOOKING_STATUS_SUCCESS_KEY;
        } else {
            status = BOOKING_STATUS_CANCEL_KEY;
        }
        interactor.getAllBookings(position, status, bookingsVmToLoad.pageIndex, PER_PAGE_COUNT,
                this);
    }

    /**
     * A page request while the tab is still loading, or with no network, replaces the tab with a
     * fresh page-1 model. Otherwise the index from the view overrides the stored pageIndex before
     * fetching.
     */
    @Override
    public void onNextPage(int pageIndex, int position) {
        if (bookingListFragmentVm.bookingsFragmentVMs.get(position).isLoading || !CollectionUtils
                .isNetworkAvailable()) {
            bookingsVMObservableList.get(position).setValue(showErrorView(true));
            return;
        }
        bookingListFragmentVm.bookingsFragmentVMs.get(position).pageIndex = pageIndex;
        fetchBookings(position);
    }

    @Override
    public void onBookingItemClick(int bookingId, int statusId, String bookingNo, HotelHomeTimeModel model) {
        navigator.startBookingDetailActivity(bookingId, statusId, bookingNo, model);
    }

    /**
     * Works only for ids already stored in bookings by a loaded page.
     */
    @Override
    public void onBookAgainClick(int bookingId, String bookingNo) {
        OrderListModule.ListBean bookingsBean = bookings.get(bookingId);
        navigator.staretHotelPage(bookingsBean.getHotelId());
    }

    /**
     * Publishes the dialog model in its loading state before the charge request returns;
     * handleApplicableChargesResponse fills in the reasons. The matching booking is kept for
     * onCancelBookingClick.
     */
    @Override
    public void onBookCancel(BaseActivity activity, int bookingId, String bookingNo) {
        cancelVm = new BookingCancelVM();
        cancelVm.isLoading = true;
        cancelVm.title = ResourceUtils.getString(R.string.cancel_booking);
        cancelVm.checkedPosition = -1;
        cancelVm.actionEnabled = true;
        cancelVmObservable.setValue(cancelVm);
        navigator.showListCancelDialog(activity, bookingNo);
        interactor.fetchApplicableCancellationCharge(this, bookingId);
        if (bookings != null && bookings.size() != 0) {
            orderListBean = bookings.get(bookingId);
        }
    }

    /**
     * Clears the tabs and lets start rebuild them; statusId is not used.
     */
    @Override
    public void onBookingUpdate(int statusId) {
        bookingListFragmentVm.bookingsFragmentVMs.clear();
        start();
    }

    /**
     * Turns one response page into item models for a tab. An id already in the tab's set is
     * skipped, so overlapping pages add nothing twice. Each new entity is also stored in bookings.
     * A null entry returns null and drops the items built so far, though their ids stay in the
     * set.
     */
    private List<BookingItemVM> getBookingVMFromEntity(OrderListModule entities, BookingsFragmentVM bookingsFramgentVM) {
        List<BookingItemVM> outputVms = new ArrayList<>();
        if (entities != null && entities.getList() != null) {
            for (OrderListModule.ListBean bookingEntity : entities.getList()) {
                if (bookingEntity == null) {
                    return null;
                }
                if (bookingsFramgentVM.bookingIdSet.contains(bookingEntity.getBookingId())) {
                    continue;
                }
                bookingsFramgentVM.bookingIdSet.add(bookingEntity.getBookingId());
                bookings.put(bookingEntity.getBookingId(), bookingEntity);
                BookingItemVM itemVM = new BookingItemVM();
                // Maps status codes 0 to 4 to labels; any other code leaves bookingStatus unset.
                switch (bookingEntity.getBookingStatus()) {
                    case 0:
                        itemVM.bookingStatus = ResourceUtils.getString(R.string.booking_status_pending);
                        break;
                    case 1:
                        itemVM.bookingStatus = ResourceUtils.getString(R.string.booking_status_check_in);
                        break;
                    case 2:
                        itemVM.bookingStatus = ResourceUtils.getString(R.string.booking_status_success);
                        break;
                    case 3:
                        itemVM.bookingStatus = ResourceUtils.getString(R.string.booking_status_cancel);
                        break;
                    case 4:
                        itemVM.bookingStatus = ResourceUtils.getString(R.string.booking_status_no_show);
                        break;
                    default:
                        break;
                }
                itemVM.paymentStatus = bookingEntity.getPayStatus();
                itemVM.id = bookingEntity.getBookingId();
                itemVM.bookingNo = bookingEntity.getBookingNo();
                itemVM.statusId = bookingEntity.getBookingStatus();
                itemVM.city = bookingEntity.getHotelCity();
                itemVM.hotelId = bookingEntity.getHotelId();

                // Parses createdAt with a pattern that has milliseconds and a zone offset,
                // reformats it to a month-day pattern, and inserts the result into the
                // booked_on_date string.
                String be = DateUtils.formatDate(
                        bookingEntity.getCreatedAt(), "yyyy-MM-dd'T'HH:mm:ss.SSSZ",
                        "MM月dd日");
                itemVM.bookingDate = ResourceUtils.getString(R.string.booked_on_date, new Object[]{be});
                itemVM.oyoName = bookingEntity.getHotelName();
                // The day count from daysBetween is joined with the night abbreviation string to
                // make the label.
                itemVM.nightCount = DateUtils.daysBetween(bookingEntity.getCheckin(), bookingEntity.getCheckout(),
                        "yyyy-MM-dd")
                        + ResourceUtils.getString(R.string.night_abbrevation);
                itemVM.checkInDate = DateUtils.formatDate(
                        bookingEntity.getCheckin(), "yyyy-MM-dd", "M月d日");
                itemVM.checkOutDate = DateUtils.formatDate(
                        bookingEntity.getCheckout(), "yyyy-MM-dd", "M月d日");
                // Counts the rooms in the list, giving "0" when the list is null.
                itemVM.roomNumber = String.valueOf(bookingEntity.getBookingRoomsList() == null ? 0 : bookingEntity.getBookingRoomsList().size());
                itemVM.bookAgainVisible = false;
                itemVM.roomNoVisible = false;
                itemVM.amount = bookingEntity.getRoomsAmount() == null ? "" : bookingEntity.getRoomsAmount();
                itemVM.houseModel = bookingEntity.getRoomCategoryName();
                itemVM.hotelAddress = bookingEntity.getHotelStreet();
                itemVM.createdTimer = DateUtils.toTimestamp(bookingEntity.getCreatedAt(), "yyyy-MM-dd'T'HH:mm:ss.SSSZ");
                // A null rating flag defaults to 1.
                itemVM.isRated = bookingEntity.IsRated() == null ? 1 : bookingEntity.IsRated();
                // Book-again shows only for status 3 and the room number only for status 1; both
                // start out false.
                if (3 == bookingEntity.getBookingStatus()) {
                    itemVM.bookAgainVisible = true;
                } else if (1 == bookingEntity.getBookingStatus()) {
                    itemVM.roomNoVisible = true;
                }
                outputVms.add(itemVM);
            }
        }
        return outputVms;
    }

    /**
     * Returns null for a position with no tab, for example before start, or for position 3 when
     * there are three tabs.
     */
    @Override
    public ObservableValue<BookingsFragmentVM> getBookingsVMObservable(int position) {
        if (position < bookingsVMObservableList.size()) {
            return bookingsVMObservableList.get(position);
        }
        return null;
    }

    @Override
    public ObservableValue<BookingCancelVM> getCancelVmObservable() {
        return cancelVmObservable;
    }

    @Override
    public ObservableValue<BookingListFragmentVM> getBookingListFragmentVMObservable() {
        return bookingMetaDataVMObservable;
    }

    /**
     * Does nothing once no dialog model exists.
     */
    @Override
    public void onCancellationItemSelected(int position) {
        if (cancelVm != null) {
            cancelVm.checkedPosition = position;
            cancelVm.actionEnabled = true;
            cancelVmObservable.setValue(cancelVm);
        }

    }

    @Override
    public void onCancelBookingClick(String bookingNo) {
        // The order cannot go ahead without a booking captured by onBookCancel, or, for a manual
        // cancel with a selected reason, without that reason index being valid in items.
        if (cancelVm == null || cancelVm.checkedPosition < -1
                || (isManualCancel && cancelVm.checkedPosition != DEFAULT_CANCEL_POSITION
                && !CollectionUtils.isValidIndex(cancelVm.items, cancelVm.checkedPosition)) || orderListBean == null) {
            return;
        }
        // Setting dismiss and publishing closes the dialog before the cancel request starts.
        cancelVm.dismiss = true;
        cancelVmObservable.setValue(cancelVm);
        navigator.showProgress(R.string.canceling_booking);
        //当订单是手动取消的时候需要传入cancelId,后台取消的时候传入特定的cancelId.
        int cancelId;
        // Picks the cancelId: a manual cancel with a reason uses that reason's id from items, a
        // manual cancel with none sends -1, and a non-manual cancel sends the fixed value.
        if (isManualCancel) {
            if (cancelVm.checkedPosition != DEFAULT_CANCEL_POSITION) {
                cancelId = cancelVm.items.get(cancelVm.checkedPosition).id;
            } else {
                cancelId = DEFAULT_CANCEL_POSITION;
            }
        } else {
            cancelId = 8;
        }
        // The hotel and booking ids come from the booking captured earlier, sent as strings.
        interactor.bookingCancel(this, bookingNo, cancelId,
                String.valueOf(orderListBean.getHotelId()), String.valueOf(orderListBean.getBookingId()));

    }

    @Override
    public void onSetHotelHomeTime(HotelHomeTimeModel model) {
        navigator.setHotelHomeTimeModel(model);
    }

    @Override
    public void onCustomerService() {
        navigator.openEasyMob();
    }

    /**
     * Pushes one shared empty model to tabs 0 to 2, so it needs the three observables that start
     * creates.
     */
    @Override
    public void onLogOutListener() {
        BookingsFragmentVM result = new BookingsFragmentVM();
        bookingsVMObservableList.get(0).setValue(result);
        bookingsVMObservableList.get(1).setValue(result);
        bookingsVMObservableList.get(2).setValue(result);
    }

    @Override
    public void onBookingEvaluateClick(int bookingId, int bookingNo, String hotelId, String roomNames) {
        navigator.openBookingEvaluate(bookingId, bookingNo, hotelId, roomNames);
    }

    /**
     * Reached from onPaymentTypeChannelResponse. It fills subject and amount from the captured
     * booking. Any exception, including one from reading a missing booking's id, is caught and
     * printed, and then no payment screen opens.
     */
    public void onBookingListPaymentClick(int bookingId, PaymentChannelResponse responseEntity) {
        try {
            if (bookings != null && bookings.size() != 0) {
                orderListBean = bookings.get(bookingId);
            }
            BookingPaymentEntity bookingPaymentEntity = new BookingPaymentEntity();
            if (orderListBean != null) {
                bookingPaymentEntity.setSubject(orderListBean.getHotelName());
                bookingPaymentEntity.setAmount(orderListBean.getRoomsAmount());
            }
            navigator.openNowPay(bookingPaymentEntity, 1, orderListBean.getBookingId(), responseEntity);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Shows the loader and captures the booking before asking for payment channels;
     * onPaymentTypeChannelResponse hides the loader again.
     */
    @Override
    public void onBookingListPaymentClick(int bookingId) {
        navigator.showLoader();
        if (bookings != null && bookings.size() != 0) {
            orderListBean = bookings.get(bookingId);
        }
        interactor.getPaymentTypeChannel(bookingId, this);
    }

    /**
     * Starts the cancel for the already-captured booking with a fresh model and no dialog; nothing
     * is sent if no booking or booking number is held.
     */
    @Override
    public void onBookingCancelListener() {
        cancelVm = new BookingCancelVM();
        navigator.showLoader();
        if (orderListBean != null && !TextUtils.isEmpty(orderListBean.getBookingNo())) {
            onCancelBookingClick(orderListBean.getBookingNo());
        }

    }

    @Override
    public void setManualCancel(boolean isManualCancel) {
        this.isManualCancel = isManualCancel;
    }

    /**
     * statusId is used as the tab index; a response for a tab that no longer exists is ignored.
     */
    @Override
    public void onBookingReceived(OrderListModule bookings, int requestId, int statusId) {

        if (bookingListFragmentVm.bookingsFragmentVMs.size() < statusId + 1) {
            return;
        }
        BookingsFragmentVM bookingsFragmentVM = bookingListFragmentVm.bookingsFragmentVMs.get(statusId);
        if (bookingsFragmentVM == null) {
            navigator.hideLoader();
            bookingsVMObservableList.get(statusId).setValue(showErrorView());
            return;
        }
        List<BookingItemVM> bookingVMs = getBookingVMFromEntity(bookings, bookingsFragmentVM);
        // Items are merged only for a logged-in session: if getPages() is 1 the list is replaced,
        // an empty later page only shows a toast, and otherwise the items are appended.
        if (SessionManager.isLoggedIn()) {
            if (1 == bookings.getPages()) {
                if (bookingsFragmentVM.bookingVMs != null) {
                    bookingsFragmentVM.bookingVMs.clear();
                }
                if (bookings != null && bookings.getList() != null
                        && !bookings.getList().isEmpty()) {
                    bookingsFragmentVM.bookingVMs = bookingVMs;

                }
            } else if (bookingVMs == null || bookingVMs.isEmpty()) {
                if (bookings.getPage() > 1) {
                    navigator.showToast(ResourceUtils.getString(R.string.not_load_more_data_text));
                }

            } else {
                bookingsFragmentVM.addBookingVMs(bookingVMs);
            }
        }

        // bookingCount takes getPages() and pageIndex moves forward by one per response. For
        // example, after page 1 it becomes 2.
        bookingsFragmentVM.bookingCount = (bookings == null ? 0 : bookings.getPages());
        bookingsFragmentVM.isApiCalledSuccessfully = true;
        bookingsFragmentVM.isLoading = false;
        bookingsFragmentVM.isErrorOccur = false;
        bookingsFragmentVM.pageIndex = (bookings == null ? 0 : (bookingsFragmentVM.pageIndex + 1));
        // Pagination is enabled only when bookingCount exceeds PER_PAGE_COUNT and pageIndex is
        // positive, so with no response it stays off.
        bookingsFragmentVM.enablePagination = (bookingsFragmentVM.bookingCount > PER_PAGE_COUNT && bookingsFragmentVM.pageIndex > 0);
        // The same model object is invalidated and then re-published, so observers get the changed
        // instance.
        bookingsFragmentVM.invalidateData();
        bookingsVMObservableList.get(statusId).setValue(bookingsFragmentVM);
        navigator.hideLoader();
    }

    /**
     * A null metadata finishes the screen. Otherwise the tab models and observables are rebuilt
     * side by side so index i matches in both lists.
     */
    @Override
    public void onMetaDataReceived(BookingListMetaData metaData) {
        if (metaData == null) {
            navigator.finish();
            return;
        }
        bookingListFragmentVm.bookingsFragmentVMs.clear();
        bookingsVMObservableList.clear();
        for (BookingListMetaData.BookingMetaData data : metaData.metaDataList) {
            BookingsFragmentVM bookingsFragmentVM = new BookingsFragmentVM();
            bookingsFragmentVM.bookingStatus = data.status;
            // The numeric id is parsed from the key, so "2" gives 2 and an empty key gives -1.
            bookingsFragmentVM.bookingStatusId = (
                    !TextUtils.isEmpty(data.status) ? Integer.parseInt(data.status) : -1);
            bookingsFragmentVM.bookingStatusDisplayName = data.name;
            bookingListFragmentVm.bookingsFragmentVMs.add(bookingsFragmentVM);
            bookingsVMObservableList.add(new ObservableValue<BookingsFragmentVM>());
        }
        bookingMetaDataVMObservable.setValue(bookingListFragmentVm);
    }

    /**
     * Always shows the description and hides the loader, then recovers by requestId: 1006 shows
     * the error view on the selected tab and 1007 reloads tab 0. For 1003, errorCode "1115" opens
     * the payment timeout dialog. Otherwise it reloads tab 0 when the cancel was not manual, the
     * code is empty or the code is "1183", and shows the cancel-error toast in all other cases.
     */
    @Override
    public void onError(String code, int requestId, String errorCode,
            String description) {
        navigator.showToast(description);
        navigator.hideLoader();
        switch (requestId) {
            case 1006:
                bookingsVMObservableList.get(bookingSelectorTab).setValue(showErrorView());
                break;
            case 1007:
                onFragmentCreated(0);
                break;
            case 1003:
                navigator.hideLoader();
                if (!TextUtils.isEmpty(errorCode) && errorCode.equals("1115")) {
                    navigator.showPaymentTimeOutDialog();
                } else {
                    if (!isManualCancel || TextUtils.isEmpty(code)
                            || "1183".equals(code)) {
                        onFragmentCreated(0);
                    } else {
                        navigator.showToast(R.string.booking_cancel_error);
                    }
                }
                break;
            default:
                break;
        }

    }

    /**
     * Ignored once no dialog model exists. It resets the selection to -1 and colours the subtitle
     * green when the charge is 0.
     */
    @Override
    public void handleApplicableChargesResponse(CancellationChargeResponse response) {
        this.response = response;

        if (cancelVm != null) {
            cancelVm.isLoading = false;
            cancelVm.checkedPosition = -1;
            cancelVm.subtitle = "";
            cancelVm.cancellationCharge = response.amountDeducted();
            cancelVm.actionEnabled = true;

            if (response.applicableCancellationCharge == 0) {
                cancelVm.subtitleColor = ResourceUtils.getColor(R.color.selector_green);
            } else {
                cancelVm.subtitleColor = ResourceUtils.getColor(R.color.primary_54);
            }

            // Builds the items in response order, so checkedPosition in onCancelBookingClick
            // indexes the same reason.
            cancelVm.items = new ArrayList<>();
            for (int i = 0; i < response.cancellationReasonList.size(); i++) {
                BookingCancelItemVM item = new BookingCancelItemVM();
                item.id = response.cancellationReasonList.get(i).id;
                item.text = PriceFormatter
                        .formatPrice(response.cancellationReasonList.get(i).name);
                cancelVm.items.add(item);
            }
            cancelVmObservable.setValue(cancelVm);
        }
    }

    /**
     * The toast shows only for a non-manual cancel, while the cancel broadcast is sent in both
     * cases.
     */
    @Override
    public void onBookingCancelled() {
        OrderDetailModule orderDetailEntity = new OrderDetailModule();
        orderDetailEntity.setStatus(3);
        navigator.hideLoader();
        if (!isManualCancel) {
            navigator.showToast(R.string.booking_cancelled);
        }
        navigator.sendBookingCancelBroadCast();

    }

    /**
     * A null response only hides the loader. With remaining times above 0 and a captured booking,
     * it opens payment; otherwise it shows the timeout toast and posts the refresh event on the
     * EventBus.
     */
    @Override
    public void onPaymentTypeChannelResponse(PaymentChannelResponse paymentChannelResponse) {

        navigator.hideLoader();
        if (paymentChannelResponse != null) {
            if (paymentChannelResponse.getRemainTimes() > 0 && orderListBean != null) {
                onBookingListPaymentClick(orderListBean.getBookingId(), paymentChannelResponse);
            } else {
                navigator.showToast(R.string.booking_payment_time_out);
                EventBus.getDefault().post(new Event("booking_list_refresh_data"));
            }
        }
    }

}
