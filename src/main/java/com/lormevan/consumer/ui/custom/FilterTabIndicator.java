/*
 * Renders one filter tab: a clickable frame with a ripple background, an icon and an indicator
 * view. setCurrentSelected marks the icon as the selected tab and setApplied marks the indicator
 * as having an applied filter. Both use the view's activated state, which its drawables can react
 * to. The header text and id are plain data stored for callers to read back.
 */
package com.lormevan.consumer.ui.custom;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.IconView;

import unnamed.DrawableUtils;
import unnamed.AppUtils2;

public class FilterTabIndicator extends FrameLayout {

    public int headerId;
    public String header;
    public View indicatorView;
    public IconView iconView;

    public FilterTabIndicator(Context context) {
        super(context);
        // This constructor passes null attributes, so initView skips applyAttributes.
        initView(context, null);
    }

    public final void initView(Context context, AttributeSet attrs) {
        //inflate the view
        View root = inflate(getContext(), R.layout.filter_tab_indicator, this);

        //get indicator and icon views
        indicatorView = root.findViewById(R.id.filter_tab_indicator_view);
        iconView = root.findViewById(R.id.filter_tab_icon);

        //load background
        AppUtils2.setViewBackground(this, ContextCompat.getDrawable(getContext(), R.drawable.bg_trans_ripple));

        //set this view as clickable
        setClickable(true);

        //provide an opportunity to change certain attributes
        if (attrs != null) {
            applyAttributes(context, attrs);
        }
    }

    public final void applyAttributes(Context context, AttributeSet attrs) {
        // Reads attributes from the OyoTextView styleable rather than a dedicated one.
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.OyoTextView);
        try {

            if (attributes != null) {
                // Sets the icon text from the string at styleable index 3; a missing attribute
                // yields null.
                iconView.setText(attributes.getString(3));
            }

        } finally {
            if (attributes != null) {
                // Recycled in finally so the TypedArray is released even when reading throws.
                attributes.recycle();
            }
        }
    }

    public String getHeader() {
        return header;
    }

    public int getHeaderId() {
        return headerId;
    }

    public void setApplied(boolean isApplied) {
        // Activated state lets the indicator's drawable show whether a filter is applied.
        indicatorView.setActivated(isApplied);
    }

    public void setCurrentSelected(boolean isSelected) {
        iconView.setActivated(isSelected);
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public void setHeaderId(int headerId) {
        this.headerId = headerId;
    }

    public void setIcon(String character) {
        iconView.setText(character);
    }
}
