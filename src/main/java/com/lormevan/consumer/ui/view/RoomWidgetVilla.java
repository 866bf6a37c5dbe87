/*
 * Villa variant of the room widget that replaces the per-room editor with two pickers, one for the
 * number of rooms and one for total guests. It reuses the base field roomNumber as the room count
 * and adultsCount as the guest total. Each picker opens an AlertDialog over PickerOption lists
 * built from the min and max limits. A pick that fails RoomsConfig.isValidRoomGuestCount adjusts
 * the other value and shows a toast, and any pick with a non-null option is reported through
 * onRoomConfigChanged when a listener is set. Its initViews replaces the one the base constructor
 * calls, so none of the base layout exists here.
 */
package com.lormevan.consumer.ui.view;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.RoomsConfig;

import java.util.ArrayList;

import unnamed.PickerOption;
import unnamed.ResourceUtils;
import unnamed.AppUtils2;

public class RoomWidgetVilla extends RoomWidget {
    public IconTextView roomSelectionView;
    public IconTextView guestSelectionView;
    public OyoTextView roomLimitMessage;
    public ArrayList<PickerOption> roomOptions;
    public ArrayList<PickerOption> guestOptions;

    public RoomWidgetVilla(Context context) {
        super(context);
    }

    /**
     * Static bridges that let the dialog click listeners reach the instance methods.
     */
    public static void onGuestOptionSelected(RoomWidgetVilla villa, int which) {
        villa.selectGuestOption(which);
    }

    public static void onRoomOptionSelected(RoomWidgetVilla villa, int which) {
        villa.selectRoomOption(which);
    }

    @Override
    public void updateViews() {
        // When the limits are equal, the fixed-count message is used; otherwise only the minimum
        // is stated. Both messages take minRooms.
        if (minRooms == maxRooms)
            roomLimitMessage.setText(
                    ResourceUtils.getFormattedString(R.string.min_max_rooms_msg, minRooms));
        else
            roomLimitMessage.setText(
                    ResourceUtils.getFormattedString(R.string.minimum_rooms_msg, minRooms));
        // Rebuilds both option lists so the pickers reflect the limits stored by setRoomData.
        refreshSelectionViews();
    }

    public final boolean isValidSelection(int roomsCount, int guestCount) {
        return RoomsConfig.isValidRoomGuestCount(roomsCount, guestCount,
                minRooms, maxRooms, minAdults, maxAdults);
    }

    public final void selectGuestOption(int which) {
        PickerOption guestOption = guestOptions.get(which);
        if (guestOption != null) {
            setGuestSelection(guestOption.value);
            // The guest value is kept and the rooms adapt. AppUtils2.ceilDivide(guests, maxAdults)
            // is tried first; if that lies outside minRooms..maxRooms,
            // AppUtils2.countChunks(guests, 1) is used instead. The toast then reports the
            // adjusted pair.
            if (!isValidSelection(roomNumber, guestOption.value)) {
                int rooms = AppUtils2.ceilDivide(guestOption.value, maxAdults);
                if (rooms < minRooms || rooms > maxRooms)
                    rooms = AppUtils2.countChunks(guestOption.value, 1);
                setRoomSelection(rooms);
                showSelectionToast();
            }
            if (roomDataListener != null) {
                RoomsConfig roomsConfig = RoomsConfig.get(roomNumber, adultsCount);
                // A guest pick passes true, false here, while selectRoomOption passes false, true.
                roomDataListener.onRoomConfigChanged(roomsConfig, true, false);
            }
        }
    }

