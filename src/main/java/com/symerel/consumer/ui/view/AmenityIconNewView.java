/*
 * Amenity tile with a TextView icon above a name label. The icon is either a drawable drawn above
 * the text or plain text in a fixed colour, and the name's colour depends on is_free.
 */
package com.symerel.consumer.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lormevan.hotel.bizlibrary.R;

public class AmenityIconNewView extends LinearLayout {
    private TextView iconView;
    private TextView nameView;

    public AmenityIconNewView(Context context) {
        super(context);
        initViews(context, null);
    }

    private void initViews(Context context, AttributeSet attrs) {
        inflate(context, R.layout.amenity_with_hightlight_new, this);
        iconView = (TextView) findViewById(R.id.amenity_icon_img_view);
        nameView = (TextView) findViewById(R.id.amenity_icon_name);

    }

    public void setIcon(int drawableRes) {
        Drawable drawable = getResources().getDrawable(drawableRes);
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // minimum size first; with empty bounds nothing would be drawn.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        iconView.setCompoundDrawables(null, drawable, null, null);
    }


    /**
     * Shows the string as the icon's text at 16 sp and clears any drawable left by setIcon, so the
     * two forms never show together.
     */
    public void setIconOther(String drawableRes) {
        iconView.setText(drawableRes);
        iconView.setTextSize(16);
        iconView.setTextColor(Color.parseColor("#FE6500"));
        iconView.setCompoundDrawables(null, null, null, null);
    }

    public void setNameText(String name_txt, boolean is_free) {
        nameView.setText(name_txt);
        nameView.setTextColor(Color.parseColor(is_free ? "#999999" : "#666666"));
    }
}
