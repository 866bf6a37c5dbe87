package unnamed;

import com.lormevan.consumer.bookingconfirmation.model.widgets.BookingCancelData;

/**
 * The manage booking widget's view as its plugin drives it: the loader goes once the booking is
 * refreshed, and a cancel request shows the booking's cancellation details.
 */
public interface BookingManageView {

    void hideLoader();

    void showCancelDetails(BookingCancelData data);
}
