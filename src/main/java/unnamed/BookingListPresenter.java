package unnamed;

import android.content.Intent;

/**
 * The bookings list screen's presenter: tabs of bookings by category, paging, deleting a card and
 * the actions on a booking card. Older list fragments call some actions by other names; those hand
 * on to the presenter's own methods.
 */
public interface BookingListPresenter {

    void start();

    void stop();

    void registerAuthListener();

    void onBookNowClick();

    void onBookingCardClick(int bookingId);

    void onBookAgainClick(int bookingId, String checkedinBookingId);

    void onPayClick(int bookingId);

    void onOyoAssistClick(int bookingId, String sourceTag);

    void onDeleteClick(int tab);

    void onCancelBooking(int tab);

    void onCancelConfirmed(int position, int tab);

    void onCategorySelected(int tab);

    void onFilterChanged(boolean showCorporateBookings);

    void onRefundStatusClick(int bookingId);

    void onRetryClick();

    void onTabReload(int tab);

    void onTabVisible(int tab);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onPagingRequested(int position, int tab);

    LiveEvent<ItemDelete> getErrorLiveData();

    LiveEvent<BookingListState> getTabLiveData(int tab);

    LiveEvent<ItemModel> getListLiveData();

    default void loadBookings(int tab) {
        onTabVisible(tab);
    }

    default void loadPage(int position, int tab) {
        onPagingRequested(position, tab);
    }

    default LiveEvent<BookingListState> getBookingListState(int tab) {
        return getTabLiveData(tab);
    }

    default LiveEvent<ItemDelete> getItemDeleteEvents() {
        return getErrorLiveData();
    }

    /** The delete dialog was shown for a card on this tab. */
    default void onDeleteDialogShown(int tab) {
        onDeleteClick(tab);
    }

    /** The user confirmed deleting the card at this position. */
    default void onDeleteConfirmed(int position, int tab) {
        onCancelConfirmed(position, tab);
    }

    /** The user dismissed the delete dialog. */
    default void onDeleteCancelled(int tab) {
        onCancelBooking(tab);
    }
}
