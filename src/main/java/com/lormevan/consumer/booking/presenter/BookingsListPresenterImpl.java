/*
 * Drives the bookings list page: it loads tab metadata, then pages of bookings per tab, and turns
 * each booking into a display card. start() resets the shared listState and asks the interactor
 * for metadata. onMetaDataLoaded builds one tab state and one LiveEvent per category. Showing a
 * tab triggers loadTab, whose results come back through onTabLoaded or onError. Click handlers
 * look bookings up by id in bookingsById, filled while cards are built, and send analytics events,
 * several of them on BackgroundExecutor. Index i of listState.items and of tabLiveDataList always
 * describe the same tab, so both lists are cleared, filled and trimmed together.
 */
package com.lormevan.consumer.booking.presenter;

import android.content.Intent;
import android.text.TextUtils;
import android.util.SparseArray;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.Booking;
import com.lormevan.consumer.api.model.BookingListResponse;
import com.lormevan.consumer.api.model.PaymentResponseModel;
import com.lormevan.consumer.api.model.ServerErrorModel;
import com.lormevan.consumer.api.model.SuccessResponseModel;
import com.lormevan.consumer.base.BasePresenter;
import com.lormevan.consumer.booking.model.BookingListMetaData;
import com.lormevan.consumer.core.api.model.User;
import com.lormevan.consumer.core.ga.models.GaEventParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AbConfigManager;
import unnamed.AnimationHelper;
import unnamed.AuthCallback;
import unnamed.BackgroundExecutor;
import unnamed.BookingListPresenter;
import unnamed.BookingListState;
import unnamed.BookingRoomItem;
import unnamed.BookingUtils;
import unnamed.BookingsListInteractor;
import unnamed.BookingsListView;
import unnamed.DeepLinkUrlBuilder;
import unnamed.EcommerceAnalytics;
import unnamed.HotelShortlistManager;
import unnamed.ItemDelete;
import unnamed.ItemModel;
import unnamed.LiveEvent;
import unnamed.DeepLinkUrlProvider;
import unnamed.StringUtils4;
import unnamed.UserSession;
import unnamed.WebLinkDeepLinkParams;
import unnamed.AppUtils2;
import unnamed.ResourceUtils;

/**
 * Presenter for the bookings list page
 */

