/*
 * A shortlist icon that also tints itself: after the parent sets the activated state, the icon
 * becomes red when shortlisted and transparent otherwise.
 */
package com.lormevan.consumer.ui.view.shortlist_icon;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

public class ResultsShortlistIconView extends ShortListIconView {
    public ResultsShortlistIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setShortlistedState(boolean shortlisted) {
        super.setShortlistedState(shortlisted);

        setIconColor(shortlisted ? Color.RED : Color.TRANSPARENT);
    }
}
