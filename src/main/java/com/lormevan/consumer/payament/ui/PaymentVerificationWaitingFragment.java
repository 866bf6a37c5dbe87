/*
 * Shows the waiting screen while a payment is verified, rendering a view model and running a
 * countdown until the deadline. The presenter is created lazily with this fragment as its view,
 * and it receives lifecycle, back, toolbar-navigation, retry-dialog, notifier and payment
 * callbacks. The binding is set in onCreateView and must exist before onViewCreated or any show
 * method runs. showVerificationState starts an ExpiryCountDownTimer that reports ticks and expiry
 * to the presenter. onDestroyView stops the presenter and cancels that timer.
 */
package com.lormevan.consumer.payament.ui;

import kotlin.Lazy;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.interfaces.Order;
import com.lormevan.consumer.payament.bundle_data.PaymentVerificationBundleData;
import com.lormevan.consumer.payament.listeners.PaymentVerificationNotifier;
import com.lormevan.consumer.payament.presenter.IPaymentVerificationPresenter;
import com.lormevan.consumer.payament.presenter.PaymentVerificationPresenter;
import com.lormevan.consumer.payament.viewmodel.PaymentVerificationWaitingVm;

import unnamed.AppUtils;
import unnamed.PaymentVerificationFragment;
import androidx.databinding.DataBindingUtil;
import unnamed.CancellationDialog;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DrawableTextSpan;
import unnamed.FontManager;
import kotlin.jvm.functions.Function0;
import unnamed.ImageRequestBuilder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.LazyKt;
import unnamed.PaymentVerificationLayoutBinding;
import unnamed.PaymentVerificationWaitingView;
import unnamed.ResourceUtils;
import kotlin.Unit;

public final class PaymentVerificationWaitingFragment extends PaymentVerificationFragment implements PaymentVerificationWaitingView {

    /**
     * Built on the first getPresenter call by PresenterInitializer, so the presenter does not
     * exist until something asks for it.
     */
    public final Lazy presenter;
    /**
     * Null until onCreateView assigns it, and every guarded read before then throws
     * UninitializedPropertyAccessException.
     */
    public PaymentVerificationLayoutBinding binding;
    /**
     * Holds the latest countdown so onDestroyView can cancel it and no tick or expiry reaches the
     * presenter afterwards.
     */
    public CountDownTimer timer;
    public static final Companion companion = new Companion(null);

    /**
     * Lets the fade-out listener read the binding field at the moment the animation ends instead
     * of a copy taken earlier.
     */
    public static final PaymentVerificationLayoutBinding bindingOf(PaymentVerificationWaitingFragment paymentVerificationWaitingFragment) {
        return paymentVerificationWaitingFragment.binding;
    }

    /**
     * Gives ExpiryCountDownTimer the presenter, and creates it through the lazy holder if it is
     * not yet built.
     */
    public static final IPaymentVerificationPresenter presenterOf(PaymentVerificationWaitingFragment paymentVerificationWaitingFragment) {
        return paymentVerificationWaitingFragment.getPresenter();
    }

    @Override
    public boolean canGoBack() {
        return true;
    }

    @Override
    public String getScreenName() {
        return "Payment Verification Waiting Screen";
    }

