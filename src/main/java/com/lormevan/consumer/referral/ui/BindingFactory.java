package com.lormevan.consumer.referral.ui;

import android.content.Context;
import android.view.LayoutInflater;

import unnamed.PostCheckoutReferralShareBinding;
import unnamed.gv1;
import unnamed.mi3;

public final class BindingFactory extends mi3<PostCheckoutReferralShareBinding> implements gv1<PostCheckoutReferralShareBinding> {
    public final Context context;

    public BindingFactory(Context context) {
        // Passes 0 to the base type as the constructor requires.
        super(0);
        this.context = context;
    }

    @Override
    public final PostCheckoutReferralShareBinding invoke() {
        // Inflated with no parent; the share widget attaches the root itself.
        PostCheckoutReferralShareBinding inflate = PostCheckoutReferralShareBinding.inflate(LayoutInflater.from(this.context));
        return inflate;
    }
}
