/*
 * Supplies the BenefitsAdapter for the benefits widget's lazy adapter; the Lazy calls invoke once
 * and keeps the result.
 */
package com.lormevan.consumer.bookingconfirmation.widget.view;

import android.content.Context;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import unnamed.BenefitsAdapter;

public final class BenefitsAdapterFactory extends Lambda<BenefitsAdapter> implements Function0<BenefitsAdapter> {
    public final Context context;

    public BenefitsAdapterFactory(Context context) {
        // Arity 0, matching Function0.
        super(0);
        this.context = context;
    }

    @Override
    public final BenefitsAdapter invoke() {
        return new BenefitsAdapter(this.context);
    }
}
