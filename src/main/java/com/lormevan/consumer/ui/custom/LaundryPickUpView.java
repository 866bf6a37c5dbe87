/*
 * Shows a single laundry request line inflated from laundry_pickup_view and prefilled from the
 * room_service_request_text string resource; setRequestText replaces that text.
 */
package com.lormevan.consumer.ui.custom;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lormevan.consumer.R;

import unnamed.ResourceUtils;

public class LaundryPickUpView extends LinearLayout {

    public TextView laundryRequestView;

    public LaundryPickUpView(Context context) {
        super(context);
        initView(context);
    }

    public final void initView(Context context){
        // Inflated with a null parent, so the layout root is added with this LinearLayout's
        // default layout params.
        addView(LayoutInflater.from(context).inflate
                (R.layout.laundry_pickup_view,null));
        laundryRequestView = (TextView)findViewById(R.id.tvLaundryReq);
        laundryRequestView.setText(ResourceUtils.getNonEmptyString(R.string.room_service_request_text));
    }

    public void setRequestText(String requestTextString){
        laundryRequestView.setText(requestTextString);
    }
}
