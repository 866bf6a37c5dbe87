/*
 * Supplies the lazy binding for GuestRulePolicyView: each invoke inflates a new
 * GuestRulePolicyBinding from the stored context's LayoutInflater with no parent, and a null
 * result throws instead of being returned.
 */
package com.lormevan.consumer.hotel_v2.view.custom;

import android.content.Context;
import android.view.LayoutInflater;

import kotlin.jvm.functions.Function0;
import unnamed.GuestRulePolicyBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GuestRuleBindingInitializer extends Lambda<GuestRulePolicyBinding> implements Function0<GuestRulePolicyBinding> {
    public final Context context;

    public GuestRuleBindingInitializer(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public final GuestRulePolicyBinding invoke() {
        GuestRulePolicyBinding inflate = GuestRulePolicyBinding.inflate(LayoutInflater.from(this.context));
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.from(context))");
        return inflate;
    }
}
