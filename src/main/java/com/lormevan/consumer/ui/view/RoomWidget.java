/*
 * Per-room guest editor: a row of numbered boxes picks the adult count, a checkbox reveals a
 * stepper for children, and links ask the host to add or delete rooms. adultsCount and
 * childrenCount are shared state bounded together by maxAdults. Each change re-runs
 * setUpGuestCount to re-enable boxes and stepper buttons, refreshes the summary text and reports
 * to RoomDataListener. setRoomData loads the counts and limits, then updateViews rebuilds the
 * boxes and applies the children restriction. All clicks go through one onClick, and analytics
 * events are handed to BackgroundExecutor.
 */
package com.lormevan.consumer.ui.view;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.api.model.GuestConfig;
import com.lormevan.consumer.api.model.RoomsConfig;
import com.lormevan.consumer.core.ga.models.GaDimensionMap;
import com.lormevan.consumer.hotel_v2.model.vm.RoomRestrictionVm;

import unnamed.GaEventTracker;
import unnamed.DrawableUtils;
import unnamed.BackgroundExecutor;
import unnamed.SheetDrawable;
import unnamed.BottomSheetDialogWrapper;
import unnamed.OyoSnackbar;
import unnamed.HotelGaTracking;
import unnamed.ResourceUtils;
import unnamed.AppUtils2;

public class RoomWidget extends OyoLinearLayout implements View.OnClickListener {

    public OyoSnackbar snackbar;

    public ViewGroup childrenBoxContainer;
    public BaseTextView childrenCountText;

    public ExpandView childrenContainer;
    public ExpandView detailContainer;
    public OyoTextView singleOccupancyDesc;

    public OyoCheckBox childrenCheckBox;

    public SimpleIconView increaseButton, decreaseButton;
    public SimpleIconView arrowDownIcon;

    public TextView deleteRoomText, addRoomText;

    public LinearLayout addDeleteLayout;
    public View separator;

    public OyoLinearLayout adultsContainer;
    public TextView roomTitleText, guestsCountText;

    /**
     * One adult and one child are the defaults until setRoomData replaces them. roomNumber is
     * passed back to the listener as is, and as roomNumber + 1 in analytics labels.
     */
    public int adultsCount = 1, childrenCount = 1, roomNumber;
    /**
     * roomBoxCount is how many adult boxes updateViews keeps in the row.
     */
    public int minAdults = 1, maxAdults = 2, roomBoxCount = 2;
    public int minRooms, maxRooms;
    /**
     * Records whether detailContainer is expanded, so the arrow click knows which way to toggle;
     * it starts true.
     */
    public boolean detailsExpanded = true;

    public HotelGaTracking gaDimensionSource;

    public RoomRestrictionVm restrictionVm;

    public RoomDataListener roomDataListener;
    /**
     * Built by setupDefaultListnerForClick, which initViews runs before any room box exists,
     * because createRoomBox hands adultLimitListener to each box.
     */
    public OnClickListener adultLimitListener, childLimitListener;

    public boolean useSheetStyle;

    public interface RoomDataListener {
        void onRoomConfigChanged(RoomsConfig roomsConfigChanged, boolean dMore, boolean dLess);

        void onAddRoom();

        void onDeleteRoom(int pos);

        void onRoomGuestsChanged(int roomNumber, int childrenCount);

        void onChildrenToggled(GaDimensionMap dimensionMap, String gaLabel, int roomNumber);

        void onAdultsChanged(int roomNumber, int adultsCount);
    }

    public RoomWidget(Context context) {
        super(context);
        initViews();
    }

    private int getMaxAdultCount() {
        // With children, each child beyond the first uses up one adult slot: maxAdults 3 with 2
        // children allows 3 - 1 = 2 adults. With no children the full maxAdults is allowed.
        return (maxAdults - ((childrenCount > 0) ? (childrenCount - 1) : 0));
    }

