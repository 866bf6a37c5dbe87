/*
 * Builds the BookingConfirmationPresenter used as the booking-confirmation navigator, on demand,
 * from a stored context that must be a BaseActivity, because invoke casts it.
 */
package com.lormevan.consumer.home.v2.view;

import android.content.Context;

import com.lormevan.consumer.activity.BaseActivity;

import unnamed.BookingConfirmationPresenter;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BcpNavigatorInitializer extends Lambda<BookingConfirmationPresenter> implements Function0<BookingConfirmationPresenter> {

    private final Context context;

    public BcpNavigatorInitializer(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public final BookingConfirmationPresenter invoke() {
        // The cast happens only when invoke runs, so a non-BaseActivity context fails on first
        // use, not at construction.
        return new BookingConfirmationPresenter((BaseActivity) context);
    }
}
