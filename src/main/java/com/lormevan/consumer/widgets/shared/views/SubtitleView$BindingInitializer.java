/*
 * Supplies the value behind SubtitleView's lazy binding. Because SubtitleView wraps it in
 * LazyKt.lazy, invoke runs once, on the first getBinding call, and inflates SubtitleBindingBase
 * from the given context.
 */
package com.lormevan.consumer.widgets.shared.views;

import android.content.Context;
import android.view.LayoutInflater;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import unnamed.SubtitleBindingBase;

/**
 * Inflates the subtitle binding when it is first needed.
 */
public final class SubtitleView$BindingInitializer extends Lambda<SubtitleBindingBase> implements Function0<SubtitleBindingBase> {
    public final Context context;

    @Override
    public final SubtitleBindingBase invoke() {
        // No parent view is passed here, so SubtitleView adds the returned root itself with
        // addView.
        return SubtitleBindingBase.inflate(LayoutInflater.from(context));
    }

    public SubtitleView$BindingInitializer(Context context) {
        // Arity 0 matches Function0's no-argument invoke.
        super(0);
        this.context = context;
    }
}
