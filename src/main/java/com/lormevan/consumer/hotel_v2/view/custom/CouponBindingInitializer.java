/*
 * Supplies the lazy binding for CouponCheckboxView: each invoke inflates a new
 * CouponCheckboxBinding through its inflateCouponCheckbox factory with the stored context's
 * LayoutInflater, and a null result throws rather than reaching the view.
 */
package com.lormevan.consumer.hotel_v2.view.custom;

import android.content.Context;
import android.view.LayoutInflater;

import unnamed.CouponCheckboxBinding;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CouponBindingInitializer extends Lambda<CouponCheckboxBinding> implements Function0<CouponCheckboxBinding> {
    public final Context context;

    public CouponBindingInitializer(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public final CouponCheckboxBinding invoke() {
        CouponCheckboxBinding inflateCouponCheckbox = CouponCheckboxBinding.inflateCouponCheckbox(LayoutInflater.from(this.context));
        Intrinsics.checkNotNullExpressionValue(inflateCouponCheckbox, "inflate(LayoutInflater.from(context))");
        return inflateCouponCheckbox;
    }
}