    private int getMaxChildCount() {
        // Mirrors the adult rule, so through the setters adults plus children stays at most
        // maxAdults + 1. For example, maxAdults 3 with 2 adults allows 3 - 2 + 1 = 2 children.
        return Math.min(maxAdults - adultsCount + 1, Integer.MAX_VALUE);
    }

    public static void showInfoSnackbar(final RoomWidget roomWidget, final int message) {
        roomWidget.showSnackbar(message);
    }

    public final void showSnackbar(final int stringResId) {
        try {
            // The snackbar is built once against the activity's content view and then reused, with
            // only the message changing on later calls. The context must be a BaseActivity; any
            // exception, including a failed cast, is caught and nothing is shown.
            if (snackbar == null) {
                BaseActivity context = (BaseActivity) getContext();
                snackbar = new OyoSnackbar(context.getContentView(), context.getString(stringResId), 0);
                snackbar.setBackgroundColor2(ContextCompat.getColor(context, R.color.snackbar_grey));
                snackbar.centerText();
            }
            snackbar.setMessageRes(stringResId);
            snackbar.show();
        } catch (Exception e) {
        }
    }

    public void updateGuestText(int adultsCount, int childrenCount) {
        String guests = ResourceUtils.getQuantityString(R.plurals.guest_count_cap, adultsCount, adultsCount);

        // The summary is the adult plural alone, with the child plural appended only when there
        // are children.
        if (childrenCount > 0) {
            String children = ResourceUtils.getQuantityString(R.plurals.child_count_cap,
                    childrenCount, childrenCount);
            guestsCountText.setText(guests + ", " + children);
        } else {
            guestsCountText.setText(guests);
        }
    }

    private void setChildrenBoxContainer(boolean show) {
        // Besides showing or hiding the children row, this re-syncs the checkbox and stepper panel
        // with childrenCount without animation, so a count above zero loaded by setRoomData shows
        // as checked.
        childrenBoxContainer.setVisibility(show ? VISIBLE : GONE);
        if (childrenCount > 0) {
            checkChildrenBox(false);
        } else {
            uncheckChildren(false);
        }
    }

    private void setChildrenCount(int count) {
        // Ignores a repeat of the current value and any count above getMaxChildCount. There is no
        // lower bound here, because toggleChildren clears children by passing zero.
        if (this.childrenCount != count && count <= getMaxChildCount()) {
            this.childrenCount = count;
            setUpGuestCount(true);
            updateGuestText(adultsCount, this.childrenCount);
            if (roomDataListener != null) {
                roomDataListener.onRoomGuestsChanged(roomNumber, this.childrenCount);
            }
        }
    }

    private void setUpGuestCount(boolean animateCount) {
        childrenCountText.setText(String.valueOf(childrenCount));
        // Decrease stops at one child; reaching zero is done by unchecking the checkbox, not by
        // the stepper.
        decreaseButton.setEnabled(childrenCount > 1);
        decreaseButton.setAlpha(decreaseButton.isEnabled() ? 1.0f : 0.3f);
        increaseButton.setEnabled(childrenCount < getMaxChildCount());
        increaseButton.setAlpha(!increaseButton.isEnabled() ? 0.3f : 1.0f);

        // Boxes at indexes from getMaxAdultCount upward are disabled: maxAdults 3 with 2 children
        // enables only boxes 0 and 1, that is one or two adults.
        int maxAdultsSelectable = getMaxAdultCount();
        setActiveAdultBox(adultsCount - 1, true);
        for (int i = 0; i < adultsContainer.getChildCount(); i++) {
            adultsContainer.getChildAt(i).setEnabled(i < maxAdultsSelectable);
        }
    }

