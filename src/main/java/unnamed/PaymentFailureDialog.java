/*
 * Shows a payment-failure dialog whose settings come from fragment arguments, which
 * Factory.newInstance packs into a Bundle. onCreateView inflates the binding, and onViewCreated
 * reads the arguments and labels two buttons in one of two modes: pay-at-hotel, or server-supplied
 * CTAs. onResume then stretches the window to the display width and pins it to the bottom edge.
 * Each click handler dismisses first and then reports to the callback, if setCallback has supplied
 * one. Without a callback, a click only closes the dialog.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.lormevan.consumer.R;
import com.lormevan.consumer.hotel_v2.model.common.CTA;

public final class PaymentFailureDialog extends BaseDialogFragment {
    /**
     * Returned as the screen name.
     */
    public final String title = "Payment Transaction Fail Dialog";
    /**
     * Built with a null marker, which only forwards to the no-argument constructor.
     */
    public static final Factory factory = new Factory(null);

    /**
     * Assigned in onCreateView; onViewCreated reads it afterwards, so the view must already have
     * been inflated.
     */
    public PaymentFailureDialogBinding binding;
    /**
     * May stay null; each handler checks it before calling.
     */
    public PaymentFailureCallback callback;

    @Override
    public boolean shouldDismissOnTouchOutside() {
        return true;
    }

    @Override
    public String getScreenName() {
        return title;
    }

    public final void setCallback(PaymentFailureCallback callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.callback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToParent is false because the dialog fragment attaches the returned root view
        // itself.
        PaymentFailureDialogBinding paymentFailureDialogBinding = PaymentFailureDialogBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(paymentFailureDialogBinding, "inflate(inflater, container, false)");
        binding = paymentFailureDialogBinding;
        if (paymentFailureDialogBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            paymentFailureDialogBinding = null;
        }

        return paymentFailureDialogBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The dialog and its window are required here; checkNotNull throws if either is missing.
        Dialog dialog = getDialog();
        Intrinsics.checkNotNull(dialog);
        Window window = dialog.getWindow();
        Point size = new Point();

        Intrinsics.checkNotNull(window);
        Display display = window.getWindowManager().getDefaultDisplay();
        display.getSize(size);

        int width = size.x;

        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Multiplying by 1.0 keeps the full display width; for example, 1080 px stays 1080 px. The
        // height wraps the content.
        window.setLayout((int) (width * 1.0), ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        // Each value is read from a fresh getArguments call. With no Bundle, the reason and both
        // CTAs are null and pah_available is false.
        String reason = arguments == null ? null : arguments.getString("payment_failure_reason");
        Bundle arguments2 = getArguments();
        boolean pah_available = arguments2 != null && arguments2.getBoolean("pah_available");
        Bundle arguments3 = getArguments();
        CTA primaryCTA = arguments3 == null ? null : (CTA) arguments3.getParcelable("payment_primary_failure_cta");
        Bundle arguments4 = getArguments();
        CTA secondaryCTA = arguments4 == null ? null : (CTA) arguments4.getParcelable("payment_secondary_failure_cta");

        PaymentFailureDialogBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        // The reason text is replaced only when it is non-empty; for null or "" the layout's own
        // text stays.
        boolean isReasonNullOrEmpty = reason == null || reason.length() == 0;
        if (!isReasonNullOrEmpty) {
            binding.failureReason.setText(getString(R.string.reason_specific, reason));
        }

        // In pay-at-hotel mode both CTAs are ignored, and the buttons get fixed labels and their
        // own handlers.
        if (pah_available) {
            binding.primaryButton.setText(getString(R.string.pay_at_hotel_instead));
            binding.primaryButton.setOnClickListener(view1 -> onPayAtHotelClicked(PaymentFailureDialog.this, view1));
            binding.secondaryButton.setText(getString(R.string.retry_payment));
            binding.secondaryButton.setOnClickListener(view1 -> onRetryPaymentClicked(PaymentFailureDialog.this, view1));

        } else {
            // Each label falls back to a string resource when the CTA or its title is null. Each
            // color passes the CTA's color string, or null, together with a resource color as the
            // default.
            binding.primaryButton.setText(primaryCTA == null || primaryCTA.getTitle() == null ? getString(R.string.try_again) : primaryCTA.getTitle());
            binding.primaryButton.setTextColor(AppUtils2.parseColorOrDefault(primaryCTA == null ? null : primaryCTA.getTitleColor(), ResourceUtils.getColor(R.color.white)));
            binding.primaryButton.setSheetColor(AppUtils2.parseColorOrDefault(primaryCTA == null ? null : primaryCTA.getBgColor(), ResourceUtils.getColor(R.color.payment_btn_green_selector)));
            binding.secondaryButton.setText(secondaryCTA == null || secondaryCTA.getTitle() == null ? getString(R.string.choose_another_payment_option) : secondaryCTA.getTitle());
            binding.secondaryButton.setTextColor(AppUtils2.parseColorOrDefault(secondaryCTA == null ? null : secondaryCTA.getTitleColor(), ResourceUtils.getColor(R.color.black_with_opacity_80)));
            binding.secondaryButton.setSheetColor(AppUtils2.parseColorOrDefault(secondaryCTA == null ? null : secondaryCTA.getBgColor(), ResourceUtils.getColor(R.color.white)));
            // The lambdas capture the same CTAs used for the labels, so the click routing matches
            // what the button shows.
            binding.primaryButton.setOnClickListener(view1 -> onPrimaryCtaClicked(PaymentFailureDialog.this, primaryCTA, view1));
            binding.secondaryButton.setOnClickListener(view1 -> onSecondaryCtaClicked(PaymentFailureDialog.this, secondaryCTA, view1));
        }
        // The close button gets its listener in both modes.
        binding.closeButton.setOnClickListener(view1 -> onCloseClicked(PaymentFailureDialog.this, view1));
    }

    /**
     * Dismisses before notifying the callback, and does so even when no callback is set.
     */
    public static final void onPayAtHotelClicked(PaymentFailureDialog this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");

        this$0.dismiss();
        PaymentFailureCallback callback = this$0.callback;
        if (callback != null) {
            callback.onPayAtHotelClicked();
        }
    }

    public static final void onRetryPaymentClicked(PaymentFailureDialog this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");

        this$0.dismiss();
        PaymentFailureCallback callback = this$0.callback;
        if (callback != null) {
            callback.onRetryClicked();
        }
    }

    public static final void onPrimaryCtaClicked(PaymentFailureDialog this$0, CTA primaryCta, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.dismiss();
        // Only the category "other_payment_options" exits. Any other category, a null category or
        // a null CTA (areEqual gives false for null) leads to a retry.
        boolean isOtherOption = Intrinsics.areEqual("other_payment_options", primaryCta == null ? null : primaryCta.getCategory());
        if (isOtherOption) {
            PaymentFailureCallback callback = this$0.callback;
            if (callback != null) {
                callback.onExitClicked();
            }
        } else {
            PaymentFailureCallback callback = this$0.callback;
            if (callback != null) {
                callback.onRetryClicked();
            }
        }
    }

    public static final void onSecondaryCtaClicked(PaymentFailureDialog this$0, CTA secondaryCta, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.dismiss();
        // This is the reverse of the primary rule: only "try_again" retries, and everything else,
        // including a null CTA, exits.
        boolean isTryAgain = Intrinsics.areEqual("try_again", secondaryCta == null ? null : secondaryCta.getCategory());
        if (isTryAgain) {
            PaymentFailureCallback callback = this$0.callback;
            if (callback != null) {
                callback.onRetryClicked();
            }
        } else {
            PaymentFailureCallback callback = this$0.callback;
            if (callback != null) {
                callback.onExitClicked();
            }
        }
    }

    /**
     * Closing reports onDialogClosed rather than retry or exit.
     */
    public static final void onCloseClicked(PaymentFailureDialog this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.dismiss();
        PaymentFailureCallback callback = this$0.callback;
        if (callback != null) {
            callback.onDialogClosed();
        }
    }

    public static final class Factory {
        public Factory() {
        }

        /**
         * The argument keys must match the ones onViewCreated reads.
         */
        public final PaymentFailureDialog newInstance(String reason, Boolean pah_available, CTA primaryCTA, CTA secondaryCTA) {
            PaymentFailureDialog fragment = new PaymentFailureDialog();
            Bundle args = new Bundle();
            args.putString("payment_failure_reason", reason);
            // A null pah_available is stored as false, so the dialog uses CTA mode.
            args.putBoolean("pah_available", pah_available == null ? false : pah_available);
            args.putParcelable("payment_primary_failure_cta", primaryCTA);
            args.putParcelable("payment_secondary_failure_cta", secondaryCTA);
            fragment.setArguments(args);
            return fragment;
        }

        /**
         * The marker argument is ignored; this constructor only delegates to the no-argument one.
         */
        public /* synthetic */ Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
