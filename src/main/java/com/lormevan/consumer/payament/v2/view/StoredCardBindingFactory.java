/*
 * Supplies the stored card item binding for StoredCardOptionView's lazy delegate. It inflates the
 * layout into that view with attach set to true, so the views become its children on first access.
 */
package com.lormevan.consumer.payament.v2.view;

import android.content.Context;
import android.view.LayoutInflater;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.StoredCardItemBinding;

public final class StoredCardBindingFactory extends Lambda<StoredCardItemBinding> implements Function0<StoredCardItemBinding> {
    public final Context context;
    public final StoredCardOptionView view;

    @Override
    public final StoredCardItemBinding invoke() {
        StoredCardItemBinding inflate = StoredCardItemBinding.inflate(LayoutInflater.from(this.context), this.view, true);
        // Throws instead of returning null if inflate gives no binding.
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.from(context), this, true)");
        return inflate;
    }

    public StoredCardBindingFactory(Context context, StoredCardOptionView storedCardOptionView) {
        super(0);
        this.context = context;
        this.view = storedCardOptionView;
    }
}
