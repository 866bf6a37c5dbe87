package unnamed;

import com.lormevan.consumer.api.model.Booking;

import io.reactivex.disposables.Disposable;
import com.lormevan.consumer.hotel_v2.model.vm.RoomDateVm;

/**
 * The booking modification screens' presenter: the booking's dates, rooms and guest name, the new
 * estimate and confirming the change. The screens call some of it by older names, which hand on
 * to the presenter's own.
 */
public interface BookingModificationPresenter {

    void bindView(HotelRoomSelectionView view);

    void start();

    Disposable subscribeCheckInDates(DisposableObserver2<DateHolder> callback);

    Disposable subscribeCheckOutDates(DisposableObserver2<DateHolder> callback);

    void onBookingSelected(Booking booking, int bookingPosition);

    LiveEvent<BookingDetailsData> getBookingDetailsData();

    LiveEvent<ToggleState> getEditStateData();

    LiveEvent<RoomDateVm> getRoomDateData();

    LiveEvent<WidgetPayload2> getConfirmModificationData();

    LiveEvent<PriceDetailsDialogModel> getPriceDetailsData();

    void onCheckOutClicked();

    void onEditGuestsClicked();

    void onChangeDatesTapped(boolean isCtaClick);

    void onModifyRequested(String name);

    void onConfirmModification();

    void onEditNameClicked();

    void onGuestNameChanged(String name);

    void onGuestNameSubmitted(String name);

    void onPaymentInfoClicked(int status, boolean amountFailed);

    void onDetailsRequested();

    void onEditStarted();

    void onFaqClicked(int position);

    void showRoomConfigDialog(int position);

    default LiveEvent<WidgetPayload2> getModificationDetails() {
        return getConfirmModificationData();
    }

    default LiveEvent<ToggleState> getNameEditState() {
        return getEditStateData();
    }

    default LiveEvent<RoomDateVm> getRoomDateUpdates() {
        return getRoomDateData();
    }

    default void onConfirmModificationClicked() {
        onConfirmModification();
    }

    default void openCheckInDatePicker(boolean isCtaClick) {
        onChangeDatesTapped(isCtaClick);
    }

    default void openCheckOutDatePicker() {
        onCheckOutClicked();
    }

    default void openRoomConfig() {
        onEditGuestsClicked();
    }

    default void onNameChanged(String name) {
        onGuestNameChanged(name);
    }

    /** Sends the new guest name as a modification of the booking. */
    default void saveName(String name) {
        onModifyRequested(name);
    }

    default void onFaqExpanded(int position) {
        onFaqClicked(position);
    }

    /** An action of the booking card's row; the card this presenter fills carries no actions. */
    default void onCouponChanged(String actionId) {
    }
}
