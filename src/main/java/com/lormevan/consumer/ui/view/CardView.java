/*
 * Subclass of the AndroidX CardView that adds no behaviour; the shorter constructors chain down
 * with null attrs and a default style of 0.
 */
package com.lormevan.consumer.ui.view;

import android.content.Context;
import android.util.AttributeSet;

public class CardView extends androidx.cardview.widget.CardView {

    public CardView(Context context) {
        this(context, null);
    }

    public CardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