    @Override
    public void onClick(View v) {
        // Room boxes have no fixed id, so they fall through to the default branch, where their
        // Integer tag gives the adult count.
        switch (v.getId()) {
            case R.id.delete_room:
                if (roomDataListener != null) {
                    roomDataListener.onDeleteRoom(roomNumber);
                    // The listener is told first, and the analytics event then runs on
                    // BackgroundExecutor.
                    BackgroundExecutor.getInstance().execute(() -> trackDeleteRoomClicked());
                }
                break;
            case R.id.children_info:
                showChildPolicy();
                BackgroundExecutor.getInstance().execute(() -> trackChildInfoClicked());
                break;
            case R.id.add_room:
                if (roomDataListener != null) {
                    roomDataListener.onAddRoom();
                    BackgroundExecutor.getInstance().execute(() -> trackAddRoomClicked());
                }
                break;
            case R.id.cb_children_container:
                // toggleChildren returns the checkbox state after the toggle, so the label
                // describes the new state; the room is reported one-based.
                String gaLabel = toggleChildren(true) ? "Travelling With Child Checked" : "Travelling With Child Unchecked";
                // A map from getGaDimension gets dimension 401 set to false before being handed to
                // the listener, as the room click events do.
                GaDimensionMap dimension = getGaDimension().putNonNullValue(401, false);
                roomDataListener.onChildrenToggled(dimension, gaLabel, roomNumber + 1);
                break;
            case R.id.arrow_down:
                if (detailsExpanded) {
                    detailContainer.collapse();
                    arrowDownIcon.setIcon(ResourceUtils.getString(R.string.icon_down_arrow));
                    detailsExpanded = false;
                } else {
                    detailContainer.expand();
                    arrowDownIcon.setIcon(ResourceUtils.getString(R.string.icon_up_arrow));
                    detailsExpanded = true;
                }
                break;
            case R.id.btn_increase:
                setChildrenCount(childrenCount + 1);
                break;
            case R.id.btn_decrease:
                // Repeats the stepper's floor of one, so a click that reaches here at one child
                // changes nothing.
                if (childrenCount > 1) {
                    setChildrenCount(childrenCount - 1);
                }
                break;
            default:
                if (v.getTag() != null && v.getTag() instanceof Integer) {
                    int tag = (int) v.getTag();
                    // Box tags are zero-based, so box index 2 asks for 3 adults; setAdultsCount
                    // rejects the value if it is above the current maximum.
                    setAdultsCount(tag + 1);
                }
                break;
        }
    }

    private void trackAddRoomClicked() {
        GaDimensionMap dimensionMap = getGaDimension().putNonNullValue(401, false);
        GaEventTracker.sendEventWithDimensions("Room and Guests",
                "Add Room Clicked", String.valueOf(roomNumber + 1), dimensionMap);
    }

    private void trackDeleteRoomClicked() {
        GaDimensionMap dimensionMap = getGaDimension().putNonNullValue(401, false);
        GaEventTracker.sendEventWithDimensions("Room and Guests",
                "Delete Room Clicked", String.valueOf(roomNumber + 1), dimensionMap);
    }

    private void trackChildInfoClicked() {
        GaDimensionMap dimensionMap = getGaDimension().putNonNullValue(401, false);
        GaEventTracker.sendEventWithDimensions("Room and Guests",
                "Child Info Clicked", Integer.toString(roomNumber + 1), dimensionMap);
    }

