/*
 * Supplies the member widget's view binding on demand. invoke inflates MemberWidgetViewBinding
 * with the stored view as parent and the attach flag set to true. MemberDetailWidgetView wraps
 * this in a Kotlin lazy delegate, so inflation runs once, on first access.
 */
package com.lormevan.consumer.widgets.memberdetails;

import android.content.Context;
import android.view.LayoutInflater;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import unnamed.MemberWidgetViewBinding;

public final class BindingInitializer extends Lambda<MemberWidgetViewBinding> implements Function0<MemberWidgetViewBinding> {
    public final Context context;
    public final MemberDetailWidgetView view;
    @Override
    public MemberWidgetViewBinding invoke() {
        return MemberWidgetViewBinding.inflate(LayoutInflater.from(this.context), this.view, true);
    }

    public BindingInitializer(Context context, MemberDetailWidgetView memberDetailWidgetView) {
        super(0);
        this.context = context;
        this.view = memberDetailWidgetView;
    }
}
