/*
 * Shows one EMI installment row with a title and an icon, and hides the row when there is no
 * installment. setData binds the row and installs the click handlers. Each click is handed to
 * EmiOptionPresenter on BackgroundExecutor, using the dimensions given in setData, and then goes
 * to the optional ClickListener on the click thread. The title and icon views are looked up lazily
 * by id in the layout inflated by the constructor.
 */
package com.lormevan.consumer.payament.v2.view;

import kotlin.Lazy;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.lormevan.consumer.R;
import com.lormevan.consumer.payament.v2.models.EmiInstallment;
import com.lormevan.consumer.ui.view.IconTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;

import unnamed.AnalyticsHost;
import unnamed.BackgroundExecutor;
import unnamed.BooleanUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.EmiInstallmentDataWrapper;
import unnamed.EmiOptionPresenter;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.LazyKt;

public final class PaymentEmiOptionView extends LinearLayout {
    public final Lazy emiIconDelegate;
    public final Lazy emiTitleDelegate;
    public interface ClickListener {
        void onInstallmentSelected(int index);
        void onIconClick();
    }

    public ClickListener clickListener;
    /**
     * Receives the GA dimensions in setData and the click reports from the background executor.
     */
    public EmiOptionPresenter emiPresenter = new EmiOptionPresenter();
    public final ClickListener getClickListener() {
        return this.clickListener;
    }

    public PaymentEmiOptionView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask,
            DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 2 of mask turns attributeSet into null and bit 4 turns defStyleAttr into 0; for
        // example, mask 4 keeps attributeSet and uses 0.
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    /**
     * Passes mask 4, so defStyleAttr becomes 0 while attributeSet is kept.
     */
    public PaymentEmiOptionView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, (DefaultConstructorMarker) null);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    private final SimpleIconView getEmiIcon() {
        return (SimpleIconView) this.emiIconDelegate.getValue();
    }

    private final IconTextView getEmiTitle() {
        return (IconTextView) this.emiTitleDelegate.getValue();
    }

    public static final void onIconClicked(PaymentEmiOptionView paymentEmiOptionView, View view) {
        Intrinsics.checkNotNullParameter(paymentEmiOptionView, "this$0");
        // The report runs on the background executor; the listener call below does not wait for
        // it.
        BackgroundExecutor.getInstance().execute(() -> logEmiIconClick(paymentEmiOptionView));

        ClickListener clickListener = paymentEmiOptionView.clickListener;
        // With no listener set, the click is still reported but nothing else happens.
        if (clickListener != null) {
            clickListener.onIconClick();
        }
    }

    private static final void logEmiIconClick(PaymentEmiOptionView paymentEmiOptionView) {
        Intrinsics.checkNotNullParameter(paymentEmiOptionView, "this$0");
        paymentEmiOptionView.emiPresenter.onIconClick();
    }

    public final void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public final void setData(EmiInstallmentDataWrapper emiInstallmentDataWrapper, AnalyticsHost analyticsHost,
            String containerViewName) {
        Intrinsics.checkNotNullParameter(containerViewName, "containerViewName");
        // A null host leaves the presenter with null dimensions.
        this.emiPresenter.setGaDimensions(analyticsHost == null ? null : analyticsHost.getGaDimensions());
        EmiInstallment installment = emiInstallmentDataWrapper == null ? null : emiInstallmentDataWrapper.getInstallment();
        // A null wrapper, or a wrapper without an installment, collapses the row with GONE so it
        // takes no space; listeners from an earlier call stay on the child views.
        if (installment != null) {
            setVisibility(View.VISIBLE);
            getEmiTitle().setText(installment.getTitle());
            // Each call replaces both listeners, so clicks always report the latest wrapper and
            // container name.
            getEmiTitle().setOnClickListener(view -> onTitleClicked(this, emiInstallmentDataWrapper, containerViewName, view));
            getEmiIcon().setOnClickListener(view -> onIconClicked(this, view));
        } else {
            setVisibility(View.GONE);
        }
    }

    public static final void onTitleClicked(PaymentEmiOptionView paymentEmiOptionView,
            EmiInstallmentDataWrapper emiInstallmentDataWrapper, String containerViewName, View view) {
        Intrinsics.checkNotNullParameter(paymentEmiOptionView, "this$0");
        Intrinsics.checkNotNullParameter(containerViewName, "$containerViewName");
        BackgroundExecutor.getInstance().execute(() -> logContainerViewClick(paymentEmiOptionView, containerViewName));

        ClickListener clickListener = paymentEmiOptionView.clickListener;
        if (clickListener != null) {
            // The wrapper's position goes through BooleanUtils.toInt before it reaches the
            // listener.
            clickListener.onInstallmentSelected(BooleanUtils.toInt(emiInstallmentDataWrapper.getPosition()));
        }
    }

    public static final void logContainerViewClick(PaymentEmiOptionView paymentEmiOptionView, String containerViewName) {
        Intrinsics.checkNotNullParameter(paymentEmiOptionView, "this$0");
        Intrinsics.checkNotNullParameter(containerViewName, "$containerViewName");
        paymentEmiOptionView.emiPresenter.onTitleClick(containerViewName);
    }

    public PaymentEmiOptionView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        // The lookups are only created here; findViewById runs on first access, after the inflate
        // below has added the children.
        this.emiTitleDelegate = LazyKt.lazy(new EmiTitleLookup());
        this.emiIconDelegate = LazyKt.lazy(new EmiIconLookup());
        LayoutInflater.from(context).inflate(R.layout.payment_emi_option_view, this, true);
        // MATCH_PARENT width and WRAP_CONTENT height.
        setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
    }

    public final class EmiIconLookup extends Lambda<SimpleIconView> implements Function0<SimpleIconView> {
        @Override
        public final SimpleIconView invoke() {
            return PaymentEmiOptionView.this.findViewById(R.id.emi_icon);
        }

        public EmiIconLookup() {
            super(0);
        }
    }

    public final class EmiTitleLookup extends Lambda<IconTextView> implements Function0<com.lormevan.consumer.ui.view.IconTextView> {
        @Override
        public final IconTextView invoke() {
            return PaymentEmiOptionView.this.findViewById(R.id.emi_title);
        }

        public EmiTitleLookup() {
            super(0);
        }
    }
}
