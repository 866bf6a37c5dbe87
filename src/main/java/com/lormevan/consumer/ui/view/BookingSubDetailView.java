package com.lormevan.consumer.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.Booking;

import unnamed.BookingActionListener;
import unnamed.BookingUtils;
import unnamed.ResourceUtils;
import unnamed.StringUtils;

/**
 * The booking's sub details on the stay cards: its dates and guests, its rooms and, while part of
 * it is unpaid, the balance, which opens the payment when tapped.
 */
public class BookingSubDetailView extends LinearLayout implements View.OnClickListener {
    public Booking booking;
    public BookingActionListener listener;
    public View progressView;
    public TextView stayView;
    public TextView roomsView;
    public TextView balanceView;

    public BookingSubDetailView(Context context) {
        super(context);
        init(context);
    }

    public BookingSubDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public final void init(Context context) {
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.booking_sub_detail_view, this, true);
        progressView = findViewById(R.id.sub_detail_progress);
        stayView = findViewById(R.id.sub_detail_stay);
        roomsView = findViewById(R.id.sub_detail_rooms);
        balanceView = findViewById(R.id.sub_detail_balance);
        balanceView.setOnClickListener(this);
    }

    public void setListener(BookingActionListener listener) {
        this.listener = listener;
    }

    public void setBooking(Booking booking) {
        this.booking = booking;
        stayView.setText(BookingUtils.getGuestSummaryText(booking));
        roomsView.setText(BookingUtils.getRoomSummary(booking));
        if (BookingUtils.hasPendingPayment(booking)) {
            balanceView.setText(ResourceUtils.getString(R.string.balance_amount) + ": "
                    + StringUtils.formatAmount(booking.currencySymbol, BookingUtils.getBalanceAmount(booking)));
            balanceView.setVisibility(VISIBLE);
        } else {
            balanceView.setVisibility(GONE);
        }
        setLoading(false);
    }

    /** Shows the booking as it changed, such as after a payment. */
    public void updateBooking(Booking booking) {
        setBooking(booking);
    }

    public void setLoading(boolean isLoading) {
        progressView.setVisibility(isLoading ? VISIBLE : GONE);
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onPayNowClick();
        }
    }
}