public class BookingsListPresenterImpl extends BasePresenter implements BookingListPresenter,
        BookingsListInteractor.Callback {
    /**
     * View that receives navigation calls and the auth listener; this presenter never publishes
     * list data to it directly.
     */
    public BookingsListView view;
    /**
     * Performs the network calls and reports back through this presenter's Callback methods,
     * passing this as the callback.
     */
    public BookingsListInteractor interactor;
    /**
     * Whole-page state: items holds one BookingListState per tab, and checked carries the
     * corporate-mode flag sent with every fetch. It is replaced by start() and set to null by the
     * reload paths just before start() runs.
     */
    public ItemModel listState;
    /**
     * One LiveEvent per tab, index-aligned with listState.items; getTabLiveData returns null for
     * an index past its end.
     */
    public List<LiveEvent<BookingListState>> tabLiveDataList = new ArrayList<>();
    public LiveEvent<ItemModel> stateLiveData = new LiveEvent<>();
    /**
     * Carries delete failures (tab, item position, server message) to the page; getErrorLiveData
     * exposes it.
     */
    public LiveEvent<ItemDelete> toastLiveData = new LiveEvent<>();
    /**
     * Every booking turned into a card, keyed by booking id, across all tabs; a click for an id
     * that was never added gets null from the SparseArray.
     */
    public SparseArray<Booking> bookingsById;
    public EcommerceAnalytics tracker = new EcommerceAnalytics();

    public BookingsListPresenterImpl(BookingsListView view, BookingsListInteractor interactor) {
        this.view = view;
        this.interactor = interactor;
        bookingsById = new SparseArray<>();
    }

    /**
     * Maps login outcomes onto the view: success reports the user as logged in, closing the login
     * closes the page, and in-progress does nothing.
     */
    public AuthCallback authListener = new AuthCallback() {

        @Override
        public void onLoginSuccess(User user) {
            view.onUserLoggedIn();
        }

        @Override
        public void onLoginClosed() {
            view.closePage();
        }

        @Override
        public void onLoginInProgress() {

        }
    };

    /**
     * True only for 2, 3, 4 and 13; onMetaDataLoaded uses it on each category's parsed status to
     * decide whether that tab is deletable.
     */
    public final boolean isEligibleStatus(int status){
        return 2 == status ||
                3 == status ||
                4 == status ||
                13 == status;
    }

    /**
     * Builds cards only for bookings the tab has not seen before. Each new id is recorded in the
     * tab's loadedBookingIds and in bookingsById, so a booking repeated across pages appears once.
     */
    public final List<BookingRoomItem> toBookingCards(BookingListResponse response, BookingListState
            tab) {
        List<BookingRoomItem> bookings = new ArrayList<>();

        for (Booking b : response.bookings) {

            // Skip bookings that were already added by an earlier page
            if (tab.loadedBookingIds.contains(b.id))
                continue;
            tab.loadedBookingIds.add(b.id);

            bookingsById.put(b.id, b);

            BookingRoomItem vm = new BookingRoomItem();
            fillBookingCard(b, vm);
            bookings.add(vm);
        }
        return bookings;
    }

    /**
     * Copies the plain fields, then lets the room, payment and refund helpers set their own flags
     * and texts on the same card.
     */
    public final void fillBookingCard(Booking b, BookingRoomItem card) {
        card.bookingId = b.id;
        card.city = b.city;
        card.hotelName = HotelShortlistManager.getHotelName(b.hotel);
        card.hotelImage = b.hotelImage;
        card.guestSummary = BookingUtils.getGuestSummaryText(b);
        card.shiftingInfo = b.getShiftingInfo();

        fillRoomInfo(b, card);
        fillPaymentInfo(b, card);
        fillRefundInfo(b , card);
    }

    /**
     * Hides payment for corporate bookings or when nothing is payable (zero or negative).
     * Otherwise one of three layouts is chosen: an active payment window, a pending payment with a
     * pay-now discount, or a plain amount due.
     */
    public final void fillPaymentInfo(Booking b, BookingRoomItem card) {
        double payableAmount = b.payableAmount;
        if (b.isCorporateBooking()  || payableAmount <= 0)
            card.showPayment = false;
        else {
            card.showPayment = true;

            if (BookingUtils.hasActivePaymentWindow(b)) {

                // Only this branch sets the status tag on the card.
                card.statusTag = b.bookingStatusTag;
                card.amountText = StringUtils4.formatAmount(b.currencySymbol, payableAmount);
                card.amountLabel = ResourceUtils.getString(R.string.amount_due);
                card.payButtonText = ResourceUtils.getString(R.string.complete_payment);

            } else if (BookingUtils.hasPendingPayment(b)) {

                double pruePaidAmount = b.payableAmountPrepaid;

                card.amountText = StringUtils4.formatAmount(b.currencySymbol, payableAmount);
                card.amountLabel = ResourceUtils.getString(R.string.original_amount_due);

                // The discount shown is the amount due minus the prepaid amount.
                card.discountText = StringUtils4.formatAmount(b.currencySymbol, payableAmount - pruePaidAmount);
                card.discountLabel = ResourceUtils.getString(R.string.discount_if_you_pay_now);

                card.payButtonText = StringUtils4.concat(
                        new AnimationHelper().getPrefix(),
                        " • ",
                        ResourceUtils.getString(R.string.pay_now_small),
                        StringUtils4.formatAmount(b.currencySymbol, b.payableAmountPrepaid));

            } else {
                card.amountText = StringUtils4.formatAmount(b.currencySymbol, payableAmount);
                card.amountLabel = ResourceUtils.getString(R.string.amount_due);
                card.payButtonText = ResourceUtils.getString(R.string.pay_now_small);
            }

        }
    }

    /**
     * Both flags start false, so a status outside 1, 2 and 3 shows neither Book again nor the room
     * number.
     */
    public final void fillRoomInfo(Booking b, BookingRoomItem card) {
        card.roomNumberText = ResourceUtils.getFormattedString(R.string.room_number_string, b.getRoomNumber());
        card.showNeedHelp = Booking.showNeedHelpButton();
        card.showBookAgain = false;
        card.showRoomNumber = false;

        // Status 2 or 3 (a stay that has begun) shows Book again; a room number is shown only for status 1
        // when the booking has one.
        if (3 == b.statusKey ||
                2 == b.statusKey) {

            card.showBookAgain = true;
        } else if (1 == b.statusKey) {
            card.showRoomNumber = !TextUtils.isEmpty(b.getRoomNumber());
        }

        card.isHotelInactive = isHotelInactive(b);

    }

    /**
     * The refund block appears only for status 3 with something refundable or already refunded;
     * the other branch clears both refund flags.
     */
    public final void fillRefundInfo(Booking b, BookingRoomItem card){

        if (3 == b.statusKey &&
                ( (b.refundableAmount > 0 ) || (b.totalAmountRefunded > 0))) {
            card.showRefund = true;

            if (b.refundableAmount > 0) {
                card.refundLabel = ResourceUtils.getString(R.string.net_refundable_amount);
                // The net refundable figure adds what is still refundable to what was already
                // refunded; for example, 300 refundable and 200 refunded show 500.
                card.refundAmountText = StringUtils4.formatAmount(b.currencySymbol, b.refundableAmount + b
                        .totalAmountRefunded);
            } else {
                card.refundLabel = ResourceUtils.getString(R.string.net_refunded_amount);
                card.refundAmountText = StringUtils4.formatAmount(b.currencySymbol, b.totalAmountRefunded);
            }

            // The refund button is shown only when the AB config allows it; its text depends on
            // whether the booking can still be claimed.
            if(AbConfigManager.getInstance().isRefundStatusVisible()){
                card.showRefundButton = true;

                if(b.claimRefund) {
                    card.refundButtonText = ResourceUtils.getString(R.string.claim_refund);
                } else{
                    card.refundButtonText = ResourceUtils.getString(R.string.refund_status);
                }
            } else {
                card.showRefundButton = false;
            }

        }else{
            card.showRefund = false;
            card.showRefundButton = false;
        }
    }

    /**
     * Any hotel status other than "live", in any letter case, counts as inactive, including a null
     * status, because equalsIgnoreCase(null) returns false.
     */
    public final boolean isHotelInactive(Booking b) {
        return !"live".equalsIgnoreCase(b.hotel.status);
    }

    // region Lifecycle
    @Override
    public void start() {
        // Trigger UI update
        listState = new ItemModel();
        // The page starts hidden and enabled, with expanded and checked taken from the session's
        // corporate flags. This first state is published before metadata is requested.
        listState.items.clear();

        listState.visible = false;
        listState.selected = false;
        listState.locked = false;
        listState.enabled = true;
        listState.expanded = UserSession.getInstance().isCorporateUser();
        listState.checked = UserSession.getInstance().isCorporateMode();

        // fetchMetaData reads listState.checked, so the new listState must exist before it runs.
        stateLiveData.publish(listState);

        fetchMetaData();
    }

    @Override
    public void stop() {
        // The interactor is stopped after the base presenter so pending requests are dropped when
        // the page goes away.
        super.stop();
        authListener = null;
        interactor.stop();
    }

    @Override
    public void registerAuthListener() {
        view.setAuthListener(authListener);
    }

    // UI Events
    @Override
    public void onBookNowClick() {
        tracker.sendEvent("My Bookings Page",
                "Book Now Clicked", null, baseParams());

        view.openBookNow();
    }

    @Override
    public void onBookingCardClick(final int bookingId) {
        // The id comes from a card built by toBookingCards, so the booking is looked up in the
        // shared map rather than in any one tab.
        Booking b = bookingsById.get(bookingId);
        view.openBookingDetails(b);
        // A fresh parameter set per event, so the extra flag added here does not leak into other
        // events.
        GaEventParams baseParams = baseParams();
        baseParams.put(85, b != null &&
                b.isSlotBooking());
        tracker.sendEvent("My Bookings Page",
                "Booking card selected",
                BookingUtils.getBookingStatusLabel(b.statusKey),
                baseParams

        );
    }

    @Override
    public void onBookAgainClick(int bookingId, String checkedinBookingId) {
        Booking b = bookingsById.get(bookingId);
        // When the hotel is not live, the user is sent to nearby hotels around its location
        // instead of a new booking, and this returns early.
        if (isHotelInactive(b)) {
            openNeighbourhood(b);
            tracker.sendEvent("My Bookings Page",
                    "View neighbouring OYOs clicked", null, baseParams());
            return;
        }

        tracker.sendEvent("My Bookings Page",
                "Book again clicked", null, baseParams());

        view.openBookingPage(BookingUtils.createBookingPageRequest(b, checkedinBookingId));
    }

    @Override
    public void onPayClick(int bookingId) {
        Booking b = bookingsById.get(bookingId);
        // A gateway redirect, when handled, replaces the payment page; otherwise the page opens
        // with the invoice number and, if present, the hotel id as a string. The card-selected
        // event is sent either way.
        if (!handleGatewayRedirect(b))
            view.openPaymentPage(b.invoiceNumber, b.hotel == null ? null : String.valueOf(b.hotel.id));

        onBookingCardSelected(b);
    }

    @Override
    public void onOyoAssistClick(final int bookingId, String sourceTag) {
        final Booking b = bookingsById.get(bookingId);

        tracker.sendEvent("My Bookings Page",
                "Oyo Assist clicked", null, baseParams());

        view.openOyoAssist(b);
    }

    /**
     * Only analytics: the popup-viewed event is sent off the calling thread, with the tab name
     * captured first.
     */
    @Override
    public void onDeleteClick(final int tab) {
        final GaEventParams params = tabParams(tab);
        BackgroundExecutor.getInstance().execute(
                new Runnable() {
                    @Override
                    public void run() {
                        trackDeletePopupViewed(params);
                    }
                });
    }

    @Override
    public void onCancelBooking(final int tab) {
        final GaEventParams params = tabParams(tab);
        BackgroundExecutor.getInstance().execute(
                new Runnable() {
                    @Override
                    public void run() {
                        trackDeleteCancelled(params);
                    }
                });

    }

    /**
     * The confirm event is sent in the background, and the delete request goes out only when both
     * indices are valid. Its result returns to onDeleteResult with the same position and tab.
     */
    @Override
    public void onCancelConfirmed(int position, int tab) {
        final GaEventParams params = tabParams(tab);

        BackgroundExecutor.getInstance().execute(
                new Runnable() {
                    @Override
                    public void run() {
                        trackDeleteConfirmed(params);
                    }
                });

        // Call server API
        if (isValidItem(tab, position)) {
            int bookingId = listState.items.get(tab).bookings.get(position).bookingId;
            interactor.deleteBooking(position, tab, bookingId, this);
        }
    }

    @Override
    public void onCategorySelected(int tab) {
        // Sends the tab's booking statuses as one comma-separated label, for example "labelA,
        // labelB" for two statuses.
        if (listState != null && listState.items != null) {
            BookingListState category = listState.items.get(tab);
            String label = statusLabels(category.statusList);
            tracker.sendEvent("My Bookings Page",
                    "Category selected", label, baseParams());
        }
    }

    @Override
    public void onFilterChanged(boolean showCorporateBookings) {
        // The chosen mode is saved in the session before the reload, because start() rebuilds
        // listState and reads checked back from the session.
        listState.checked = showCorporateBookings;
        UserSession.getInstance().setCorporateMode(showCorporateBookings);
        // Clear page data and reload
        listState = null;
        start();
    }

    @Override
    public LiveEvent<ItemDelete> getErrorLiveData() {
        return toastLiveData;
    }

    @Override
    public void onRefundStatusClick(int bookingId) {
        Booking b = bookingsById.get(bookingId);

        view.openRefundStatus(b);
        // The event name depends on the claimRefund flag, the same flag that chose the refund
        // button's text.
        final String eventName = b.claimRefund ? "Claim Refund CTA Clicked" :
                "Refund Status CTA Clicked";
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                trackBookingEvent(eventName, b);
            }
        });
    }

    /**
     * Dropping listState and calling start() discards every tab, so metadata and all pages are
     * fetched again.
     */
    @Override
    public void onRetryClick() {
        // Clear page data and reload
        listState = null;
        start();
    }

    public final void onBookingCardSelected(final Booking booking) {
        BackgroundExecutor.getInstance().execute(
                new Runnable() {
                    @Override
                    public void run() {
                        trackBookingCardSelected(booking);
                    }
                });
    }

    @Override
    public void onMetaDataLoaded(BookingListMetaData metaData) {
        // Missing metadata, or a missing category list, closes the page instead of showing an
        // empty list.
        boolean valid = metaData != null && metaData.metaDataList != null;
        if (!valid) {
            view.closePage();
            return;
        }

        // Tabs and their LiveEvents are cleared together so the two lists stay index-aligned as
        // each category appends to both.
        listState.items.clear();
        tabLiveDataList.clear();
        toastLiveData.clear();

        // Add a tab for each category
        for (BookingListMetaData.BookingMetaData cat : metaData.metaDataList) {
            BookingListState category = new BookingListState();
            category.statusList = cat.statusList;
            category.name = cat.name;
            category.isAscending = cat.isAscending;
            category.filterKey = cat.filterKey;
            category.filterValue = cat.filterValue;
            // The AB flag and the category's status must both agree; a status that does not parse
            // becomes -1, which is not eligible.
            category.isDeletable = AbConfigManager.getInstance().isHistoryDeleteMyBookingPage() &&
                    isEligibleStatus(StringUtils4.parseInt(cat.status, -1));

            this.listState.items.add(category);

            LiveEvent<BookingListState> stateLiveData = new LiveEvent<>();
            tabLiveDataList.add(stateLiveData);
        }

        // visible is true when at least one tab exists, and selected is true when there are none.
        // The page is published only after every tab is in place.
        listState.visible = listState.items.size() > 0;
        listState.selected = (listState.items.size() == 0);
        listState.locked = false;
        listState.enabled = false;

        String dataStatus = this.listState.items.size() > 0 ? "Bookings exist" : "Zero bookings";
        GaEventParams eventParams = baseParams();
        tracker.sendEvent("My Bookings Page", "Page Open",
                dataStatus, eventParams);

        stateLiveData.publish(this.listState);
    }

    @Override
    public void onTabReload(int tab) {
        // Clear page data and reload
        listState = null;
        start();
    }

    /**
     * Showing a tab clears its error. A tab that is neither loaded nor loading is published in its
     * new state and then fetched. A loaded tab with more bookings than it holds gets its load-more
     * flag set and is republished.
     */
    @Override
    public void onTabVisible(int tab) {
        if(listState != null && listState.items != null){
            List<BookingListState> tmp = listState.items;
            if(tmp != null && tab < listState.items.size()){
                BookingListState state = listState.items.get(tab);
                state.hasError = false;
                if(!state.isLoaded && !state.isLoading) {
                    state.updateState();
                    tabLiveDataList.get(tab).publish(state);

                    loadTab(tab);
                } else if (hasMorePages(state)){
                    state.showLoadMore = true;
                    tabLiveDataList.get(tab).publish(state);
                }
            }
        }
    }

    /**
     * New cards are appended, then load-more is offered only after the first page of a tab holding
     * more than ten bookings. For example, a count of 25 on page 0 shows it, and a count of 8 does
     * not.
     */
    @Override
    public void onTabLoaded(BookingListResponse response, int tab) {
        // Ignore responses for tabs that no longer exist
        if(listState.items.size() < (tab + 1))
            return;

        BookingListState state = listState.items.get(tab);

        List<BookingRoomItem> bookingCards = toBookingCards(response, state);
        state.addBookings(bookingCards);

        state.totalCount = response.count;
        state.isLoaded = true;
        state.isLoading = false;
        state.hasError = false;
        state.showLoadMore = (state.totalCount > 10 && state.currentPage == 0);

        state.updateState();

        tabLiveDataList.get(tab).publish(state);
    }

    /**
     * isSuccess() returns a Boolean, so null is checked before unboxing and counts as failure. A
     * failure is passed to onError under the same code that onError's toast branch reads, with the
     * positions in the extras.
     */
    @Override
    public void onDeleteResult(SuccessResponseModel response, int tab, int position) {
        if (response.isSuccess() != null && response.isSuccess()) {
            removeBooking(tab, position);
        } else {
            Map<String, Object> errorExtras = new HashMap<>();
            errorExtras.put("tab_position", tab);
            errorExtras.put("item_position", position);
            onError(1006, response, errorExtras);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        view.handleActivityResult(requestCode, resultCode, data);
    }

    /**
     * The next page number comes from how many cards the tab holds, in pages of ten; for example,
     * 20 cards request page 2 and 15 cards also request page 2.
     */
    @Override
    public void onPagingRequested(int position, int tab) {
        BookingListState state = listState.items.get(tab);
        int currentPage = (int) Math.ceil(state.bookings.size() / 10.0F);
        if (!state.isLastPage && !state.isLoading) {
            listState.items.get(tab).currentPage = currentPage;
            loadTab(tab);
        }
    }

    @Override
    public LiveEvent<BookingListState> getTabLiveData(int tab) {
        // A tab index past the last tab gives null instead of throwing.
        return tab < tabLiveDataList.size() ? tabLiveDataList.get(tab) : null;
    }

    @Override
    public LiveEvent<ItemModel> getListLiveData() {
        return stateLiveData;
    }

    /**
     * Each code reads only the extras it needs. The delete branch toasts the failure. The tab
     * branch marks that tab as failed and republishes it. The page branch locks the page and shows
     * the server message as its label.
     */
    @Override
    public void onError(int error, ServerErrorModel errorModel, Map<String, Object> errorExtras) {
        int tabPosition;
        switch (error) {
            case 1006:
                int itemPosition;
                tabPosition = (int) errorExtras.get("tab_position");
                itemPosition = (int) errorExtras.get("item_position");
                toastLiveData.publish(new ItemDelete(tabPosition, itemPosition, errorModel.message));
                break;
            case 1003:
                tabPosition = (int) errorExtras.get("tab_position");

                // The tab may have been removed while its request was pending, so an index past
                // the end is ignored.
                if (listState.items.size() <= tabPosition)
                    return;

                BookingListState state = listState.items.get(tabPosition);
                // The tab's load ended: its retry may load it again.
                state.isLoading = false;
                state.hasError = true;
                state.updateState();
                view.showError(errorModel.message);

                tabLiveDataList.get(tabPosition).publish(state);
                break;
            case 1004:
                tracker.sendEvent("My Bookings Page",
                        "Page Open", "Failure", baseParams());
                listState.locked = true;
                listState.visible = false;
                listState.selected = false;
                listState.enabled = false;

                listState.label = errorModel.message;
                stateLiveData.publish(listState);
                break;
        }
    }

    /**
     * Opens the nearby-hotels page titled with the hotel name, centred on the hotel's coordinates.
     */
    public final void openNeighbourhood(Booking b) {
        String title = ResourceUtils.getString(R.string.around) + " " + b.hotel.name;
        view.openNearbyHotels(title, b.hotel.latitude, b.hotel.longitude);
    }

    /**
     * Returns true only for a "get" method, in any letter case, with a non-empty gateway URL,
     * which is then opened. Any other method, including "post", returns false so the caller opens
     * the payment page.
     */
    public final boolean handleGatewayRedirect(Booking b) {
        if (b == null || b.gatewayParams == null || StringUtils4.isEmpty(b.gatewayParams.method)) {
            return false;
        }

        PaymentResponseModel payment = b.gatewayParams;
        boolean handledRedirect = false;
        if (payment != null && !StringUtils4.isEmpty(payment.method)) {
            switch (payment.method.toLowerCase()) {
                case "get":
                    if(!StringUtils4.isEmpty(payment.gatewayUrl)) {
                        openUrl(payment.gatewayUrl);
                        handledRedirect = true;
                    }
                    break;
                case "post":


                default:
                    break;

            }
        }

        return handledRedirect;
    }

    /**
     * Wraps the gateway URL in a web-link deep link and hands it to the view.
     */
    public final void openUrl(String url){
        DeepLinkUrlProvider urlBuilder = new DeepLinkUrlBuilder();
        view.openDeepLink(urlBuilder.buildUrl(new WebLinkDeepLinkParams(url)));
    }

    /**
     * Both the tab index and the item index are checked, so stale positions from the view never
     * reach the list.
     */
    public final boolean isValidItem(int tab, int position) {
        return AppUtils2.isValidIndex(listState.items, tab) &&
                AppUtils2.isValidIndex(listState.items.get(tab).bookings, position);
    }

    /**
     * Returns false while load-more is already shown, so onTabVisible does not set and publish it
     * again. Otherwise it returns true only while the tab holds fewer cards than the server's
     * total.
     */
    public final boolean hasMorePages(BookingListState tab) {
        if(tab.showLoadMore)
            return false;

        if (tab.bookings != null && tab.bookings.size() < tab.totalCount)
            return true;

        return false;
    }

    /**
     * Marks the tab as loading before the request so onTabVisible and onPagingRequested do not
     * start a second one. It then asks for ten bookings of the tab's current page, using the tab's
     * sort order and filter and the page's corporate flag.
     */
    public final void loadTab(int tab) {
        String categoryLabel, presenterTag;
        BookingListState state;
        state = listState.items.get(tab);
        state.isLoading = true;

        categoryLabel = categoryLabel(state);
        presenterTag = getPresenterTag();
        interactor.fetchBookings(tab, "tab_position", categoryLabel, state.isAscending,
                state.currentPage, 10, listState.checked, this, presenterTag,
                state.filterKey, state.filterValue);
    }

    public final void fetchMetaData() {
        // The presenter tag passed here and in loadTab is the same value for the same instance.
        interactor.fetchMetaData(listState.checked, this, getPresenterTag());
    }

    /**
     * Removes the card, republishes the tab and sends the deletion event. The event's tab
     * parameters are captured before removeEmptyTab runs, because that call may remove the tab the
     * name is read from.
     */
    public final void removeBooking(final int tab, int position) {
        if (!isValidItem(tab, position))
            return;

        BookingListState category = listState.items.get(tab);
        category.bookings.remove(position);

        tabLiveDataList.get(tab).publish(category);

        final GaEventParams params = tabParams(tab);
        BackgroundExecutor.getInstance().execute(
                new Runnable() {
                    @Override
                    public void run() {
                        trackBookingDeleted(params);
                    }
                });

        removeEmptyTab(tab);
    }

    /**
     * A tab left with no bookings is removed from both index-aligned lists. The page's visible and
     * selected flags are then recomputed and republished.
     */
    public final void removeEmptyTab(int tab){

        if (AppUtils2.isValidIndex(listState.items, tab) && AppUtils2
                .isNullOrEmptyCollection(listState.items.get(tab).bookings)) {

            listState.items.remove(tab);
            tabLiveDataList.remove(tab);
            listState.visible = (listState.items.size() > 0);
            listState.selected = (listState.items.size() == 0);
            stateLiveData.publish(listState);
        }
    }

    /**
     * Adds this instance's hash code to the tag, so two presenters send different tags.
     */
    public final String getPresenterTag() {
        return "BookingListPresenter" + this.hashCode();
    }

    /**
     * Sends the tab's statuses joined by commas, and falls back to the category key when the tab
     * has no status list.
     */
    public final String categoryLabel(BookingListState category) {
        List<String> statusList = category.statusList;
        if (AppUtils2.isNullOrEmptyCollection(statusList))
            return category.categoryKey;

        return TextUtils.join(",", statusList);
    }

    public final String statusLabels(List<String> statusList){
        // Labels are joined with ", ", and an empty or null status list gives an empty label.
        if(AppUtils2.isNullOrEmptyCollection(statusList))
            return "";

        StringBuilder builder = new StringBuilder();
        for(String status : statusList){
            builder.append(BookingUtils.getBookingStatusLabel(Booking.getBookingStatus(status)) + ", ");
        }

        // Cuts off the final ", " added after the last label.
        return  builder.substring(0, builder.length() - 2);

    }

    // region Analytics

    public final GaEventParams baseParams() {
        // Every page event carries these two values; each call builds a new object that callers
        // may extend.
        GaEventParams params = new GaEventParams();
        params.putNonNullValue(44, Boolean.FALSE)
                .putNonNullValue(130, "My Bookings");

        return params;
    }

    public final GaEventParams tabParams(int tab) {
        // Reads the tab name by index, so it must be called while the tab is still in
        // listState.items.
        return new GaEventParams().putNonNullValue(36, listState.items.get(tab).name);
    }

    public final GaEventParams bookingParams(Booking booking) {
        // Put together for refund events from the booking's city, hotel, id and stay dates.
        return new GaEventParams().putNonNullValue(1, booking.city)
                .putNonNullValue(3, booking.hotel.id)
                .putNonNullValue(4, booking.hotel.name)
                .putNonNullValue(25, booking.id)
                .putNonNullValue(6, booking.checkin)
                .putNonNullValue(7, booking.checkout);
    }

    private void trackDeleteCancelled(GaEventParams params) {
        tracker.sendEvent("My Bookings Page",
                "Cancel booking clicked", "Booking card delete popup", params);
    }

    private void trackDeleteConfirmed(GaEventParams params) {
        tracker.sendEvent("My Bookings Page", "Confirm clicked",
                "Booking card delete popup", params);
    }

    private void trackDeletePopupViewed(GaEventParams params) {
        tracker.sendEvent("My Bookings Page", "Popup Viewed",
                "Booking card delete popup", params);
    }

    private void trackBookingDeleted(GaEventParams params) {
        tracker.sendEvent("My Bookings Page", "Booking card deleted",
                null, params);
    }

    private void trackBookingEvent(final String eventName, final Booking booking) {
        tracker.sendEvent("My Bookings Page",
                eventName,
                BookingUtils.getBookingStatusLabel(booking.statusKey),
                bookingParams(booking));
    }

    /**
     * The amount is added only when a payment is pending: payable minus prepaid, for example 1000
     * minus 900 gives 100.
     */
    private void trackBookingCardSelected(final Booking booking) {
        GaEventParams eventMap = new GaEventParams();
        eventMap.putNonNullValue(185, "Pay Now");
        if (BookingUtils.hasPendingPayment(booking)) {
            eventMap.putNonNullValue(49, booking.payableAmount - booking.payableAmountPrepaid);
        }
        tracker.sendEvent("My Bookings Page",
                "Booking card selected",
                BookingUtils.getBookingStatusLabel(booking.statusKey),
                eventMap);
    }

    // endregion
}
