/*
 * Displays a pay-at-hotel payment option with its title, an optional price and a call-to-action
 * button, inflated from view_pay_at_hotel. bindPaymentOption stores the option and fills the text
 * views, which are looked up lazily from the binding. A presenter set through setPresenter
 * receives CTA clicks; the click handler reads both the presenter and the stored option at click
 * time, so either may be set before or after the other, and a click with no presenter does
 * nothing.
 */
package com.lormevan.consumer.payament.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.hotel_v2.model.common.CTAData;
import com.lormevan.consumer.hotel_v2.model.common.CTARequest;
import com.lormevan.consumer.payament.model.PaymentOption;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import unnamed.AppTypefaces;
import unnamed.PayAtHotelBinding;
import unnamed.PayAtHotelPresenter;

public final class PayAtHotelView extends FrameLayout {

    /**
     * Kotlin property references for tvPrice and tvTitle, in the same order as the two lazy
     * delegates; the static block fills index 0 and then index 1.
     */
    public static final KProperty[] $$delegatedProperties;
    public final PayAtHotelBinding binding;
    /**
     * Resolves payAtHotelPrice from the binding on first use and keeps that TextView afterwards.
     */
    public final Lazy<TextView> tvPrice$delegate;
    public final Lazy<TextView> tvTitle$delegate;
    /**
     * May stay null; CTA clicks are ignored until it is set.
     */
    public PayAtHotelPresenter presenter;
    /**
     * Set by bindPaymentOption; the CTA click reads its CTA request from here.
     */
    public PaymentOption paymentOption;

    static {
        KProperty[] properties = new KProperty[2];
        PropertyReference1Impl tvPriceProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PayAtHotelView.class), "tvPrice", "getTvPrice()Landroid/widget/TextView;");
        Reflection.property1(tvPriceProperty);
        properties[0] = tvPriceProperty;
        PropertyReference1Impl tvTitleProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PayAtHotelView.class), "tvTitle", "getTvTitle()Landroid/widget/TextView;");
        Reflection.property1(tvTitleProperty);
        properties[1] = tvTitleProperty;
        $$delegatedProperties = properties;
    }

    public PayAtHotelView(Context context) {
        // Mask 6 makes the chained constructor default both the AttributeSet to null and the style
        // to 0.
        this(context, null, 0, 6, null);
    }

    public PayAtHotelView(Context context, AttributeSet attributeSet) {
        // Mask 4 keeps the given AttributeSet and only defaults the style to 0.
        this(context, attributeSet, 0, 4, null);
    }

    private final TextView getTvPrice() {
        return (TextView) this.tvPrice$delegate.getValue();
    }

    private final TextView getTvTitle() {
        return (TextView) this.tvTitle$delegate.getValue();
    }

    /**
     * The flag decides only the price: true shows it, false hides it with GONE; the price text is
     * set either way, and the title is always made visible.
     */
    public final void bindPaymentOption(PaymentOption paymentOption2, boolean z) {
        Intrinsics.checkParameterIsNotNull(paymentOption2, "paymentOption");
        this.paymentOption = paymentOption2;
        TextView tvPrice2 = getTvPrice();
        tvPrice2.setText(paymentOption2.getPrice());
        if (z) {
            tvPrice2.setVisibility(VISIBLE);
        } else {
            tvPrice2.setVisibility(GONE);
        }
        TextView tvTitle2 = getTvTitle();
        tvTitle2.setText(paymentOption2.getTitle());
        tvTitle2.setVisibility(VISIBLE);
    }

    public final void setPresenter(PayAtHotelPresenter payAtHotelPresenter) {
        this.presenter = payAtHotelPresenter;
    }

    /**
     * Bit 2 of the mask selects a null AttributeSet and bit 4 a zero style attribute before
     * delegating.
     */
    public PayAtHotelView(Context context, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }

    public static final PayAtHotelBinding access$getBinding$p(PayAtHotelView payAtHotelView) {
        return payAtHotelView.binding;
    }

    public static final PayAtHotelPresenter access$getPresenter$p(PayAtHotelView payAtHotelView) {
        return payAtHotelView.presenter;
    }

    public static final PaymentOption access$getPaymentOption$p(PayAtHotelView payAtHotelView) {
        return payAtHotelView.paymentOption;
    }

    public PayAtHotelView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Intrinsics.checkParameterIsNotNull(context, "context");
        ViewDataBinding inflate = DataBindingUtil.inflate(LayoutInflater.from(context), com.lormevan.consumer.R.layout.view_pay_at_hotel, this, true);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "DataBindingUtil.inflate(…pay_at_hotel, this, true)");
        this.binding = (PayAtHotelBinding) inflate;
        // The delegates are created after binding is assigned, and their lookups run only on first
        // getValue, so they always see the inflated binding.
        this.tvPrice$delegate = LazyKt.lazy(new Function0<TextView>() {
            @Override
            public final TextView invoke() {
                return PayAtHotelView.access$getBinding$p(PayAtHotelView.this).payAtHotelPrice;
            }
        });
        this.tvTitle$delegate = LazyKt.lazy(new Function0<TextView>() {
            @Override
            public final TextView invoke() {
                return PayAtHotelView.access$getBinding$p(PayAtHotelView.this).payAtHotelTitle;
            }
        });
        TextView textView = this.binding.payAtHotelTitle;
        Intrinsics.checkExpressionValueIsNotNull(textView, "binding.payAtHotelTitle");
        // The title font is set once here, so every option bound later shares the same typeface.
        textView.setTypeface(AppTypefaces.titleTypeface);
        this.binding.payAtHotelCta.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                PayAtHotelPresenter payAtHotelPresenter = PayAtHotelView.access$getPresenter$p(PayAtHotelView.this);
                if (payAtHotelPresenter != null) {
                    PaymentOption option = PayAtHotelView.access$getPaymentOption$p(PayAtHotelView.this);
                    CTAData ctaData;
                    CTARequest request;
                    // Falls back to a null request when no option has been bound or the bound
                    // option has no CTA data, so the presenter still gets the click.
                    if (option != null && (ctaData = option.getCtaData()) != null) {
                        request = ctaData.getRequest();
                    } else {
                        request = null;
                    }
                    payAtHotelPresenter.onCtaClicked(request);
                }
            }
        });
    }
}
