/*
 * Bottom-sheet dialog for a room information panel. The constructors keep the hosting activity as
 * context, using the SheetDialog theme by default. onCreate inflates
 * view_booking_detailed_room_info_layout, binds the title bar and room group views, then pins the
 * window to the bottom edge at full width and content height. The title bar gets a transparent
 * background, a hidden back arrow and a fixed title. The close icon dismisses the dialog and
 * reports the click to Sensors Data auto-tracking.
 */
package com.symerel.consumer.booking.ui;

import android.content.Context;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.symerel.booking.R;
import com.lormevan.consumer.activity.BaseActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.BaseDialog;

@Deprecated
public class BookingRoomConfigDialog extends BaseDialog {


    /**
     * The activity passed to the constructor, used to resolve the transparent title color in
     * onCreate.
     */
    private Context mContext;

    private RelativeLayout customTitleLayout;
    private ImageView customTitleBack;
    private TextView customTitleTitle;
    private ImageView customTitleClose;
    private TextView bookingDetailedRoomInfoGroupName;
    private LinearLayout bookingDetailedRoomInfoGroupLayout;

    public BookingRoomConfigDialog(BaseActivity context) {
        this(context, R.style.SheetDialog);
    }

    public BookingRoomConfigDialog(BaseActivity context, int theme) {
        super(context, theme);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_booking_detailed_room_info_layout);
        customTitleLayout = findViewById(R.id.custom_title_layout);
        customTitleBack = findViewById(R.id.custom_title_back);
        customTitleTitle = findViewById(R.id.custom_title_title);
        customTitleClose = findViewById(R.id.custom_title_close);
        customTitleLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent));
        customTitleBack.setVisibility(View.GONE);
        customTitleTitle.setText("客房信息");
        // dismiss runs before the tracking call, so the click is reported after the dialog has
        // been closed.
        customTitleClose.setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        bookingDetailedRoomInfoGroupName = findViewById(R.id.booking_detailed_room_info_group_name);
        bookingDetailedRoomInfoGroupLayout = findViewById(R.id.booking_detailed_room_info_group_layout);

        // Window attributes are set after setContentView; BOTTOM gravity with MATCH_PARENT width
        // and WRAP_CONTENT height makes the panel span the screen and sit on the bottom edge.
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.gravity = Gravity.BOTTOM;
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(attributes);
    }


}
