/*
 * Supplies the lazy binding for CICOPolicyView: each invoke inflates a new CicoRestrictionBinding
 * from the stored context's LayoutInflater with no parent view, and the null check makes a missing
 * result throw instead of being returned.
 */
package com.lormevan.consumer.hotel_v2.view.custom;

import android.content.Context;
import android.view.LayoutInflater;

import unnamed.CicoRestrictionBinding;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CICOBindingInitializer extends Lambda<CicoRestrictionBinding> implements Function0<CicoRestrictionBinding> {
    public final Context context;

    public CICOBindingInitializer(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public final CicoRestrictionBinding invoke() {
        CicoRestrictionBinding inflate = CicoRestrictionBinding.inflate(LayoutInflater.from(this.context));
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.from(context))");
        return inflate;
    }
}
