/*
 * Inflates a RestrictionWidgetBinding from the stored context when invoked as a no-argument Kotlin
 * function, so a lazy holder creates the layout binding only on first use. invoke never returns
 * null; the not-null check throws instead.
 */
package com.lormevan.consumer.hotel_v2.widgets.view;

import android.content.Context;
import android.view.LayoutInflater;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.RestrictionWidgetBinding;

public final class WidgetBindingFactory extends Lambda<RestrictionWidgetBinding> implements Function0<RestrictionWidgetBinding> {
    public final Context context;

    @Override
    public final RestrictionWidgetBinding invoke() {
        RestrictionWidgetBinding inflate = RestrictionWidgetBinding.inflate(LayoutInflater.from(this.context));
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.from(context))");
        return inflate;
    }

    public WidgetBindingFactory(Context context) {
        super(0);
        this.context = context;
    }
}
