package com.lormevan.consumer.widgets.memberdetails;

import android.content.Context;
import android.view.LayoutInflater;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import unnamed.MemberDetailWidgetBinding;

/**
 * Lazy initializer for the widget binding, so inflation happens on first access rather than in the
 * constructor.
 */
public final class BindingInitializer extends Lambda<MemberDetailWidgetBinding> implements Function0<MemberDetailWidgetBinding> {
    public final Context context;
    public final MemberDetailWidgetView view;
    @Override
    public MemberDetailWidgetBinding invoke() {
        // The layout is inflated straight into the view and attached to it, so no separate addView
        // call is needed.
        return MemberDetailWidgetBinding.inflate(LayoutInflater.from(this.context), this.view, true);
    }

    public BindingInitializer(Context context, MemberDetailWidgetView memberDetailWidgetView) {
        super(0);
        this.context = context;
        this.view = memberDetailWidgetView;
    }
}
