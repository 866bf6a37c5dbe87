/*
 * Adds nothing to SimpleIconView and exposes only the Context and AttributeSet constructor that
 * layout inflation uses.
 */
package com.lormevan.consumer.ui.view;

import android.content.Context;
import android.util.AttributeSet;

public class CalendarDayIndicatorView extends SimpleIconView {
    public CalendarDayIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
