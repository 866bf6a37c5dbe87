package com.lormevan.consumer.widgets.wizardplusheader;

import android.content.Context;
import android.view.LayoutInflater;

import unnamed.HeaderLeftRightCtaBinding;
import unnamed.gv1;
import unnamed.mi3;

public final class BindingInitializer extends mi3<HeaderLeftRightCtaBinding> implements gv1<HeaderLeftRightCtaBinding> {
    public final Context $context;
    public final HeaderLeftRightCtaWidgetView $view;

    public BindingInitializer(Context context, HeaderLeftRightCtaWidgetView headerLeftRightCtaWidgetView) {
        super(0);
        this.$context = context;
        this.$view = headerLeftRightCtaWidgetView;
    }

    @Override
    public final HeaderLeftRightCtaBinding invoke() {
        // Passing true attaches the inflated layout directly to the widget view as its parent.
        return HeaderLeftRightCtaBinding.inflate(LayoutInflater.from(this.$context), this.$view, true);
    }
}
