/*
 * Supplies the initializer for WizardReferralWidgetView's Lazy binding: invoke inflates
 * ReferralWidgetBinding from the stored context into the stored view.
 */
package com.lormevan.consumer.widgets.wizardreferralwidget;

import android.content.Context;
import android.view.LayoutInflater;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import unnamed.ReferralWidgetBinding;

public final class WizardReferralWidgetViewBindingInflater extends Lambda<ReferralWidgetBinding> implements Function0<ReferralWidgetBinding> {

    public final Context context;
    public final WizardReferralWidgetView view;

    public WizardReferralWidgetViewBindingInflater(Context context, WizardReferralWidgetView view) {
        super(0);
        this.context = context;
        this.view = view;
    }

    public final ReferralWidgetBinding invoke() {
        // attachToParent true adds the inflated layout as children of the widget view, so a second
        // invoke would add a second copy; the Lazy calls it only once.
        return ReferralWidgetBinding.inflate(LayoutInflater.from(this.context), this.view, true);
    }
}
