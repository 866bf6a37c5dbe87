package com.lormevan.consumer.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewPager extends RecyclerView {

    public RecyclerViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerViewPager(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Every manager set through the standard setter gets a gravity snap helper, with end snapping
     * turned off.
     */
    @Override
    public void setLayoutManager(LayoutManager layout) {
       applyLayoutManager(layout,false);
    }

    public void applyLayoutManager(LayoutManager layout, boolean allowEndSnap){
        applyLayoutManagerWithListener(layout, allowEndSnap, null);
    }

    /**
     * Each call builds a new helper and attaches it only after the manager is set on this view.
     */
    public void applyLayoutManagerWithListener(LayoutManager layout, boolean allowEndSnap, GravitySnapHelper.SnapPositionListener listener){
        super.setLayoutManager(layout);

        boolean horizontal = false;
        // Managers other than LinearLayoutManager count as vertical and snap to TOP.
        if (layout instanceof LinearLayoutManager) {
            horizontal = ((LinearLayoutManager) layout).getOrientation() == OrientationHelper.HORIZONTAL;
        }
        GravitySnapHelper gravitySnapHelper = new GravitySnapHelper(horizontal ? Gravity.START : Gravity.TOP, allowEndSnap, listener);
        gravitySnapHelper.b(this);

    }
}
