package unnamed;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.api.model.Booking;
import com.lormevan.consumer.home.v2.model.configs.CancelDialogModel;
import com.lormevan.consumer.hotel_v2.model.common.CTA;

/**
 * Carries out the actions of the booking cards on the bookings list (price breakup, directions,
 * deep links, opening a booking) for its host activity, and refreshes the list once a booking is
 * cancelled.
 */
public class PartialPaymentPresenter extends BookingConfirmationPresenter {

    private final BaseActivity host;

    public PartialPaymentPresenter(BaseActivity activity) {
        super(activity);
        this.host = activity;
    }

    private boolean isHostGone() {
        return host == null || host.isFinishing();
    }

    /** Asks the user to confirm a cancellation with the texts the card's CTA carries. */
    public void showCancelDialog(View anchor, CancelDialogModel dialogModel) {
        if (isHostGone() || dialogModel == null) {
            return;
        }
        new AlertDialog.Builder(host)
                .setTitle(dialogModel.getTitle())
                .setMessage(dialogModel.getSubTitle())
                .setPositiveButton(dialogModel.getPositiveText(), (dialog, which) -> {
                    // The card (its CardTapListener) cancels its booking once the user confirms.
                    if (anchor instanceof CardTapListener) {
                        ((CardTapListener) anchor).onCardTapped();
                    }
                })
                .setNegativeButton(dialogModel.getNegativeText(), null)
                .show();
    }

    /** Opens the booking's detail page. */
    public void onBookingSelected(Booking booking) {
        if (isHostGone() || booking == null) {
            return;
        }
        BookingConfirmationIntentBuilder builder = new BookingConfirmationIntentBuilder(host);
        builder.setBooking(booking);
        host.startActivity(builder.build());
    }

    public void openDeeplink(String deeplink) {
        openUri(deeplink);
    }

    public void reportError(CTA cta, String message) {
        if (!isHostGone() && !TextUtils.isEmpty(message)) {
            host.showSnackbar(message);
        }
    }

    /**
     * A cancelled booking changes the list: the repository's unprocessed_booking_created broadcast has the host's
     * list reload it, so a second reload here would fetch the tabs twice at once and list their bookings twice.
     */
    public void onCancelBookingComplete() {
    }
}
