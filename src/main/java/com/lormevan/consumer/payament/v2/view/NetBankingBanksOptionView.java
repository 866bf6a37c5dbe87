/*
 * Builds a vertical payment-option row that spans its parent's width and holds the net-banking
 * banks layout. The nested BindingInflater inflates that layout directly into the row, with
 * attachToRoot set to true. getBinding$Consumer_5_10_2_chinaRelease casts whatever
 * binding$delegate.getValue() returns to the net-banking binding. The delegate is set up in the
 * constructor before orientation and layout params are applied. A mutable flag, true by default
 * and changed through setCanShowDivider, decides what isDividerShown reports.
 */
package com.lormevan.consumer.payament.v2.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.lormevan.consumer.R;

import unnamed.PaymentPageOptionBinding;
import unnamed.PaymentOptionView;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.LazyKt;

public final class NetBankingBanksOptionView extends LinearLayout implements PaymentOptionView {
    /**
     * Defaults to true; isDividerShown simply returns the latest value set, and no other code in
     * this class writes it.
     */
    public boolean canShowDivider = true;
    public final Lazy binding$delegate;

    @Override // unnamed.PaymentOptionView
    public boolean isDividerShown() {
        return this.canShowDivider;
    }

    public final PaymentPageOptionBinding getBinding$Consumer_5_10_2_chinaRelease() {
        return (PaymentPageOptionBinding) this.binding$delegate.getValue();
    }

    public final boolean getCanShowDivider() {
        return this.canShowDivider;
    }

    public final void setCanShowDivider(boolean canShowDivider) {
        this.canShowDivider = canShowDivider;
    }

    public NetBankingBanksOptionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.binding$delegate = LazyKt.lazy(new BindingInflater(context, this));
        setOrientation(1);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, so the row is full-width and
        // sized to its content.
        setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        requestLayout();
    }

    // Default-argument bridge: bits in the mask select defaults for omitted parameters.
    public NetBankingBanksOptionView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 2 of the mask swaps attrs for null and bit 4 swaps the style int for 0; for
        // example, a mask of 2 gives (context, null, defStyleAttr).
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public static final class BindingInflater extends Lambda<PaymentPageOptionBinding> implements Function0<PaymentPageOptionBinding> {
        public final Context context;
        public final NetBankingBanksOptionView view;

        public BindingInflater(Context context, NetBankingBanksOptionView netBankingBanksOptionView) {
            super(0);
            this.context = context;
            this.view = netBankingBanksOptionView;
        }

        @Override
        public final PaymentPageOptionBinding invoke() {
            // With this view as parent and attachToRoot true, the inflated layout becomes the
            // row's child, and the returned binding refers to it.
            PaymentPageOptionBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.payment_page_option_layout, this.view, true);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.from(context), this, true)");
            return binding;
        }
    }
}
