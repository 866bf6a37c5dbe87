/*
 * Inflates the unprocessed-booking card layout on demand, passing the card view itself as the
 * parent, so a lazy holder can build the binding the first time it is read.
 */
package com.lormevan.consumer.home.v2.view;

import android.content.Context;
import android.view.LayoutInflater;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.UnprocessedBookingViewBinding;

public final class BindingInitializer extends Lambda<UnprocessedBookingViewBinding> implements Function0<UnprocessedBookingViewBinding> {

    private final Context context;

    private final UnprocessedBookingWidgetView view;

    public BindingInitializer(Context context, UnprocessedBookingWidgetView view) {
        super(0);
        this.context = context;
        this.view = view;
    }

    @Override
    public final UnprocessedBookingViewBinding invoke() {
        // With attachToParent set to true, the inflated layout is added to the card at once, so
        // each invoke attaches another copy of the layout.
        UnprocessedBookingViewBinding inflate = UnprocessedBookingViewBinding.inflate(LayoutInflater.from(context), view, true);
        // Throws at once if inflation returns null, so a null binding never reaches the card.
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.from(context), this, true)");
        return inflate;
    }
}
