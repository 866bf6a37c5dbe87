/*
 * Supplies the lazy initializer that AppReferralShareWidgetView uses. Each call to invoke inflates
 * a new share binding from the stored context, and the lazy wrapper keeps the first result.
 */
package com.lormevan.consumer.referral.ui;

import android.content.Context;
import android.view.LayoutInflater;

import unnamed.PostCheckoutReferralShareBinding;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BindingFactory extends Lambda<PostCheckoutReferralShareBinding> implements Function0<PostCheckoutReferralShareBinding> {
    public final Context context;

    public BindingFactory(Context context) {
        // Arity 0 matches the no-argument invoke.
        super(0);
        this.context = context;
    }

    @Override
    public final PostCheckoutReferralShareBinding invoke() {
        PostCheckoutReferralShareBinding inflate = PostCheckoutReferralShareBinding.inflate(LayoutInflater.from(this.context));
        return inflate;
    }
}
