/*
 * Supplies the title-subtitle-map view's binding when it is first needed. invoke inflates that
 * layout with the stored context's inflater and attaches the layout root to the stored view. The
 * view wraps this factory in a lazy value, so inflation runs once.
 */
package com.lormevan.consumer.widgets.titlesubtitlemapwidget;

import android.content.Context;
import android.view.LayoutInflater;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import unnamed.TitleSubtitleMapWidgetBinding;

public final class BindingFactory extends Lambda<TitleSubtitleMapWidgetBinding> implements Function0<TitleSubtitleMapWidgetBinding> {
    public final Context $context;
    public final TitleSubtitleMapWidgetView this$0;

    public BindingFactory(Context context, TitleSubtitleMapWidgetView titleSubtitleMapWidgetView) {
        super(0);
        this.$context = context;
        this.this$0 = titleSubtitleMapWidgetView;
    }

    @Override
    public final TitleSubtitleMapWidgetBinding invoke() {
        // Passing true attaches the inflated root to this$0, so the root becomes that view's first
        // child.
        return TitleSubtitleMapWidgetBinding.inflate(LayoutInflater.from(this.$context), this.this$0, true);
    }
}
