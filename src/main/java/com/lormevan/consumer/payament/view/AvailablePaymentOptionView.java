/*
 * Renders one selectable payment option row from a PaymentOptionVM and reports taps to a
 * PaymentOptionClickListener. bindPaymentOption is the entry point. It first clears text left by
 * an earlier bind. Then setUpInitialView stores the model, fills in the name, icon, warnings and
 * offer text, and calls updateStateViews to choose one of four eligibility states, which decide
 * which of the eligibility, link-wallet, balance and expand-icon views are shown. The stored model
 * is shared state that the click paths and animateExpandIcon read later, so those must run only
 * after a bind; before it they throw an uninitialized-property exception.
 */
package com.lormevan.consumer.payament.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.payament.presenter.PaymentOptionClickListener;
import com.lormevan.consumer.payament.viewmodel.PaymentOptionVM;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoTextView;

import unnamed.AppTypefaces;
import unnamed.AvailablePaymentOptionsViewBinding;
import androidx.databinding.DataBindingUtil;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.ImageLoader;
import kotlin.jvm.internal.Intrinsics;
import unnamed.PaymentOptionClickable;
import unnamed.PaymentOptionIcons;
import unnamed.ResourceUtils;
import unnamed.StringUtils;

public final class AvailablePaymentOptionView extends OyoLinearLayout implements PaymentOptionClickable {

    /**
     * Inflated once in the constructor and attached to this view; every bind and clear call goes
     * through it.
     */
    public final AvailablePaymentOptionsViewBinding binding;
    public PaymentOptionClickListener paymentOptionClickListener;
    /**
     * Starts at 1004 and is overwritten by each updateStateViews call, so before the first bind it
     * reads as the disabled state.
     */
    public int eligibilityState = 1004;
    /**
     * Set by setUpInitialView and null until the first bind; the accessors below throw rather than
     * return null.
     */
    public PaymentOptionVM paymentOption;

