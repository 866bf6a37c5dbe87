/*
 * Supplies the MarqueeColorWidgetBinding for MarqueeColorWidgetView's lazy field, inflating it
 * with a LayoutInflater from the stored context when first requested.
 */
package com.lormevan.consumer.hotel_v2.widgets.view;

import android.content.Context;
import android.view.LayoutInflater;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.MarqueeColorWidgetBinding;

public final class MarqueeBindingProvider extends Lambda<MarqueeColorWidgetBinding> implements Function0<MarqueeColorWidgetBinding> {
    public final Context context;
    
    public MarqueeBindingProvider(final Context context) {
        super(0);
        this.context = context;
    }
    
    @Override
    public final MarqueeColorWidgetBinding invoke() {
        final MarqueeColorWidgetBinding inflate = MarqueeColorWidgetBinding.inflateDefault(LayoutInflater.from(this.context));
        // Fails with an exception rather than returning null if inflation yields null.
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.from(context))");
        return inflate;
    }
}
