/*
 * Produces the WizardBaseWidgetBinding used by the wizard base widget's lazy binding. The Lazy
 * calls invoke once, from the first getBinding in setupViews, and keeps the result.
 */
package com.lormevan.consumer.bookingconfirmation.widget.view;

import android.content.Context;
import android.view.LayoutInflater;

import kotlin.jvm.functions.Function0;
import unnamed.WizardBaseWidgetBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class WizardBaseBindingFactory extends Lambda<WizardBaseWidgetBinding> implements Function0<WizardBaseWidgetBinding>  {
    public final Context context;

    public WizardBaseBindingFactory(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public final WizardBaseWidgetBinding invoke() {
        // Inflated from the captured context with no parent; the widget attaches the root through
        // addView.
        WizardBaseWidgetBinding viewWizardBaseBinding = WizardBaseWidgetBinding.inflate(LayoutInflater.from(context));
        // A null result fails here with an exception naming the inflate expression.
        Intrinsics.checkNotNullExpressionValue(viewWizardBaseBinding, "inflate(LayoutInflater.from(context))");
        return viewWizardBaseBinding;
    }
}
