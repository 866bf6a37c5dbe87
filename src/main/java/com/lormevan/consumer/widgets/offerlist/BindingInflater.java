/*
 * A zero-argument Kotlin function that inflates the offers list widget layout with the given view
 * as parent and returns its binding. OffersListWidgetView passes it to LazyKt.lazy, so inflation
 * runs once, on the first getBinding call.
 */
package com.lormevan.consumer.widgets.offerlist;

import android.content.Context;
import android.view.LayoutInflater;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import unnamed.OffersListWidgetBinding;

public final class BindingInflater extends Lambda<OffersListWidgetBinding> implements Function0<OffersListWidgetBinding> {

    public final Context context;
    public final OffersListWidgetView view;

    @Override
    public final OffersListWidgetBinding invoke() {
        // Passing true attaches the inflated root to view, so each call would add another copy;
        // the lazy holder makes sure it runs only once.
        return OffersListWidgetBinding.inflate(LayoutInflater.from(context),
                                               view,
                                               true);
    }

    public BindingInflater(Context context, OffersListWidgetView view) {
        super(0);
        this.context = context;
        this.view = view;
    }
}
