/*
 * Shows a booking summary made of check-in and check-out dates and times, night count, guests and
 * rooms. Taps on its three tappable areas go to a DateSelectionListener. bind fills every text
 * field from a DateRoomSelectionData and then picks the normal date-range layout (showDates) or
 * the micro-stay slot layout (showMicroStay), which show and hide the check-out and night
 * containers in opposite ways. The constructor runs initViews, which looks up the views that bind
 * later writes to.
 */
package com.lormevan.consumer.search.v1;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.IconTextView;
import com.lormevan.consumer.ui.view.OyoLinearLayout;

import unnamed.DateRoomSelectionData;
import unnamed.ResourceUtils;

public class DateRoomSelectionViewV1 extends OyoLinearLayout implements View.OnClickListener {

    public TextView roomCountView;

    public LinearLayout checkInDateContainer;

    public LinearLayout checkOutDateContainer;

    public IconTextView checkInDateView;

    public TextView checkOutDateView;

    public TextView numberOfNightsView;

    public TextView checkInTimeView;

    public TextView checkOutTimeView;

    public TextView guestCountView;

    public FrameLayout nightContainer;

    /**
     * Optional; while it is null, taps on the three areas do nothing.
     */
    public DateSelectionListener listener;

    /**
     * Uses the dateRoomSelectionViewStyle theme attribute as the default style.
     */
    public DateRoomSelectionViewV1(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.dateRoomSelectionViewStyle);
    }

    /**
     * Inflates with attachToRoot set to true, so the layout's views are already children when
     * findViewById runs. The check-in, check-out and rooms containers all use this view's onClick
     * as their listener.
     */
    public final void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.date_room_selection_v1, this, true);

        checkInDateView = findViewById(R.id.check_in_date);
        checkOutDateView = findViewById(R.id.check_out_date);
        numberOfNightsView = findViewById(R.id.number_of_nights);
        checkInTimeView = findViewById(R.id.check_in_time);
        checkOutTimeView = findViewById(R.id.check_out_time);
        guestCountView = findViewById(R.id.guest_count);
        roomCountView = findViewById(R.id.room_count);

        checkInDateContainer = findViewById(R.id.check_in_date_container);
        checkOutDateContainer = findViewById(R.id.check_out_date_container);
        nightContainer = findViewById(R.id.night_container);

        checkInDateContainer.setOnClickListener(this);
        checkOutDateContainer.setOnClickListener(this);
        findViewById(R.id.rooms_config_container).setOnClickListener(this);
    }

    public DateRoomSelectionViewV1(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Picks the string by the total. For example, 1 adult and 0 children give 1 and single_guest,
     * while 2 and 1 give 3 and multiple_guest. A total of 0 also uses multiple_guest, and the
     * total is passed as the format argument in every case.
     */
    public final void setGuestCount(int adults, int children) {
        int totalGuestCount = adults + children;
        String text = ResourceUtils.getString(getContext(),
                totalGuestCount == 1 ? R.string.single_guest : R.string.multiple_guest,
                totalGuestCount);
        guestCountView.setText(text);
    }

    /**
     * Hides the check-out and night containers and shows the slot name in the check-in time field.
     * It also replaces the check-in date text that bind set with one string holding the date and
     * both times, and puts an icon in the first of the four icon slots.
     */
    public final void showMicroStay(DateRoomSelectionData microStayModel) {
        checkOutDateContainer.setVisibility(GONE);
        nightContainer.setVisibility(GONE);
        checkInTimeView.setText(microStayModel.slotName);

        String microStayText = ResourceUtils.getString(R.string.micro_stay_slot, microStayModel.checkInDateText,
                microStayModel.checkInTime, microStayModel.checkOutTime);
        checkInDateView.setText(microStayText);
        checkInDateView
            .setIconNames(ResourceUtils.getIconString(R.string.icon_power_break), null,
                null, null);
    }

    /**
     * Reverses showMicroStay: both containers become visible and all four icon names are reset to
     * empty strings. A view bound to a micro-stay and then to a normal stay therefore loses the
     * slot icon.
     */
    public final void showDates(DateRoomSelectionData dateRoomSelectionModel) {
        checkOutDateContainer.setVisibility(VISIBLE);
        checkInDateView.setIconNames("", "", "", "");
        nightContainer.setVisibility(VISIBLE);

        checkInTimeView.setText(dateRoomSelectionModel.checkInTime);
        checkOutTimeView.setText(dateRoomSelectionModel.checkOutTime);
    }

    /**
     * Both date texts are set before branching, because showMicroStay overwrites the check-in
     * text. The night count and check-out date are written for micro-stays too, even though their
     * containers are hidden then.
     */
    public void bind(DateRoomSelectionData model) {
        checkInDateView.setText(model.checkInDateText);
        checkOutDateView.setText(model.checkOutDateText);
        if (!model.isMicroStay) {
            showDates(model);
        } else {
            showMicroStay(model);
        }
        numberOfNightsView.setText(getContext().getString(R.string.night_symbol, model.nightCount));
        setGuestCount(model.adultCount, model.childCount);
        // The room count goes through a plural resource, with the same count passed again as a
        // string format argument.
        roomCountView.setText(ResourceUtils.getPluralString(R.plurals.room_count_cap, model.roomCount, String.valueOf(model.roomCount)));
    }

    /**
     * Maps the clicked container's id to the matching listener call. Ids not listed do nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.check_in_date_container:
                if (listener != null)
                    listener.onCheckInClicked();
                break;

            case R.id.check_out_date_container:
                if (listener != null)
                    listener.onCheckOutClicked();
                break;

            case R.id.rooms_config_container:
                if (listener != null)
                    listener.onRoomsConfigClicked();
                break;
        }
    }

    public void setDateSelectionItemClickListener(DateSelectionListener dataSelectionListener) {
        this.listener = dataSelectionListener;
    }

    /**
     * Implemented by the host to react to taps on the three areas wired up in initViews.
     */
    public interface DateSelectionListener {
        void onCheckOutClicked();

        void onRoomsConfigClicked();

        void onCheckInClicked();

    }

}
