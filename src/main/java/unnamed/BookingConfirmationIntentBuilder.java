package unnamed;

import android.content.Context;
import android.content.Intent;

import com.lormevan.consumer.api.model.Booking;
import com.lormevan.consumer.bookingconfirmation.view.BookingConfirmationActivity;

/**
 * Builds the intent that opens the booking confirmation page, with the extras its use case reads
 * (booking_id or booking_object, is_new_booking, modify_booking, display_mode).
 */
public final class BookingConfirmationIntentBuilder {

    public final Intent intent;

    public BookingConfirmationIntentBuilder(Context context) {
        intent = new Intent(context, BookingConfirmationActivity.class);
    }

    public BookingConfirmationIntentBuilder setBooking(Booking booking) {
        intent.putExtra("booking_object", booking);
        return this;
    }

    public BookingConfirmationIntentBuilder setBookingId(String bookingId) {
        intent.putExtra("booking_id", bookingId);
        return this;
    }

    /** A booking that was just made, not one opened again. */
    public BookingConfirmationIntentBuilder setSuccess(boolean newBooking) {
        intent.putExtra("is_new_booking", newBooking);
        return this;
    }

    public BookingConfirmationIntentBuilder setModifiable(Boolean modifiable) {
        intent.putExtra("modify_booking", BooleanUtils.isTrue(modifiable));
        return this;
    }

    public BookingConfirmationIntentBuilder setDisplayMode(String displayMode) {
        intent.putExtra("display_mode", displayMode);
        return this;
    }

    public BookingConfirmationIntentBuilder setSource(String source) {
        intent.putExtra("source", source);
        return this;
    }

    public BookingConfirmationIntentBuilder setCouponCode(String couponCode) {
        intent.putExtra("coupon_code", couponCode);
        return this;
    }

    /** The card's place in the list it was opened from; a position that isn't a number is left out. */
    public BookingConfirmationIntentBuilder setPosition(String position) {
        try {
            intent.putExtra("position", Integer.parseInt(position));
        } catch (NumberFormatException e) {
            // no position
        }
        return this;
    }

    public BookingConfirmationIntentBuilder setReferrer(String referrer) {
        intent.putExtra("referrer", referrer);
        return this;
    }

    public BookingConfirmationIntentBuilder setView(String view) {
        intent.putExtra("view", view);
        return this;
    }

    public BookingConfirmationIntentBuilder setUrl(String url) {
        intent.putExtra("url", url);
        return this;
    }

    public Intent build() {
        return intent;
    }
}
