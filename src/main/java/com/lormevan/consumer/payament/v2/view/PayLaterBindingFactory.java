/*
 * Inflates the pay-later container layout into its owning PayLaterOptionContainerView when
 * invoked. That view wraps this factory in a Kotlin lazy, so the inflation runs once, on first
 * binding access.
 */
package com.lormevan.consumer.payament.v2.view;

import android.content.Context;
import android.view.LayoutInflater;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import unnamed.PaylaterContainerOptionBinding;

public final class PayLaterBindingFactory extends Lambda<PaylaterContainerOptionBinding> implements Function0<PaylaterContainerOptionBinding> {
    public final Context context;
    public final PayLaterOptionContainerView view;

    @Override
    public final PaylaterContainerOptionBinding invoke() {
        // An attach flag of true adds the inflated views as children of the container itself, so
        // no further addView is needed.
        return PaylaterContainerOptionBinding.inflate(LayoutInflater.from(this.context), this.view, true);
    }

    public PayLaterBindingFactory(Context context, PayLaterOptionContainerView payLaterOptionContainerView) {
        super(0);
        this.context = context;
        this.view = payLaterOptionContainerView;
    }
}
