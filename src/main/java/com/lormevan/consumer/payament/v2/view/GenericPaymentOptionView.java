/*
 * Builds a vertical payment-option row that spans its parent's width and holds the generic option
 * layout. The nested BindingInflater inflates that layout into this view, with attachToRoot set to
 * true. getBinding$Consumer_5_10_2_chinaRelease casts whatever binding$delegate.getValue() returns
 * to the generic binding. The delegate is set up first in the constructor, ahead of orientation
 * and layout params. Whether a divider goes with the row is a mutable flag, on by default, that
 * callers change through setCanShowDivider and that isDividerShown reports.
 */
package com.lormevan.consumer.payament.v2.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.view.LayoutInflater;

import unnamed.GenericPaymentOptionBinding;
import unnamed.PaymentOptionView;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.LazyKt;

public final class GenericPaymentOptionView extends LinearLayout implements PaymentOptionView {
    /**
     * Starts true, and isDividerShown returns whatever value setCanShowDivider last stored;
     * nothing else in this class changes it.
     */
    public boolean canShowDivider = true;
    public final Lazy binding$delegate;

    @Override // unnamed.PaymentOptionView
    public boolean isDividerShown() {
        return this.canShowDivider;
    }

    public final GenericPaymentOptionBinding getBinding$Consumer_5_10_2_chinaRelease() {
        return (GenericPaymentOptionBinding) this.binding$delegate.getValue();
    }

    public final boolean getCanShowDivider() {
        return this.canShowDivider;
    }

    public final void setCanShowDivider(boolean canShowDivider) {
        this.canShowDivider = canShowDivider;
    }

    public GenericPaymentOptionView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.binding$delegate = LazyKt.lazy(new BindingInflater(context, this));
        setOrientation(1);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the row fills its parent's width and
        // takes its content's height.
        setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        requestLayout();
    }

    // Default-argument bridge: bits in the mask select defaults for omitted parameters.
    public GenericPaymentOptionView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Mask bit 2 swaps attributeSet for null and bit 4 swaps the style int for 0; for example,
        // a mask of 4 keeps attributeSet but uses style 0.
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public static final class BindingInflater extends Lambda<GenericPaymentOptionBinding> implements Function0<GenericPaymentOptionBinding> {
        public final Context context;
        public final GenericPaymentOptionView view;

        public BindingInflater(Context context, GenericPaymentOptionView genericPaymentOptionView) {
            super(0);
            this.context = context;
            this.view = genericPaymentOptionView;
        }

        @Override
        public final GenericPaymentOptionBinding invoke() {
            // Passing this view as parent with true attaches the inflated layout as the row's own
            // child.
            GenericPaymentOptionBinding inflate = GenericPaymentOptionBinding.inflate(LayoutInflater.from(this.context), this.view, true);
            Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.from(context), this, true)");
            return inflate;
        }
    }
}
