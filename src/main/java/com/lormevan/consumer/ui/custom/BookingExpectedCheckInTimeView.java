/*
 * Shows the booking's expected check-in time and an early check-in hint, and turns taps into
 * listener calls. bind stores the booking, sets the title from expectedCheckinTime or a default
 * prompt, and updates the early check-in line. It hides the modify section when guaranteed early
 * check-in was opted, then switches between the select and change buttons. clickExpectedTime lets
 * a caller simulate a tap on whichever button is showing. onClick uses the listener without a null
 * check, so setListener must run before the first tap.
 */
package com.lormevan.consumer.ui.custom;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.AdditionChargeInfo;
import com.lormevan.consumer.api.model.Booking;
import com.lormevan.consumer.ui.view.IconTextView;

import unnamed.BookingActionListener;
import unnamed.CurrencyUtils;
import unnamed.ExpectedCheckInUtils;
import unnamed.ResourceUtils;

public class BookingExpectedCheckInTimeView extends LinearLayout implements
        View.OnClickListener {

    public BookingActionListener listener;
    /**
     * Set by bind. updateEarlyCheckInInfo and updateExpectedTimeButtons read it, so they run only
     * after bind has stored it.
     */
    public Booking booking;
    public View earlyCheckInInfoLayout;
    public IconTextView earlyCheckInInfoView;
    public View expectedCheckingTimeLayout;
    public View modifyExpectedTimeLayout;
    public View changeExpectedTime;
    public View selectExpectedTime;
    public TextView checkInTitle;

    public BookingExpectedCheckInTimeView(Context context) {
        super(context);
        initViews(context);
    }

    public BookingExpectedCheckInTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public BookingExpectedCheckInTimeView(Context context, AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public BookingExpectedCheckInTimeView(Context context, AttributeSet attrs,
            int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    public final void initViews(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.plugin_expected_arrival_layout, this, true);
        earlyCheckInInfoLayout = findViewById(R.id.early_check_in_info_layout);
        earlyCheckInInfoView = (IconTextView) findViewById(R.id.early_checkin_info_view);
        expectedCheckingTimeLayout = findViewById(R.id.expected_checking_time_layout);
        modifyExpectedTimeLayout = findViewById(R.id.modify_expected_time_layout);
        changeExpectedTime = findViewById(R.id.change_expected_time);
        selectExpectedTime = findViewById(R.id.select_expected_time);
        checkInTitle = (TextView) findViewById(R.id.checkin_title);
        // All three tap targets share this view's onClick, which tells them apart by id.
        changeExpectedTime.setOnClickListener(this);
        selectExpectedTime.setOnClickListener(this);
        earlyCheckInInfoLayout.setOnClickListener(this);
    }

    public void setListener(BookingActionListener bookingListener) {
        this.listener = bookingListener;
    }

    public void bind(Booking booking) {
        this.booking = booking;
        // A null or empty expectedCheckinTime counts as no time chosen and gives the default
        // prompt.
        if (!TextUtils.isEmpty(this.booking.expectedCheckinTime)) {
            ExpectedCheckInUtils.setCheckInTimeText(checkInTitle, this.booking.expectedCheckinTime,
                    getResources());
            // The 12-3 AM slot is shown as the wider 12-6 AM range.
    ExpectedCheckInUtils.setCheckInTimeText(checkInTitle, "12:00 AM-03:00 AM".equals(this.booking
                            .expectedCheckinTime)
                            ? "12:00 AM - 06:00 AM" : this.booking
                            .expectedCheckinTime,
                    getResources());
        } else {
            showDefaultTitle();
        }
        // The hint shows only when early check-in is available and no time has been chosen yet.
        updateEarlyCheckInInfo();
        //If guaranteed early check-in is availed, user can't change it now.
        if (this.booking.isGuaranteedEarlyCheckInOpted()) {
            modifyExpectedTimeLayout.setVisibility(View.GONE);
        }
        updateExpectedTimeButtons();
    }

    public void clickExpectedTime(boolean clickEarlyCheckInButton) {
        // Example: with the flag true, the layout visible and no time chosen, selectExpectedTime
        // is the visible button and gets clicked; if a time exists, changeExpectedTime is clicked
        // instead. A false flag or a hidden layout does nothing.
        if (clickEarlyCheckInButton && expectedCheckingTimeLayout.getVisibility() == View
                .VISIBLE)
            (selectExpectedTime.getVisibility() == View.VISIBLE ? selectExpectedTime
                    : changeExpectedTime).performClick();
    }

    public final void updateExpectedTimeButtons() {
        // Exactly one of the two buttons is visible: change when a time exists, select otherwise.
        if (!TextUtils.isEmpty(booking.expectedCheckinTime)) {
            changeExpectedTime.setVisibility(View.VISIBLE);
            selectExpectedTime.setVisibility(View.GONE);
        } else {
            changeExpectedTime.setVisibility(View.GONE);
            selectExpectedTime.setVisibility(View.VISIBLE);
        }
    }

    public final void showDefaultTitle() {
        checkInTitle.setText(R.string.tell_us_arrival_time);
    }

    public final void updateEarlyCheckInInfo() {
        // The charge is looked up before the visibility check, so the lookup runs even when the
        // line ends up hidden.
        AdditionChargeInfo chargeInfo = ExpectedCheckInUtils.getEarlyCheckInCharge(booking
                .additionChargeInfo);
        if (booking.isEarlyCheckInAvailable()
                && TextUtils.isEmpty(booking.expectedCheckinTime)) {
            earlyCheckInInfoLayout.setVisibility(View.VISIBLE);
            // A charge of 0 or less shows the free text. A positive charge is formatted with
            // booking.currencySymbol and inserted into the chargeable text.
            if (chargeInfo.charge <= 0) {
                earlyCheckInInfoView.setText(ResourceUtils.getString(R.string
                        .early_checkin_info_free));
            } else {
                earlyCheckInInfoView.setText(ResourceUtils
                        .formatString(R.string.early_checkin_info_chargeable, new Object[]{CurrencyUtils
                        .formatPrice(booking.currencySymbol, chargeInfo.charge)}));
            }
        } else {
            earlyCheckInInfoLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The flag passed to the listener is true only for the early check-in hint; both time
            // buttons pass false.
            case R.id.early_check_in_info_layout:
                listener.onExpectedCheckInTimeClick(true);
                break;
            case R.id.change_expected_time:
                listener.onExpectedCheckInTimeClick(false);
                break;
            case R.id.select_expected_time:
                listener.onExpectedCheckInTimeClick(false);
                break;
        }
    }

}
