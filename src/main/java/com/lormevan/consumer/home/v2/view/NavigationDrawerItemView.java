/*
 * Plain navigation drawer row that only inflates its layout, full width and wrapped height, and
 * has no binding or click handling.
 */
package com.lormevan.consumer.home.v2.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lormevan.consumer.R;

/**
 * View to render the navigation bar item
 */
public class NavigationDrawerItemView extends ConstraintLayout {
    public NavigationDrawerItemView(Context context) {
        this(context, null);
    }

    public NavigationDrawerItemView(Context context, AttributeSet attributeset) {
        this(context, attributeset, 0);
    }

    public NavigationDrawerItemView(Context context, AttributeSet attributeset, int style) {
        super(context, attributeset, style);
        initViews(context);
    }

    public final void initViews(Context context) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.navbar_item_view, this, true);
        // These layout params replace any that were given from XML.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }
}
