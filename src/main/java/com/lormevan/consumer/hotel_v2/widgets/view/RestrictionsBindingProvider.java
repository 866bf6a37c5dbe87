/*
 * Supplies the HotelRestrictionBinding for HotelRestrictionsWidgetView's lazy field; invoke
 * inflates a new binding with a LayoutInflater from the stored context, and the Kotlin lazy
 * wrapper runs it at most once per view.
 */
package com.lormevan.consumer.hotel_v2.widgets.view;

import android.content.Context;
import android.view.LayoutInflater;

import kotlin.jvm.functions.Function0;
import unnamed.HotelRestrictionBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RestrictionsBindingProvider extends Lambda<HotelRestrictionBinding> implements Function0<HotelRestrictionBinding> {
    public final Context context;
    
    public RestrictionsBindingProvider(final Context context) {
        super(0);
        this.context = context;
    }
    
    @Override
    public final HotelRestrictionBinding invoke() {
        final HotelRestrictionBinding inflate = HotelRestrictionBinding.inflateDefault(LayoutInflater.from(this.context));
        // Fails with an exception rather than returning null if inflation yields null.
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.from(context))");
        return inflate;
    }
}
