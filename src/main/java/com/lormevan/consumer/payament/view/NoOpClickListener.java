/*
 * Shared stateless click listener that does nothing; attaching it makes a view consume taps with
 * no effect.
 */
package com.lormevan.consumer.payament.view;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(View view) {
    }
}
