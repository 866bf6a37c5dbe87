/*
 * Supplies the lazy binding for CancellationPolicyView: each invoke inflates a new
 * CancellationPolicyTreeItemBinding from the stored context's LayoutInflater with no parent, and
 * the null check makes a missing result throw instead of reaching the view.
 */
package com.lormevan.consumer.hotel_v2.view.custom;

import android.content.Context;
import android.view.LayoutInflater;

import unnamed.CancellationPolicyTreeItemBinding;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CancellationBindingInitializer extends Lambda<CancellationPolicyTreeItemBinding> implements Function0<CancellationPolicyTreeItemBinding> {
    public final Context context;

    public CancellationBindingInitializer(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public final CancellationPolicyTreeItemBinding invoke() {
        CancellationPolicyTreeItemBinding inflate = CancellationPolicyTreeItemBinding.inflate(LayoutInflater.from(this.context));
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.from(context))");
        return inflate;
    }
}
