/*
 * Inflates ViewWizardBenefitsBinding from the stored context when the benefits widget first reads
 * its lazy binding; the Lazy caches the result.
 */
package com.lormevan.consumer.bookingconfirmation.widget.view;

import android.content.Context;
import android.view.LayoutInflater;

import kotlin.jvm.functions.Function0;
import unnamed.ViewWizardBenefitsBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BenefitsBindingFactory extends Lambda<ViewWizardBenefitsBinding> implements Function0<ViewWizardBenefitsBinding> {
    public final Context context;

    public BenefitsBindingFactory(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public final ViewWizardBenefitsBinding invoke() {
        // Inflated without a parent; the widget attaches the root itself with addView.
        ViewWizardBenefitsBinding binding = ViewWizardBenefitsBinding.inflate(LayoutInflater.from(context));
        // Throws if inflate returned null, so callers never receive a null binding.
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.from(context))");
        return binding;
    }
}
