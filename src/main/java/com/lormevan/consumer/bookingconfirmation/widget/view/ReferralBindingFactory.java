/*
 * Inflates ViewBcpReferralShareBinding for the referral widget's lazy binding. The Lazy invokes it
 * once, on the first getBinding call in setupViews, and reuses that binding afterwards.
 */
package com.lormevan.consumer.bookingconfirmation.widget.view;

import android.content.Context;
import android.view.LayoutInflater;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.ViewBcpReferralShareBinding;

public final class ReferralBindingFactory extends Lambda<ViewBcpReferralShareBinding> implements Function0<ViewBcpReferralShareBinding> {
    public final Context context;

    public ReferralBindingFactory(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public final ViewBcpReferralShareBinding invoke() {
        // The inflater comes from the context captured at construction, and no parent is given;
        // the widget adds the root with addView.
        ViewBcpReferralShareBinding viewBcpReferralShareBinding = ViewBcpReferralShareBinding.inflate(LayoutInflater.from(context));
        // Throws if inflate returned null, so the cast in getBinding always sees a binding.
        Intrinsics.checkNotNullExpressionValue(viewBcpReferralShareBinding, "inflate(LayoutInflater.from(context))");
        return viewBcpReferralShareBinding;
    }
}
