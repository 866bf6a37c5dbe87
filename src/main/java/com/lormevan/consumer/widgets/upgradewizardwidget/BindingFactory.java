/*
 * Supplies the upgrade wizard view's binding when it is first needed. invoke inflates the
 * renew-widget layout with the stored context's inflater and attaches its root to the stored view.
 * The view wraps this factory in a lazy value, so inflation happens once.
 */
package com.lormevan.consumer.widgets.upgradewizardwidget;

import android.content.Context;
import android.view.LayoutInflater;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import unnamed.RenewWidgetViewBinding;

public final class BindingFactory extends Lambda<RenewWidgetViewBinding> implements Function0<RenewWidgetViewBinding> {
    public final Context $context;
    public final UpgradeWizardWidgetView this$0;

    public BindingFactory(Context context, UpgradeWizardWidgetView upgradeWizardWidgetView) {
        super(0);
        this.$context = context;
        this.this$0 = upgradeWizardWidgetView;
    }

    @Override
    public final RenewWidgetViewBinding invoke() {
        return RenewWidgetViewBinding.inflate(LayoutInflater.from(this.$context), this.this$0, true);
    }
}