    public final void showGuestPicker() {
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(getContext());
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter(getContext(),
                R.layout.room_selection_dialog_row);
        // Labels are added in list order, so the dialog's which index is also the guestOptions
        // index.
        for (int i = 0; i < guestOptions.size(); i++) {
            arrayAdapter.add(guestOptions.get(i).label);
        }
        alertBuilder.setTitle(R.string.select_guests);
        alertBuilder.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                onGuestOptionSelected(RoomWidgetVilla.this, which);
            }
        });
        alertBuilder.create().show();
    }

    public final void selectRoomOption(int which) {
        PickerOption roomOption = roomOptions.get(which);
        if (roomOption != null) {
            setRoomSelection(roomOption.value);
            // Here the room count is kept, and the guest total is recomputed by
            // AppUtils2.distributeValues from the room count, the current guests and the per-room
            // limits.
            if (!isValidSelection(roomOption.value, adultsCount)) {
                int guests = AppUtils2.distributeValues(roomOption.value, adultsCount,
                        minAdults, maxAdults);
                setGuestSelection(guests);
                showSelectionToast();
            }
            if (roomDataListener != null) {
                RoomsConfig roomsConfig = RoomsConfig.get(roomNumber, adultsCount);
                roomDataListener.onRoomConfigChanged(roomsConfig, false, true);
            }
        }
    }

    public final void showRoomPicker() {
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(getContext());
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter(getContext(),
                R.layout.room_selection_dialog_row);
        for (int i = 0; i < roomOptions.size(); i++) {
            arrayAdapter.add(roomOptions.get(i).label);
        }
        alertBuilder.setTitle(R.string.select_rooms);
        alertBuilder.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                onRoomOptionSelected(RoomWidgetVilla.this, which);
            }
        });
        alertBuilder.create().show();
    }

    public final void buildGuestOptions() {
        // The range covers every guest total the room limits allow: minAdults 1, minRooms 2,
        // maxAdults 3 and maxRooms 4 give 2..12, eleven options. If the minimum exceeds the
        // maximum, the list is empty.
        int minGuests = minAdults * minRooms;
        int maxGuests = maxAdults * maxRooms;
        // The list is created once and cleared on each rebuild, which keeps picker indexes matched
        // to the current limits.
        if (guestOptions == null)
            guestOptions = new ArrayList();
        guestOptions.clear();
        for (int i = minGuests; i <= maxGuests; i++) {
            PickerOption option = new PickerOption();
            option.value = i;
            option.label = ResourceUtils.getQuantityString(R.plurals.guest_count_cap, i , i);
            guestOptions.add(option);
        }
    }

    public final void buildRoomOptions() {
        if (roomOptions == null)
            roomOptions = new ArrayList();
        roomOptions.clear();
        for (int i = minRooms; i <= maxRooms; i++) {
            PickerOption option = new PickerOption();
            option.value = i;
            option.label = ResourceUtils.getQuantityString(R.plurals.room_count_cap, i ,i);
            roomOptions.add(option);
        }
    }

    public final void refreshSelectionViews() {
        buildRoomOptions();
        buildGuestOptions();
        // Writes the current values back through the setters so both selection views show them.
        setRoomSelection(roomNumber);
        setGuestSelection(adultsCount);
    }

    public final void showSelectionToast() {
        String message = ResourceUtils.getQuantityString(R.plurals.room_count, roomNumber , roomNumber);
        // The text uses the room_count plural for rooms and joins the pieces with fixed English
        // words.
        message += " and " + ResourceUtils.getQuantityString(R.plurals.guest_count_cap, adultsCount , adultsCount);
        message += " have been selected";
        AppUtils2.showLongToast(message);
    }

    public final void setGuestSelection(int guests) {
        // Writes adultsCount directly rather than through setAdultsCount, so no per-room bound is
        // checked and no listener call happens here.
        adultsCount = guests;
        guestSelectionView.setText(String.valueOf(guests));
    }

    public final void setRoomSelection(int rooms) {
        roomNumber = rooms;
        roomSelectionView.setText(String.valueOf(rooms));
    }

    @Override
    public void onClick(View view) {
        // Replaces the base handler entirely: only the two selection views are handled, and other
        // ids do nothing.
        switch (view.getId()) {
            case R.id.hmmx_guest_selection_view:
                showGuestPicker();
                break;
            case R.id.hmmx_room_selection_view:
                showRoomPicker();
                break;
        }
    }

    @Override
    public void initViews() {
        // Runs during the base constructor, before this class's constructor body. It does not call
        // updateViews, so the options are first built when updateViews runs later, for example
        // from setRoomData.
        useSheetStyle = true;
        setOrientation(LinearLayout.VERTICAL);
        inflate(getContext(), R.layout.room_widget_villa_layout, this);
        roomSelectionView = (IconTextView) findViewById(R.id.hmmx_room_selection_view);
        guestSelectionView = (IconTextView) findViewById(R.id.hmmx_guest_selection_view);
        roomSelectionView.setOnClickListener(this);
        guestSelectionView.setOnClickListener(this);
        roomLimitMessage = (OyoTextView) findViewById(R.id.tv_room_limit_msg);
    }

    /**
     * Does nothing, because this class's initViews never assigns deleteRoomText or separator.
     */
    @Override
    public void setDeleteRoomVisible(boolean visible) {
    }

    /**
     * Does nothing, because this class's initViews never assigns roomTitleText.
     */
    @Override
    public void setRoomTitle(String title) {
    }
}
