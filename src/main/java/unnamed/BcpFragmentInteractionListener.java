package unnamed;

import com.lormevan.consumer.bookingconfirmation.model.widgets.BookingStatusData;

/**
 * What the booking confirmation page's fragments ask of their activity.
 */
public interface BcpFragmentInteractionListener {
    void updateBookingStatus(BookingStatusData data);

    /** Asks for the page's data to be loaded again. */
    void requestRefresh();

    void onBackClick();

    /** A wizard membership was bought from the page; its data is loaded again to show it. */
    default void onWizardPurchaseCompleted() {
        requestRefresh();
    }
}