    /**
     * Consumes the back press by returning true and sends it to the presenter as a cancel, the
     * same as toolbar navigation.
     */
    @Override
    public boolean onBackPressed() {
        getPresenter().onCancel();
        return true;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Only wraps presenter creation in a lazy initializer, so constructing the fragment does not
     * build the presenter.
     */
    public PaymentVerificationWaitingFragment() {
        final class PresenterInitializer extends Lambda<PaymentVerificationPresenter> implements Function0<PaymentVerificationPresenter> {
            public PresenterInitializer() {
                super(0);
            }

            @Override
            public final PaymentVerificationPresenter invoke() {
                // The inner class captures the enclosing fragment, so the presenter is given this
                // fragment as its view.
                return new PaymentVerificationPresenter(PaymentVerificationWaitingFragment.this);
            }
        }
        Lazy lazy;
        lazy = LazyKt.lazy(new PresenterInitializer());
        this.presenter = lazy;
    }

    @Override
    public void attachNotifier(PaymentVerificationNotifier verificationListener) {
        Intrinsics.checkNotNullParameter(verificationListener, "verificationListener");
        Bundle arguments = getArguments();
        if (arguments != null) {
            getPresenter().init(verificationListener, new PaymentVerificationBundleData(arguments));
        }
    }

    public final IPaymentVerificationPresenter getPresenter() {
        return (IPaymentVerificationPresenter) this.presenter.getValue();
    }

    @Override
    public void setLoading(boolean isLoading) {
        showLoader(isLoading);
    }

    @Override
    public void showRetry() {
        // A new dialog is built on each call from the host activity, with the presenter as its
        // action listener so the user's choice goes back to it.
        CancellationDialog cancellationDialog = new CancellationDialog(this.baseActivity);
        cancellationDialog.setUserActionListener(getPresenter());
        cancellationDialog.show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        ViewDataBinding inflate = DataBindingUtil.inflate(inflater, R.layout.fragment_payment_verification_waiting, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, R.layo…aiting, container, false)");
        PaymentVerificationLayoutBinding paymentVerificationLayoutBinding = (PaymentVerificationLayoutBinding) inflate;
        this.binding = paymentVerificationLayoutBinding;
        // The throw call never returns, so the null assignment after it is never reached and
        // getRoot is only called on a real binding.
        if (paymentVerificationLayoutBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            paymentVerificationLayoutBinding = null;
        }
        return paymentVerificationLayoutBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Stops the presenter before cancelling the timer; both run on the main thread, so no tick
        // or expiry slips in after the view is gone.
        super.onDestroyView();
        getPresenter().stop();
        CountDownTimer countDownTimer = this.timer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void onPaymentPending(boolean z, Order order, String paymentMethod) {
        Intrinsics.checkNotNullParameter(order, "order");
        getPresenter().onPaymentPending(z, order, paymentMethod);
    }

    @Override
    public void onPaymentVerificationCompletion(boolean z, Order order) {
        Intrinsics.checkNotNullParameter(order, "order");
        getPresenter().onPaymentVerified(z, order);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // The presenter starts before the views are styled, and the binding read below relies on
        // onCreateView having run.
        getPresenter().start();
        PaymentVerificationLayoutBinding paymentVerificationLayoutBinding = this.binding;
        if (paymentVerificationLayoutBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            paymentVerificationLayoutBinding = null;
        }
        paymentVerificationLayoutBinding.titleText.setTypeface(FontManager.semiBoldTypeface);
        paymentVerificationLayoutBinding.timerLabel.setTypeface(FontManager.semiBoldTypeface);
        paymentVerificationLayoutBinding.titleText.animateText();
        paymentVerificationLayoutBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view2) {
                PaymentVerificationWaitingFragment.onRootClick(view2);
            }
        });
    }

    // Swallows taps on the background so they do not reach views underneath.
    public static final void onRootClick(View view) {
    }

    /** The screen's own toolbar becomes the fragment's toolbar, shown, so the title goes to it. */
    public final void showToolbar() {
        toolbar = binding.toolbar;
        toolbar.setVisibility(View.VISIBLE);
    }

    @Override
    public void showVerificationState(PaymentVerificationWaitingVm verificationVm) {
        Intrinsics.checkNotNullParameter(verificationVm, "vm");
        PaymentVerificationLayoutBinding paymentVerificationLayoutBinding = this.binding;
        if (paymentVerificationLayoutBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            paymentVerificationLayoutBinding = null;
        }
        // showToolbar must run first so setToolbarTitle writes to this layout's toolbar rather
        // than the toolbar field's earlier value.
        showToolbar();
        setToolbarTitle(verificationVm.getToolbarTitle());
        paymentVerificationLayoutBinding.toolbar.setNavigationClickListener(() -> PaymentVerificationWaitingFragment.onNavigationClick(this));
        paymentVerificationLayoutBinding.timerLabel.setText(verificationVm.getTimerLabel());
        paymentVerificationLayoutBinding.titleText.setText(verificationVm.getTitle());
        // unit stays null only when there is no logo URL, which selects hiding the logo; a URL
        // shows the view and loads the image into it.
        Unit unit = null;
        String logoUrl = verificationVm.getLogoUrl();
        if (logoUrl != null) {
            paymentVerificationLayoutBinding.logoImage.setVisibility(View.VISIBLE);
            ImageRequestBuilder.with(this.context).url(logoUrl).imageView(paymentVerificationLayoutBinding.logoImage).into();
            unit = Unit.INSTANCE;
        }
        if (unit == null) {
            paymentVerificationLayoutBinding.logoImage.setVisibility(View.GONE);
        }
        paymentVerificationLayoutBinding.messageText.setText(verificationVm.getMessage());
        String paymentMode = verificationVm.getPaymentMode();
        // Only the two OVO payment modes get the lock icon and powered-by text; for any other mode
        // or null, actionText keeps the text it already had.
        if (paymentMode != null && (Intrinsics.areEqual(paymentMode, "OVOPAY") || Intrinsics.areEqual(paymentMode, "OVOPAY_SEAMLESS_WALLET"))) {
            DrawableTextSpan drawableTextSpan = new DrawableTextSpan(1);
            int dpToPx = AppUtils.dpToPx(12.0f);
            int dpToPx2 = AppUtils.dpToPx(4.0f);
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            // The leading space is a placeholder character for the span that draws the lock icon.
            spannableStringBuilder.append(" ").append((CharSequence) ResourceUtils.getString(R.string.powered_by_ovo));
            drawableTextSpan.setTextWithColor(ResourceUtils.getString(R.string.icon_lock_keyhole), ResourceUtils.getColor(R.color.black_with_opacity_25), dpToPx, 0, dpToPx2);
            // The span covers index 0 to 1, the placeholder space; 18 is
            // Spanned.SPAN_INCLUSIVE_INCLUSIVE.
            spannableStringBuilder.setSpan(drawableTextSpan, 0, 1, 18);
            paymentVerificationLayoutBinding.actionText.setText(spannableStringBuilder);
        }
        // Milliseconds, ticked every 1000 ms; for example 90000 gives roughly ninety per-second
        // updates before onTimerExpired.
        long duration = verificationVm.getTimerDuration();
        ExpiryCountDownTimer expiryCountDownTimer = new ExpiryCountDownTimer(paymentVerificationLayoutBinding, this, duration);
        this.timer = expiryCountDownTimer;
        expiryCountDownTimer.start();
    }

    /**
     * Toolbar navigation and back press both end in the presenter's onCancel.
     */
    public static final void onNavigationClick(PaymentVerificationWaitingFragment this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.getPresenter().onCancel();
    }

    @Override
    public void showMessage(String timerExpiredText) {
        Intrinsics.checkNotNullParameter(timerExpiredText, "timerExpiredText");
        PaymentVerificationLayoutBinding paymentVerificationLayoutBinding = this.binding;
        if (paymentVerificationLayoutBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            paymentVerificationLayoutBinding = null;
        }
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(paymentVerificationLayoutBinding.rootContainer, View.ALPHA, 1.0f, 0.0f);
        ofFloat.setDuration(500L);
        ofFloat.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }

            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Each step reads the binding field again and guards it, because the listener runs
                // after the animation, not at the time showMessage was called.
                PaymentVerificationLayoutBinding messageBinding = PaymentVerificationWaitingFragment.bindingOf(PaymentVerificationWaitingFragment.this);
                PaymentVerificationLayoutBinding fadeInTarget = null;
                if (messageBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    messageBinding = null;
                }
                messageBinding.messageText.setText(timerExpiredText);
                PaymentVerificationLayoutBinding visibilityBinding = PaymentVerificationWaitingFragment.bindingOf(PaymentVerificationWaitingFragment.this);
                if (visibilityBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    visibilityBinding = null;
                }
                visibilityBinding.progressBar.setVisibility(View.VISIBLE);
                PaymentVerificationLayoutBinding progressBinding = PaymentVerificationWaitingFragment.bindingOf(PaymentVerificationWaitingFragment.this);
                if (progressBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    progressBinding = null;
                }
                progressBinding.progressBar.startSpinning();
                PaymentVerificationLayoutBinding fadeInBinding = PaymentVerificationWaitingFragment.bindingOf(PaymentVerificationWaitingFragment.this);
                if (fadeInBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                } else {
                    fadeInTarget = fadeInBinding;
                }
                // fadeInTarget is only set in the else branch; the if branch throws, so
                // rootContainer is never read from null.
                ObjectAnimator fadeIn = ObjectAnimator.ofFloat(fadeInTarget.rootContainer, View.ALPHA, 0.0f, 1.0f);
                fadeIn.setDuration(500L);
                fadeIn.start();
            }
        });
        ofFloat.start();
    }
}
