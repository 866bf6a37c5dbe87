package unnamed;

import com.lormevan.consumer.api.model.Booking;

/**
 * What the booking modification presenter asks of its screen besides the calendar: the loaders,
 * the result handed back to the booking page, messages and dialogs.
 */
public interface LoadingController {
    void showLoading(String message, boolean animate, boolean cancelable);

    void hideLoading();

    void hideConfirmLoading();

    void showRoomLoading();

    void showPaymentError(PaymentErrorModel error);

    /** Hands the changed booking back to the page that opened the screen; modified: its stay changed, not only its guest's name. */
    void updateBookingDetails(Booking booking, boolean notifyOthers, boolean modified);

    void refreshBookingView();

    void showPriceDetails();

    void showCategoryData(CategoryData categoryData);

    void showDialog(String icon, String message, String buttonText);

    void shareContent(BookingPageRequest request);
}
