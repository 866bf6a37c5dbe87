/*
 * Renders a booking's payment block: a label with the amount to pay, and a pay-now section with an
 * optional extra-discount line. bindBooking chooses the label and amount by whether the booking is
 * eligible for hotel offers, then asks BookingUtils whether to hide pay now. setPayNowLoading
 * switches between the pay-now button and its progress bar. The two tap targets call onPayNowClick
 * and onPayAtHotelClick on the listener.
 */
package com.lormevan.consumer.ui.custom;

import unnamed.AppUtils2;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.Booking;
import com.lormevan.consumer.ui.view.IconTextView;
import com.lormevan.consumer.ui.view.OyoTextView;

import unnamed.BookingActionListener;
import unnamed.BookingPriceUtils;
import unnamed.BookingUtils;
import unnamed.StringUtils4;
import unnamed.DisplayUtils;
import unnamed.ResourceUtils;
import androidx.core.content.ContextCompat;

public class BookingPaymentView extends LinearLayout implements View.OnClickListener {

    public BookingActionListener listener;
    public View payNowLayout;
    public View payNowButtonLayout;
    public IconTextView payAtHotelButton;
    public ProgressBar payNowProgressBar;
    public Booking booking;
    public OyoTextView payableAmountView;

    public BookingPaymentView(Context context) {
        super(context);
        initViews(context);
    }

    public BookingPaymentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public BookingPaymentView(Context context, AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public BookingPaymentView(Context context, AttributeSet attrs,
            int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    public final void initViews(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        // Minimum height is 60dp converted to pixels. Padding on all four sides uses the booking
        // details side margin.
        setMinimumHeight(AppUtils2.dpToPx(60.0F));
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.black_with_opacity_4));
        int padding = ResourceUtils.getDimensionPixelSize(R.dimen.booking_details_lr_margin);
        setPadding(padding, padding, padding, padding);
        // Turning off child and padding clipping lets children draw outside their bounds and into
        // the padding.
        setClipChildren(false);
        setClipToPadding(false);
        LayoutInflater.from(context).inflate(R.layout.plugin_booking_payment_layout, this, true);
        findPayViews();
    }

    /**
     * Only the button layout and the pay-at-hotel button get click handlers; payNowLayout itself
     * has none.
     */
    public final void findPayViews() {
        payNowLayout = findViewById(R.id.pay_now_layout);
        payNowButtonLayout = findViewById(R.id.pay_now_button_layout);
        payNowProgressBar = (ProgressBar) findViewById(R.id.pay_now_progress_bar);
        payNowButtonLayout.setOnClickListener(this);
        payAtHotelButton = (IconTextView) findViewById(R.id.tv_pay_at_hotel);
        payableAmountView = (OyoTextView) findViewById(R.id.tv_pay_at_hotel_amount);
        payAtHotelButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pay_now_button_layout:
                listener.onPayNowClick();
                break;
            case R.id.tv_pay_at_hotel:
                listener.onPayAtHotelClick();
                break;
        }
    }

    public void setListener(BookingActionListener bookingListener) {
        this.listener = bookingListener;
    }

    public void bindBooking(Booking booking) {
        this.booking = booking;
        // True only for an offer-eligible booking whose statusKey is not 1. It is passed to
        // shouldHidePayNow below.
        boolean eligibleForPayAtHotelOffer = BookingUtils
                .isEligibleForHotelOffers(this.booking)
                && 1 != this.booking.statusKey;
        // An eligible booking shows the booking amount label with BookingPriceUtils' amount. Any
        // other booking shows the amount payable label with booking.payableAmount. Both amounts
        // are formatted with booking.currencySymbol.
        if (BookingUtils.isEligibleForHotelOffers(this.booking)) {
            payAtHotelButton.setText(ResourceUtils.getString(R.string.booking_amount));
            payableAmountView.setText(StringUtils4.formatPrice(booking
                    .currencySymbol, BookingPriceUtils.getBookingAmount(booking)));
        } else {
            payAtHotelButton.setText(ResourceUtils.getString(R.string.amount_payable));
            payableAmountView.setText(StringUtils4.formatPrice(booking
                    .currencySymbol, booking.payableAmount));
        }

        // BookingUtils decides from the booking and the flag above. The discount line is updated
        // only when pay now is shown.
        if (BookingUtils.shouldHidePayNow(booking, eligibleForPayAtHotelOffer)) {
            payNowLayout.setVisibility(View.GONE);
        } else {
            payNowLayout.setVisibility(View.VISIBLE);
            // Looked up on every bind and null-checked, so a layout without tv_get_discount still
            // binds.
            TextView discountText = (TextView) findViewById(R.id.tv_get_discount);
            if (discountText != null) {
                if (this.booking.shouldGetExtraDiscount()) {
                    discountText.setVisibility(View.VISIBLE);
                    // The format string gets percentageDiscount() as its only argument.
                    discountText.setText(String.format(
                            ResourceUtils.getString(R
                                    .string.get_extra_discount),
                            this.booking.percentageDiscount()));
                } else
                    discountText.setVisibility(View.GONE);
            }
        }
    }

    public void setPayNowLoading(boolean isLoading) {
        // The progress bar and the button are always in opposite states. While loading, the button
        // is GONE, so it cannot be tapped until loading is turned off.
        if (isLoading) {
            payNowProgressBar.setVisibility(View.VISIBLE);
            payNowButtonLayout.setVisibility(View.GONE);
        } else {
            payNowProgressBar.setVisibility(View.GONE);
            payNowButtonLayout.setVisibility(View.VISIBLE);
        }
    }

}
