/*
 * Supplies the deferred inflation of the term widget layout for ViewTermWidgetView's lazy binding,
 * keeping the context and the host view to inflate into.
 */
package com.lormevan.consumer.softcheckin.view.customview;

import android.content.Context;
import android.view.LayoutInflater;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.ViewTermWidgetBinding;

public final class ViewTermWidgetBindingInitializer extends Lambda<ViewTermWidgetBinding> implements Function0<ViewTermWidgetBinding> {
    public final Context $context;
    public final ViewTermWidgetView this$0;

    public ViewTermWidgetBindingInitializer(Context context, ViewTermWidgetView viewTermWidgetView) {
        super(0);
        this.$context = context;
        this.this$0 = viewTermWidgetView;
    }

    /**
     * Attaches the inflated layout to the host view, so it must run only once per view; the Lazy
     * wrapper caches the result after the first call.
     */
    @Override
    public final ViewTermWidgetBinding invoke() {
        ViewTermWidgetBinding inflate = ViewTermWidgetBinding.inflate(LayoutInflater.from(this.$context),
                this.this$0, true);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.from(context), this, true)");
        return inflate;
    }
}