    static {
        new Companion(null);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }
    }

    /**
     * Lets outside code trigger the same callback a tap would. It does nothing without a listener,
     * and it throws an uninitialized-property exception if a listener exists but no option has
     * been bound yet.
     */
    @Override
    public void performPaymentOptionClick() {
        PaymentOptionClickListener paymentOptionClickListener2 = this.paymentOptionClickListener;
        if (paymentOptionClickListener2 != null) {
            PaymentOptionVM paymentOptionVM = this.paymentOption;
            if (paymentOptionVM != null) {
                paymentOptionClickListener2.onPaymentOptionClicked(paymentOptionVM, this);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("paymentOptionVm");
                throw null;
            }
        }
    }

    public AvailablePaymentOptionView(Context context) {
        // Mask 6 sets bits 2 and 4, so both the attribute set and the style int take their
        // defaults, null and 0.
        this(context, null, 0, 6, null);
    }

    public AvailablePaymentOptionView(Context context, AttributeSet attributeSet) {
        // Mask 4 keeps the given attribute set and defaults only the style int to 0.
        this(context, attributeSet, 0, 4, null);
    }

    public AvailablePaymentOptionView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the row fills the parent's width and its
        // height wraps its content.
        setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        // Inflates with attachToRoot true, so the layout's views become children of this layout
        // and the binding is kept for the view's lifetime.
        ViewDataBinding inflated = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.available_payment_options_view, this, true);
        Intrinsics.checkExpressionValueIsNotNull(inflated, "DataBindingUtil.inflate(\u2026options_view, this, true)");
        this.binding = (AvailablePaymentOptionsViewBinding) inflated;
    }

    // Default-arguments constructor: bits set in the mask select the default for that argument
    public AvailablePaymentOptionView(Context context, AttributeSet attributeSet, int i, int defaultsMask, DefaultConstructorMarker marker) {
        this(context, (defaultsMask & 2) != 0 ? null : attributeSet, (defaultsMask & 4) != 0 ? 0 : i);
    }

    /**
     * Static accessor the anonymous click handler uses to read the listener at tap time rather
     * than at registration time.
     */
    public static final PaymentOptionClickListener listenerOf(AvailablePaymentOptionView view) {
        return view.paymentOptionClickListener;
    }

    /**
     * Throws instead of returning null when called before the first bind, with the same check as
     * performPaymentOptionClick.
     */
    public static final PaymentOptionVM paymentOptionOf(AvailablePaymentOptionView view) {
        PaymentOptionVM paymentOptionVM = view.paymentOption;
        if (paymentOptionVM == null) {
            Intrinsics.throwUninitializedPropertyAccessException("paymentOptionVm");
            throw null;
        }
        return paymentOptionVM;
    }

    private final void setUpInitialView(PaymentOptionVM paymentOptionVM) {
        int i;
        // Stored first; the click paths and animateExpandIcon read this field after the bind.
        this.paymentOption = paymentOptionVM;
        // Starts true and is set to false only in the branch where the payment mode is enabled;
        // the check further down hides the cover in that case.
        boolean paymentModeDisabled = true;
        // A disabled option turns off the whole row's enabled state, and the next lines draw its
        // name in black_with_opacity_54 instead of black_with_opacity_87.
        setEnabled(!paymentOptionVM.isDisabled);
        AvailablePaymentOptionsViewBinding binding2 = this.binding;
        if (paymentOptionVM.isDisabled) {
            i = ResourceUtils.getColor(getContext(), R.color.black_with_opacity_54);
        } else {
            i = ResourceUtils.getColor(getContext(), R.color.black_with_opacity_87);
        }
        binding2.tvPovPaymentName.setTextColor(i);
        TextView textView = binding2.tvPovPaymentName;
        Intrinsics.checkExpressionValueIsNotNull(textView, "tvPovPaymentName");
        textView.setText(paymentOptionVM.name);
        OyoTextView oyoTextView = binding2.tvPovPaymentName;
        Intrinsics.checkExpressionValueIsNotNull(oyoTextView, "tvPovPaymentName");
        oyoTextView.setTypeface(AppTypefaces.DEFAULT);
        OyoTextView oyoTextView2 = binding2.tvPovOfferDesc;
        Intrinsics.checkExpressionValueIsNotNull(oyoTextView2, "tvPovOfferDesc");
        oyoTextView2.setTypeface(AppTypefaces.DEFAULT);
        // The icon resource looked up from the option's code serves as the placeholder while the
        // remote image from imageUrl loads into the icon view.
        int iconRes = PaymentOptionIcons.getIconRes(paymentOptionVM.code);
        ImageLoader imageLoader = ImageLoader.with(getContext());
        imageLoader.load(paymentOptionVM.imageUrl);
        imageLoader.into(binding2.ivPovPaymentIcon);
        imageLoader.placeholder(iconRes);
        imageLoader.start();
        String str = paymentOptionVM.lowWarningMessage;
        // Only a non-empty warning is written; an empty one leaves the text that clearViews
        // emptied, since bindPaymentOption always runs clearViews first.
        if (!StringUtils.isEmpty(str)) {
            TextView textView2 = binding2.tvPovLowBalanceWarning;
            Intrinsics.checkExpressionValueIsNotNull(textView2, "tvPovLowBalanceWarning");
            textView2.setText(str);
        }
        // The offer description view is shown (0, VISIBLE) only when it has non-empty text;
        // otherwise it is removed from the layout (8, GONE).
        if (!StringUtils.isEmpty(paymentOptionVM.offerDescription)) {
            TextView textView3 = binding2.tvPovOfferDesc;
            Intrinsics.checkExpressionValueIsNotNull(textView3, "tvPovOfferDesc");
            textView3.setVisibility(0);
            TextView textView4 = binding2.tvPovOfferDesc;
            Intrinsics.checkExpressionValueIsNotNull(textView4, "tvPovOfferDesc");
            textView4.setText(paymentOptionVM.offerDescription);
        } else {
            TextView textView5 = binding2.tvPovOfferDesc;
            Intrinsics.checkExpressionValueIsNotNull(textView5, "tvPovOfferDesc");
            textView5.setVisibility(8);
        }
        updateStateViews(paymentOptionVM);
        // When the payment mode is disabled, the cover becomes visible and gets the no-op click
        // listener, so taps that land on it are consumed and do nothing.
        if (paymentOptionVM.isPaymentModeDisabled) {
            binding2.disabilityCover.setOnClickListener(NoOpClickListener.INSTANCE);
            View view = binding2.disabilityCover;
            Intrinsics.checkExpressionValueIsNotNull(view, "disabilityCover");
            view.setVisibility(0);
        } else {
            paymentModeDisabled = false;
        }
        if (!paymentModeDisabled) {
            View view2 = binding2.disabilityCover;
            Intrinsics.checkExpressionValueIsNotNull(view2, "disabilityCover");
            view2.setVisibility(8);
        }
        TextView textView6 = binding2.tvPaymentModeErrorMsg;
        Intrinsics.checkExpressionValueIsNotNull(textView6, "tvPaymentModeErrorMsg");
        // Set on every bind, even when the mode is enabled, so a null message leaves the error
        // text empty.
        textView6.setText(paymentOptionVM.paymentModeWarningMessage);
    }

    /**
     * Picks eligibilityState in this order: disabled first, then link wallet, then an empty
     * balanceText for the expandable state or a non-empty one for the balance state. For example,
     * isDisabled false, showLinkWallet false and balanceText "" give 1001, which shows only the
     * expand icon. Each branch sets the visibility of all four views, so the result never depends
     * on what an earlier bind left visible.
     */
    public final void updateStateViews(PaymentOptionVM paymentOptionVM) {
        int i;
        AvailablePaymentOptionsViewBinding binding2 = this.binding;
        String str = paymentOptionVM.balanceText;
        // 1001: expandable, 1002: link wallet, 1003: balance shown, 1004: disabled
        if (paymentOptionVM.isDisabled) {
            i = 1004;
        } else if (paymentOptionVM.showLinkWallet) {
            i = 1002;
        } else {
            i = StringUtils.isEmpty(str) ? 1001 : 1003;
        }
        this.eligibilityState = i;
        int i2 = this.eligibilityState;
        if (i2 != 1001) {
            if (i2 != 1002) {
                if (i2 == 1003) {
                    TextView textView = binding2.tvPovEligibility;
                    Intrinsics.checkExpressionValueIsNotNull(textView, "tvPovEligibility");
                    textView.setVisibility(8);
                    TextView textView2 = binding2.tvPovLinkWallet;
                    Intrinsics.checkExpressionValueIsNotNull(textView2, "tvPovLinkWallet");
                    textView2.setVisibility(8);
                    TextView textView3 = binding2.tvBalanceText;
                    Intrinsics.checkExpressionValueIsNotNull(textView3, "tvBalanceText");
                    textView3.setVisibility(0);
                    TextView textView4 = binding2.tvBalanceText;
                    Intrinsics.checkExpressionValueIsNotNull(textView4, "tvBalanceText");
                    textView4.setText(str);
                    View view = binding2.siExpandIcon;
                    Intrinsics.checkExpressionValueIsNotNull(view, "siExpandIcon");
                    view.setVisibility(8);
                } else if (i2 == 1004) {
                    TextView textView5 = binding2.tvPovEligibility;
                    Intrinsics.checkExpressionValueIsNotNull(textView5, "tvPovEligibility");
                    textView5.setText(str);
                    TextView textView6 = binding2.tvPovEligibility;
                    Intrinsics.checkExpressionValueIsNotNull(textView6, "tvPovEligibility");
                    textView6.setVisibility(0);
                    TextView textView7 = binding2.tvPovLinkWallet;
                    Intrinsics.checkExpressionValueIsNotNull(textView7, "tvPovLinkWallet");
                    textView7.setVisibility(8);
                    TextView textView8 = binding2.tvBalanceText;
                    Intrinsics.checkExpressionValueIsNotNull(textView8, "tvBalanceText");
                    textView8.setVisibility(8);
                    View view2 = binding2.siExpandIcon;
                    Intrinsics.checkExpressionValueIsNotNull(view2, "siExpandIcon");
                    view2.setVisibility(8);
                }
            } else {
                TextView textView9 = binding2.tvPovEligibility;
                Intrinsics.checkExpressionValueIsNotNull(textView9, "tvPovEligibility");
                textView9.setVisibility(8);
                TextView textView10 = binding2.tvPovLinkWallet;
                Intrinsics.checkExpressionValueIsNotNull(textView10, "tvPovLinkWallet");
                textView10.setVisibility(0);
                TextView textView11 = binding2.tvBalanceText;
                Intrinsics.checkExpressionValueIsNotNull(textView11, "tvBalanceText");
                textView11.setVisibility(8);
                View view3 = binding2.siExpandIcon;
                Intrinsics.checkExpressionValueIsNotNull(view3, "siExpandIcon");
                view3.setVisibility(8);
            }
        } else {
            TextView textView12 = binding2.tvPovEligibility;
            Intrinsics.checkExpressionValueIsNotNull(textView12, "tvPovEligibility");
            textView12.setVisibility(8);
            TextView textView13 = binding2.tvPovLinkWallet;
            Intrinsics.checkExpressionValueIsNotNull(textView13, "tvPovLinkWallet");
            textView13.setVisibility(8);
            TextView textView14 = binding2.tvBalanceText;
            Intrinsics.checkExpressionValueIsNotNull(textView14, "tvBalanceText");
            textView14.setVisibility(8);
            View view4 = binding2.siExpandIcon;
            Intrinsics.checkExpressionValueIsNotNull(view4, "siExpandIcon");
            view4.setVisibility(0);
        }
    }

    /**
     * Also installs a click listener on the whole row, which makes the row clickable even when the
     * given listener is null. The handler reads the listener field and the model at tap time, so
     * replacing either later takes effect without reinstalling. A tap before any bind throws from
     * paymentOptionOf.
     */
    public final void setPaymentOptionClickListener(PaymentOptionClickListener paymentOptionClickListener2) {
        this.paymentOptionClickListener = paymentOptionClickListener2;
        setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                PaymentOptionClickListener listener = listenerOf(AvailablePaymentOptionView.this);
                if (listener != null) {
                    listener.onPaymentOptionClicked(paymentOptionOf(AvailablePaymentOptionView.this),
                            AvailablePaymentOptionView.this);
                }
            }
        });
    }

    /**
     * Clears first because setUpInitialView skips writing an empty low-balance warning, and stale
     * text from an earlier option would otherwise stay. hideDivider true makes the bottom divider
     * GONE and false makes it VISIBLE, so its state is set on every bind.
     */
    public final void bindPaymentOption(PaymentOptionVM paymentOptionVM, boolean hideDivider) {
        Intrinsics.checkParameterIsNotNull(paymentOptionVM, "paymentOptionVm");
        clearViews();
        setUpInitialView(paymentOptionVM);
        if (hideDivider) {
            View view = this.binding.bottomDivider;
            Intrinsics.checkExpressionValueIsNotNull(view, "binding.bottomDivider");
            view.setVisibility(8);
            return;
        }
        View view2 = this.binding.bottomDivider;
        Intrinsics.checkExpressionValueIsNotNull(view2, "binding.bottomDivider");
        view2.setVisibility(0);
    }

    /**
     * Resets the texts and hides the disability cover; the visibility of the offer and state views
     * is left to setUpInitialView and updateStateViews.
     */
    public final void clearViews() {
        AvailablePaymentOptionsViewBinding binding2 = this.binding;
        TextView textView = binding2.tvPovLowBalanceWarning;
        Intrinsics.checkExpressionValueIsNotNull(textView, "tvPovLowBalanceWarning");
        textView.setText(null);
        TextView textView2 = binding2.tvPovOfferDesc;
        Intrinsics.checkExpressionValueIsNotNull(textView2, "tvPovOfferDesc");
        textView2.setText(null);
        TextView textView3 = binding2.tvPovPaymentName;
        Intrinsics.checkExpressionValueIsNotNull(textView3, "tvPovPaymentName");
        textView3.setText(null);
        View view = binding2.disabilityCover;
        Intrinsics.checkExpressionValueIsNotNull(view, "disabilityCover");
        view.setVisibility(8);
        TextView textView4 = binding2.tvPaymentModeErrorMsg;
        Intrinsics.checkExpressionValueIsNotNull(textView4, "tvPaymentModeErrorMsg");
        textView4.setText(null);
    }

    /**
     * Rotates the expand icon over 300 ms, from 0 to 180 degrees when expanding and from 180 to 0
     * when collapsing. The animation starts from the fixed angle, not from the icon's current
     * rotation.
     */
    public final void animateExpandIcon(boolean expand) {
        float fromDegrees;
        float toDegrees;
        if (expand) {
            fromDegrees = 0.0f;
            toDegrees = 180.0f;
        } else {
            fromDegrees = 180.0f;
            toDegrees = 0.0f;
        }
        ObjectAnimator.ofFloat(this.binding.siExpandIcon, View.ROTATION, new float[]{fromDegrees, toDegrees}).setDuration(300).start();
        TextView textView = this.binding.cardNeedMsgTv;
        Intrinsics.checkExpressionValueIsNotNull(textView, "binding.cardNeedMsgTv");
        // The card message shows only when expanding and the bound option has payLaterOptions;
        // collapsing always hides it. Expanding before any bind throws, while collapsing never
        // reads the model.
        int i = 0;
        if (expand) {
            PaymentOptionVM paymentOptionVM = this.paymentOption;
            if (paymentOptionVM == null) {
                Intrinsics.throwUninitializedPropertyAccessException("paymentOptionVm");
                throw null;
            } else if (paymentOptionVM.payLaterOptions == null) {
                i = 8;
            }
        } else {
            i = 8;
        }
        textView.setVisibility(i);
    }
}
