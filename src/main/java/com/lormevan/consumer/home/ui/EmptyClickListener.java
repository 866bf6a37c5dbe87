/*
 * A shared, stateless click listener that ignores taps, used to make a view clickable without any
 * action.
 */
package com.lormevan.consumer.home.ui;

import android.view.View;

final class EmptyClickListener implements View.OnClickListener {

    public static final EmptyClickListener INSTANCE = new EmptyClickListener();

    public final void onClick(View v) {
        // Empty click listener shouldn't do anything
    }

    private EmptyClickListener() {
    }
}
