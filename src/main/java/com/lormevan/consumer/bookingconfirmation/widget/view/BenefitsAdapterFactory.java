package com.lormevan.consumer.bookingconfirmation.widget.view;

import android.content.Context;

import unnamed.Function0;
import unnamed.Lambda;
import unnamed.BenefitsAdapter;

/**
 * Supplies the lazily created adapter for the benefits list.
 */
public final class BenefitsAdapterFactory extends Lambda<BenefitsAdapter> implements Function0<BenefitsAdapter> {
    public final Context context;

    public BenefitsAdapterFactory(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public final BenefitsAdapter invoke() {
        return new BenefitsAdapter(this.context);
    }
}
