/*
 * Creates the view binding for a HotelDateGuestLayout on first demand: the layout's Kotlin lazy
 * holder calls invoke once, which inflates the binding from the stored context and attaches it to
 * that layout as parent.
 */
package com.lormevan.consumer.hotel_v2.view.custom;

import android.content.Context;
import android.view.LayoutInflater;

import unnamed.BindingBase;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BindingFactory extends Lambda<BindingBase> implements Function0<BindingBase> {
    public final Context context;
    public final HotelDateGuestLayout layout;

    public BindingFactory(Context context, HotelDateGuestLayout hotelDateGuestLayout) {
        super(0);
        this.context = context;
        this.layout = hotelDateGuestLayout;
    }

    @Override
    public final BindingBase invoke() {
        LayoutInflater from = LayoutInflater.from(this.context);
        return BindingBase.inflate(from, this.layout, true);
    }
}
