/*
 * Supplies the view binding for the header widget on first use: it inflates the header layout with
 * an inflater from the stored context and attaches it to the stored widget view.
 */
package com.lormevan.consumer.widgets.wizardplusheader;

import android.content.Context;
import android.view.LayoutInflater;

import unnamed.HeaderLeftRightCtaBinding;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BindingInitializer extends Lambda<HeaderLeftRightCtaBinding> implements Function0<HeaderLeftRightCtaBinding> {
    public final Context $context;
    public final HeaderLeftRightCtaWidgetView $view;

    public BindingInitializer(Context context, HeaderLeftRightCtaWidgetView headerLeftRightCtaWidgetView) {
        super(0);
        this.$context = context;
        this.$view = headerLeftRightCtaWidgetView;
    }

    @Override
    public final HeaderLeftRightCtaBinding invoke() {
        // Passing true attaches the inflated layout to the widget, so no separate addView is
        // needed.
        return HeaderLeftRightCtaBinding.inflate(LayoutInflater.from(this.$context), this.$view, true);
    }
}
