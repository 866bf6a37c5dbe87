/*
 * Supplies the lazy binding for GuestRulePolicyView by inflating its layout from the captured
 * context when first invoked.
 */
package com.lormevan.consumer.hotel_v2.view.custom;

import android.content.Context;
import android.view.LayoutInflater;

import unnamed.GuestRulePolicyViewBinding;
import kotlin.jvm.internal.Lambda;
import unnamed.ResultProducer;

public final class BindingLoader extends Lambda<GuestRulePolicyViewBinding> implements ResultProducer<GuestRulePolicyViewBinding> {
    public final Context context;

    @Override
    public final GuestRulePolicyViewBinding invoke() {
        LayoutInflater from = LayoutInflater.from(this.context);
        return GuestRulePolicyViewBinding.inflate(from);
    }

    public BindingLoader(Context context2) {
        super(0);
        this.context = context2;
    }
}
