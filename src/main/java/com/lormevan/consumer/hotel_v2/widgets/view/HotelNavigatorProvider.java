/*
 * Lazy factory that HotelRestrictionsWidgetView uses to build its HotelPageNavigator from the
 * view's context the first time it navigates.
 */
package com.lormevan.consumer.hotel_v2.widgets.view;

import android.content.Context;

import com.lormevan.consumer.activity.BaseActivity;

import kotlin.jvm.functions.Function0;
import unnamed.HotelPageNavigator;
import kotlin.jvm.internal.Lambda;

public final class HotelNavigatorProvider extends Lambda<HotelPageNavigator> implements Function0<HotelPageNavigator> {
    public final Context context;
    
    public HotelNavigatorProvider(final Context context) {
        super(0);
        this.context = context;
    }
    
    @Override
    public final HotelPageNavigator invoke() {
        // Throws ClassCastException unless the stored context is a BaseActivity.
        return new HotelPageNavigator((BaseActivity)this.context);
    }
}
