/*
 * Hands out a HotelPageNavigator on demand as a no-argument Kotlin function, so a lazy holder can
 * build it only on first use.
 */
package com.lormevan.consumer.hotel_v2.widgets.view;

import android.content.Context;

import com.lormevan.consumer.activity.BaseActivity;

import kotlin.jvm.functions.Function0;
import unnamed.HotelPageNavigator;
import kotlin.jvm.internal.Lambda;

public final class HotelNavigatorFactory extends Lambda<HotelPageNavigator> implements Function0<HotelPageNavigator> {
    public final Context context;

    @Override
    public final HotelPageNavigator invoke() {
        // The cast means the stored context must be a BaseActivity; any other context throws
        // ClassCastException here.
        return new HotelPageNavigator((BaseActivity) this.context);
    }

    public HotelNavigatorFactory(Context context) {
        super(0);
        this.context = context;
    }
}