    public final void setActiveAdultBox(int activeIndex, boolean animate) {
        int count = adultsContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            // Exactly one box is activated when activeIndex lies in the row. An index outside it,
            // such as -1 for zero adults, leaves no box active.
            adultsContainer.getChildAt(i).setActivated(i == activeIndex);
        }
    }

    public final void styleRoomBox(OyoTextView textView, int index, int count) {
        textView.getViewDecoration().setRippleEnabled(true);
        SheetDrawable drawable = textView.getViewDecoration().getRippleDrawable();
        // Only the two end boxes get the -1 corner values, in mirrored argument positions, and
        // middle boxes get all zeros. When count is 1, the single box takes the index 0 branch.
        if (index == 0) {
            drawable.setShapeRadii(-1, 0, 0, -1);
        } else if (index == count - 1) {
            drawable.setShapeRadii(0, -1, -1, 0);
        } else {
            drawable.setShapeRadii(0, 0, 0, 0);
        }
    }

    public void updateViews() {
        int childCount = roomBoxCount;
        // Boxes are appended only when the row is short, but every box is restyled because which
        // box is last depends on the current count: growing from 2 to 3 boxes turns the old last
        // box into a middle one.
        for (int width = 0; width < childCount; width++) {
            if (adultsContainer.getChildCount() <= width) {
                adultsContainer.addView(createRoomBox(width), width);
            }
            styleRoomBox((OyoTextView) adultsContainer.getChildAt(width), width, childCount);
        }

        // Boxes beyond roomBoxCount are removed from the end; for example, 4 boxes with
        // roomBoxCount 2 drops indexes 2 and 3.
        if (adultsContainer.getChildCount() > childCount) {
            adultsContainer.removeViews(childCount, adultsContainer.getChildCount() - childCount);
        }
        // Without restriction data, children can always be chosen and the occupancy note is
        // hidden.
        if (restrictionVm != null) {
            setChildrenBoxContainer(restrictionVm.canSelectChildren);
            AppUtils2.setTextOrHide(singleOccupancyDesc, restrictionVm.occupancyMessage);
        } else {
            singleOccupancyDesc.setVisibility(GONE);
            setChildrenBoxContainer(true);
        }
        // Re-enables boxes and buttons for the current counts, then marks the selected adult box.
        setUpGuestCount(false);
        setActiveAdultBox(adultsCount - 1, false);
    }

    public final boolean toggleChildren(boolean animate) {
        // The count changes before the checkbox does: unchecking sets children to 0 and checking
        // sets 1. When getMaxChildCount is below 1, setChildrenCount skips the 1, yet the box is
        // still checked.
        if (childrenCheckBox.isChecked()) {
            setChildrenCount(0);
            uncheckChildren(animate);
        } else {
            setChildrenCount(1);
            checkChildrenBox(animate);
        }
        return childrenCheckBox.isChecked();
    }

    public final void uncheckChildren(boolean animate) {
        childrenCheckBox.setChecked(false);
        childrenContainer.collapse(animate);
    }

    public final void checkChildrenBox(boolean animate) {
        childrenCheckBox.setChecked(true);
        childrenContainer.expand(animate);
    }

    /**
     * Runs from the constructor, so a subclass that overrides it replaces all of this setup.
     */
    public void initViews() {
        Context context = getContext();
        setOrientation(LinearLayout.VERTICAL);
        setDecorationParams(true, ContextCompat.getColor(getContext(), R.color.white), 8);
        setBorderColor(ResourceUtils.getColor(R.color.black_with_opacity_6));
        setBorderWidth(AppUtils2.dpToPx(1));
        setSheetRadius(AppUtils2.dpToPx(4));

        inflate(context, R.layout.room_widget_layout, this);

        adultsContainer = (OyoLinearLayout) findViewById(R.id.sliding_widget);

        roomTitleText = (TextView) findViewById(R.id.room_title);
        guestsCountText = (TextView) findViewById(R.id.number_of_guests);
        addRoomText = (TextView) findViewById(R.id.add_room);
        deleteRoomText = (TextView) findViewById(R.id.delete_room);
        addDeleteLayout = (LinearLayout) findViewById(R.id.add_delete_layout);
        separator = findViewById(R.id.seperator);
        childrenCheckBox = (OyoCheckBox) findViewById(R.id.cb_children);
        childrenBoxContainer = (ViewGroup) findViewById(R.id.cb_children_container);
        childrenContainer = findViewById(R.id.children_container);
        detailContainer = findViewById(R.id.detail_container);

        arrowDownIcon = findViewById(R.id.arrow_down);
        increaseButton = findViewById(R.id.btn_increase);
        decreaseButton = findViewById(R.id.btn_decrease);
        childrenCountText = findViewById(R.id.children_count);
        singleOccupancyDesc = findViewById(R.id.room_single_occupancy_desc);

        // Must run before updateViews, because updateViews creates the room boxes and each box
        // takes adultLimitListener when it is created.
        setupDefaultListnerForClick();
        updateViews();
        // Starts with children unchecked and collapsed. The checkbox ignores direct touches, so
        // the whole container row handles toggling through onClick.
        uncheckChildren(false);
        childrenCheckBox.setTouchDisabled(true);
        childrenBoxContainer.setOnClickListener(this);
        arrowDownIcon.setOnClickListener(this);
        deleteRoomText.setOnClickListener(this);
        addRoomText.setOnClickListener(this);
        increaseButton.setOnClickListener(this);
        decreaseButton.setOnClickListener(this);
        // The stepper decorations get the limit listeners, each of which shows its snackbar and
        // logs an error-viewed event.
        increaseButton.getViewDecoration().setClickListener(adultLimitListener);
        decreaseButton.getViewDecoration().setClickListener(childLimitListener);
        findViewById(R.id.children_info).setOnClickListener(this);
    }

    private void setupDefaultListnerForClick() {
        adultLimitListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                showInfoSnackbar(RoomWidget.this, R.string.info_room_limit);
                BackgroundExecutor.getInstance().execute(() -> trackRoomLimitErrorViewed());
            }

            private void trackRoomLimitErrorViewed() {
                // Sends the base dimensions without dimension 401, unlike the room click events.
                GaEventTracker.sendEventWithDimensions("Room and Guests",
                        "Error Message Viewed", "Two Child Selected, No More Guest Allowed",
                        getGaDimension());
            }
        };

        childLimitListener = new OnClickListener() {

            @Override
            public void onClick(View v) {
                showInfoSnackbar(RoomWidget.this, R.string.info_deselect_child);
                BackgroundExecutor.getInstance().execute(() -> trackDeselectChildErrorViewed());
            }

            private void trackDeselectChildErrorViewed() {
                GaEventTracker.sendEventWithDimensions("Room and Guests",
                        "Error Message Viewed", "To remove child, deselect Travelling with child option",
                        getGaDimension());
            }
        };
    }

    public final void showChildPolicy() {
        try {
            // Needs a BaseActivity context; any exception while building or showing the sheet is
            // caught and the sheet simply does not appear.
            final BottomSheetDialogWrapper bottomSheetDialog = new BottomSheetDialogWrapper((BaseActivity) getContext());
            TextView policyText = new OyoTextView(getContext());
            int childPolicyPad = AppUtils2.dpToPx(24);
            policyText.setPadding(childPolicyPad, AppUtils2.dpToPx(4), childPolicyPad, childPolicyPad);
            policyText.setGravity(Gravity.CENTER);
            policyText.setText(getContext().getString(R.string.info_child_policy));
            policyText.setTextSize(13);
            bottomSheetDialog.setContentView(policyText);
            bottomSheetDialog.show();
        } catch (Exception ignore) {
        }
    }

    public void setRoomData(int roomNumber, GuestConfig guestConfig, int maxAdults, int minAdults, int minRooms, int maxRooms, int roomBoxCount, RoomRestrictionVm restrictionVm, boolean resetAdults) {
        // With resetAdults, the room value is forced into minRooms..maxRooms and the adults into a
        // valid total. The listener hears the corrected config before the new limits are stored.
        // Without resetAdults, both values are taken as given.
        if (resetAdults) {
            // clampValue falls back to the minimum rather than to the nearer bound, so 5 with
            // range 1..4 becomes 1.
            this.roomNumber = clampValue(roomNumber, minRooms, maxRooms);
            adultsCount = computeAdults(guestConfig, minRooms, minAdults, this.roomNumber, maxAdults);
            if (this.roomDataListener != null) {
                roomDataListener.onRoomConfigChanged(RoomsConfig.get(this.roomNumber, adultsCount), false, false);
            }
        } else {
            this.roomNumber = roomNumber;
            adultsCount = guestConfig.adults;
        }

        // Children and all limits are stored unconditionally, then updateViews rebuilds the boxes
        // and syncs the checkbox with childrenCount.
        childrenCount = guestConfig.children;
        this.minAdults = minAdults;
        this.maxAdults = maxAdults;
        this.roomBoxCount = roomBoxCount;
        this.minRooms = minRooms;
        this.maxRooms = maxRooms;
        this.restrictionVm = restrictionVm;

        updateViews();
    }

    // Falls back to the minimum guest total when the configured adults are outside the allowed range
    public final int computeAdults(GuestConfig guestConfig, int minRooms, int minAdults, int roomNumber, int maxAdults) {
        // Example: minRooms 1, minAdults 1, roomNumber 2 and maxAdults 3 allow totals 1..6, so 7
        // adults becomes 1 while 4 stays 4.
        return guestConfig.adults < minRooms * minAdults || guestConfig.adults > roomNumber * maxAdults ?
                minRooms * minAdults : guestConfig.adults;
    }

    public final int clampValue(int num, int minValue, int maxValue) {
        // Both bounds are inclusive.
        return (num < minValue || num > maxValue) ? minValue : num;
    }

    public final OyoTextView createRoomBox(int i) {
        Context context = getContext();
        OyoTextView childView = new OyoTextView(getContext());
        childView.setTextColor(ContextCompat.getColorStateList(context, R.color.room_layout_text_color));
        // Box i shows i + 1 and is tagged i, which onClick's default branch turns back into an
        // adult count.
        childView.setText(String.valueOf(i + 1));
        childView.setGravity(Gravity.CENTER);
        childView.setTextSize(16);

        childView.getViewDecoration().setRippleEnabled(true);
        SheetDrawable drawable = childView.getViewDecoration().getRippleDrawable();
        drawable.setRippleColor(ContextCompat.getColorStateList(getContext(), R.color.ripple_dark));
        drawable.setFillColor(ContextCompat.getColorStateList(getContext(), R.color.room_layout_guest_selector_color));

        float height = AppUtils2.dpToPx(34);
        // Zero width with weight 1 makes all boxes share the row equally, each 34dp high.
        LinearLayoutCompat.LayoutParams chipParams = new LinearLayoutCompat.LayoutParams(0, (int) height);
        chipParams.weight = 1;
        childView.setLayoutParams(chipParams);
        childView.setTag(i);
        childView.setOnClickListener(this);
        childView.getViewDecoration().setClickListener(adultLimitListener);
        return childView;
    }

    public void setAdultsCount(int adultsCount) {
        // Rejects repeats, counts below 1 and counts above getMaxAdultCount, so adding children
        // can lock out the higher boxes.
        if (adultsCount != this.adultsCount && adultsCount <= getMaxAdultCount() && adultsCount >= 1) {
            this.adultsCount = adultsCount;
            setUpGuestCount(true);
            updateGuestText(this.adultsCount, childrenCount);
            if (roomDataListener != null) {
                roomDataListener.onAdultsChanged(roomNumber, this.adultsCount);
            }
        }
    }

    public void setAddDeleteVisible(boolean visible) {
        addDeleteLayout.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setDeleteRoomVisible(boolean visible) {
        deleteRoomText.setVisibility(visible ? VISIBLE : GONE);
        // The separator is shared with setAddRoomVisible, so whichever of the two runs last
        // decides its visibility.
        separator.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setAddRoomVisible(boolean visible) {
        addRoomText.setVisibility(visible ? VISIBLE : GONE);
        separator.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setRoomTitle(String title) {
        roomTitleText.setText(title);
    }

    public void setRoomDataListener(RoomDataListener roomDataListener) {
        this.roomDataListener = roomDataListener;
    }

    public void setGaDimension(HotelGaTracking gaDimension) {
        this.gaDimensionSource = gaDimension;
    }

    public GaDimensionMap getGaDimension() {
        // Starts from the tracking source's click-event dimensions when a source is set, or from
        // an empty map otherwise, and then adds the category string under dimension 130.
        GaDimensionMap gaDimension = (gaDimensionSource == null) ?
                new GaDimensionMap() : gaDimensionSource.getClickEvent();
        gaDimension.putNonNullValue(130, "Room and Guests");
        return gaDimension;
    }
}
