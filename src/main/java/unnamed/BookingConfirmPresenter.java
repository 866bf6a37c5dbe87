/*
 * Ends a booking flow. showDialog puts up a holding dialog, and scheduleBooking waits 300 ms
 * through BackgroundExecutor before finishBooking runs. finishBooking builds and starts the
 * confirmation intent, broadcasts the booking update, sets RESULT_OK on the activity and finishes.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.api.model.Booking;

public class BookingConfirmPresenter extends BaseNavigator {

    /**
     * Holds the latest dialog shown; a new showDialog call dismisses the old one before replacing
     * it.
     */
    public BookingHoldingDialog dialog;

    public BookingConfirmPresenter(BaseActivity activity) {
        super(activity);
    }

    /**
     * Does nothing once the activity is finishing or destroyed, or before any dialog has been
     * shown.
     */
    public void dismissDialog(){
        if (!activity.isFinishingOrDestroyed() && dialog != null){
            dialog.dismiss();
        }
    }

    public void showDialog(BookingHoldingListener listener) {
        if (!activity.isFinishingOrDestroyed()) {
            // Dismissing first keeps at most one holding dialog open before the field is
            // overwritten.
            dismissDialog();
            dialog =  new BookingHoldingDialog(activity, listener, 3000);
            dialog.show();
        }
    }

    public void scheduleBooking(final Booking booking, final String source) {
        BackgroundExecutor.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                continueBooking(booking, source);
            }
        }, 300);
    }

    private void continueBooking(Booking booking, String source) {
        finishBooking(booking, source);
    }

    public final void finishBooking(Booking booking, String source) {
        BookingConfirmationIntentBuilder builder = new BookingConfirmationIntentBuilder(activity);
        // The coupon code is set only when non-null, and the source only when non-empty.
        builder.setSuccess(true).setBooking(booking);
        if (booking.couponCode != null) {
            builder.setCouponCode(booking.couponCode);
        }

        if(!StringUtils.isEmpty(source)){
            builder.setSource(source);
        }

        AppUtils.broadcastBookingUpdate(booking);
        start(builder.build());

        Intent intent = new Intent();
        intent.putExtra("button_category", "continue_to_book");
        // The caller receives RESULT_OK with a button_category extra. This happens before finish()
        // and the slide transition.
        activity.setResult(Activity.RESULT_OK, intent);

        finish();
        activity.overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.slide_out_to_top);
    }
}
