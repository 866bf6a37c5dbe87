/*
 * A Kotlin zero-argument function that inflates a TitleSubtitleImageBinding from the captured
 * context. TitleSubtitleImageInlineWidgetView wraps it in LazyKt.lazy, so the layout is inflated
 * once, on the first read of the binding.
 */
package com.lormevan.consumer.hotel_v2.widgets.view;

import android.content.Context;
import android.view.LayoutInflater;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.TitleSubtitleImageBinding;

public final class TitleSubtitleBindingInflater extends Lambda<TitleSubtitleImageBinding> implements Function0<TitleSubtitleImageBinding> {
    public final Context context;

    public TitleSubtitleBindingInflater(Context context) {
        // Arity 0 matches Function0, since invoke takes no arguments.
        super(0);
        this.context = context;
    }

    @Override
    public final TitleSubtitleImageBinding invoke() {
        TitleSubtitleImageBinding inflate = TitleSubtitleImageBinding.inflate(LayoutInflater.from(this.context));
        // Throws if inflate returns null, with the expression text as the message.
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.from(context))");
        return inflate;
    }
}
