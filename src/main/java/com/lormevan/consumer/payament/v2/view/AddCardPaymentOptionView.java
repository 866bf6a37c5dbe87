/*
 * Builds a vertical payment-option row that spans its parent's width and holds the card-details
 * layout. The nested BindingInflater inflates that layout straight into the view, with
 * attachToRoot set to true. getBinding$Consumer_5_10_2_chinaRelease casts whatever
 * binding$delegate.getValue() returns to the card binding. The delegate holds a BindingInflater
 * built with this view, and it is set up in the constructor before orientation and layout params.
 * Unlike the other option rows, this one always reports that no divider is shown.
 */
package com.lormevan.consumer.payament.v2.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import unnamed.CardDetailsBindingBase;
import unnamed.PaymentOptionView;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.LazyKt;

import android.view.LayoutInflater;

public final class AddCardPaymentOptionView extends LinearLayout implements PaymentOptionView {
    public final Lazy binding$delegate;

    @Override // unnamed.PaymentOptionView
    public boolean isDividerShown() {
        return false;
    }

    public final CardDetailsBindingBase getBinding$Consumer_5_10_2_chinaRelease() {
        return (CardDetailsBindingBase) this.binding$delegate.getValue();
    }

    public AddCardPaymentOptionView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.binding$delegate = LazyKt.lazy(new BindingInflater(context, this));
        setOrientation(1);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, so the row fills its parent's
        // width and is as tall as its content.
        setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        requestLayout();
    }

    // Default-argument bridge: bits in the mask select defaults for omitted parameters.
    public AddCardPaymentOptionView(Context context, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        // For example, a mask of 6 gives (context, null, 0), while a mask of 0 keeps both values
        // that were passed.
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }

    public static final class BindingInflater extends Lambda<CardDetailsBindingBase> implements Function0<CardDetailsBindingBase> {
        public final Context context;
        public final AddCardPaymentOptionView view;

        public BindingInflater(Context context, AddCardPaymentOptionView view) {
            super(0);
            this.context = context;
            this.view = view;
        }

        @Override
        public final CardDetailsBindingBase invoke() {
            CardDetailsBindingBase b0 = CardDetailsBindingBase.inflate(LayoutInflater.from(this.context), this.view, true);
            Intrinsics.checkNotNullExpressionValue(b0, "inflate(LayoutInflater.from(context), this, true)");
            return b0;
        }
    }
}
