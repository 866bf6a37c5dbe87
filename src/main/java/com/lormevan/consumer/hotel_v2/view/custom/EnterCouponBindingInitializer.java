/*
 * Supplies the lazy binding for EnterCouponView: each invoke inflates a new
 * ViewEnterCouponItemBinding from the stored context's LayoutInflater with no parent, and a null
 * result throws instead of being returned.
 */
package com.lormevan.consumer.hotel_v2.view.custom;

import android.content.Context;
import android.view.LayoutInflater;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.ViewEnterCouponItemBinding;

public final class EnterCouponBindingInitializer extends Lambda<ViewEnterCouponItemBinding> implements Function0<ViewEnterCouponItemBinding> {
    public final Context context;

    public EnterCouponBindingInitializer(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public final ViewEnterCouponItemBinding invoke() {
        ViewEnterCouponItemBinding inflate = ViewEnterCouponItemBinding.inflate(LayoutInflater.from(this.context));
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.from(context))");
        return inflate;
    }
}
