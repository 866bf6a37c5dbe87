/*
 * Vertical linear layout that draws a transparent divider drawable between its children. Every
 * constructor runs initLayout, so the orientation and divider setup apply however the view is
 * created. The change listener and the villa flag are only stored by the setters shown.
 */
package com.symerel.consumer.ui.view;

import android.annotation.TargetApi;
import android.content.Context;
import androidx.core.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.lormevan.hotel.bizlibrary.R;

public class RoomsLayout extends LinearLayout {
    private OnDataChangeListener listener;
    private boolean villa;

    public RoomsLayout(Context context) {
        super(context);
        initLayout();
    }

    public RoomsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout();
    }

    public RoomsLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout();
    }

    /**
     * The four-argument LinearLayout constructor is only available from API 21, which this
     * annotation marks.
     */
    @TargetApi(21)
    public RoomsLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initLayout();
    }

    private void initLayout() {
        setOrientation(VERTICAL);
        // SHOW_DIVIDER_MIDDLE draws the divider only between adjacent children, never before the
        // first or after the last. The gap between rows therefore comes from the divider
        // drawable's own size.
        setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        setDividerDrawable(ContextCompat.getDrawable(getContext(),
                R.drawable.divider_transparent));
    }

    public void setDataChangeListener(OnDataChangeListener listener) {
        this.listener = listener;
    }

    public void setVilla(boolean villa) {
        this.villa = villa;
    }

    public interface OnDataChangeListener {
    }
}
