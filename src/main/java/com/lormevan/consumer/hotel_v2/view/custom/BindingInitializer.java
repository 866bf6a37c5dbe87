/*
 * Supplies a no-argument function that inflates a ViewPriceCouponApplyBinding with a
 * LayoutInflater built from the stored Context. PriceCouponApplyView passes it to a Kotlin lazy,
 * so the layout is inflated on first access.
 */
package com.lormevan.consumer.hotel_v2.view.custom;

import android.content.Context;
import android.view.LayoutInflater;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import unnamed.ViewPriceCouponApplyBinding;

final class BindingInitializer extends Lambda<ViewPriceCouponApplyBinding> implements Function0<ViewPriceCouponApplyBinding> {
    private final Context context;

    public BindingInitializer(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public final ViewPriceCouponApplyBinding invoke() {
        return ViewPriceCouponApplyBinding.inflate(LayoutInflater.from(this.context));
    }
}
