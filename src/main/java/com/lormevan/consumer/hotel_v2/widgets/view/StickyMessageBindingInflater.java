/*
 * A Kotlin zero-argument function that inflates a StickyMessageBinding from the captured context.
 * StickyMessageView hands it to LazyKt.lazy, so inflation happens once, on the first read of the
 * binding.
 */
package com.lormevan.consumer.hotel_v2.widgets.view;

import android.content.Context;
import android.view.LayoutInflater;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.StickyMessageBinding;

public final class StickyMessageBindingInflater extends Lambda<StickyMessageBinding> implements Function0<StickyMessageBinding> {
    public final Context context;

    public StickyMessageBindingInflater(Context context) {
        // Arity 0 matches Function0, since invoke takes no arguments.
        super(0);
        this.context = context;
    }

    @Override
    public final StickyMessageBinding invoke() {
        StickyMessageBinding inflate = StickyMessageBinding.inflate(LayoutInflater.from(this.context));
        // Throws if inflate ever returns null, with the expression text as the message.
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.from(context))");
        return inflate;
    }
}
