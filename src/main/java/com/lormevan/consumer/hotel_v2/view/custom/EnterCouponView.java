/*
 * A coupon entry field with one action button that switches between applying and removing a code.
 * bindCoupon shows either an applied coupon, with the input locked and the button labelled remove,
 * or an empty editable input with the button labelled apply. It also attaches a CouponTextWatcher
 * that enables the button only for non-blank text, and wires the button click. The click decides
 * what to do from the button's current label: apply hands the typed code to
 * CouponListener.onApply, and any other label resets the input and calls onRemove.
 */
package com.lormevan.consumer.hotel_v2.view.custom;

import kotlin.LazyKt;

import kotlin.Lazy;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.lormevan.consumer.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.FontManager;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ResourceUtils;
import unnamed.StringUtils4;
import unnamed.ViewEnterCouponItemBinding;

public final class EnterCouponView extends FrameLayout {
    /**
     * Set through setCallback; while it is null, apply clicks do nothing and remove clicks only
     * reset the input.
     */
    public CouponListener callback;
    public final Lazy binding$delegate;
    public final String hintText;
    public final String applyText;
    public final String removeText;
    public final int filledTextColor;
    public final int emptyTextColor;

    public EnterCouponView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public EnterCouponView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        this.binding$delegate = LazyKt.lazy(new EnterCouponBindingInitializer(context));
        String hintText = ResourceUtils.getString(R.string.enter_coupon_hint_text);
        Intrinsics.checkNotNullExpressionValue(hintText, "getString(R.string.enter_coupon_hint_text)");
        this.hintText = hintText;
        String applyText = ResourceUtils.getString(R.string.apply_text);
        Intrinsics.checkNotNullExpressionValue(applyText, "getString(R.string.apply_text)");
        this.applyText = applyText;
        String removeText = ResourceUtils.getString(R.string.remove_text);
        Intrinsics.checkNotNullExpressionValue(removeText, "getString(R.string.remove_text)");
        this.removeText = removeText;
        this.filledTextColor = ResourceUtils.getColor(R.color.text_red);
        this.emptyTextColor = ResourceUtils.getColor(R.color.gray);
        // Reading the binding to add its root inflates the layout in the constructor.
        addView(getBinding().getRoot());
    }

    public /* synthetic */ EnterCouponView(Context context, AttributeSet attributeSet, int defStyleAttr, int defaultsMask, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (defaultsMask & 2) != 0 ? null : attributeSet, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
    }

    /**
     * Static accessors that CouponTextWatcher uses to choose the button color.
     */
    public static final int getEmptyTextColor(EnterCouponView enterCouponView) {
        return enterCouponView.emptyTextColor;
    }

    public static final int getFilledTextColor(EnterCouponView enterCouponView) {
        return enterCouponView.filledTextColor;
    }

    private final ViewEnterCouponItemBinding getBinding() {
        return (ViewEnterCouponItemBinding) this.binding$delegate.getValue();
    }

    public static final void bindCoupon$lambda$2$lambda$1$lambda$0(ViewEnterCouponItemBinding viewEnterCouponItemBinding, EnterCouponView enterCouponView, View view) {
        Intrinsics.checkNotNullParameter(viewEnterCouponItemBinding, "$this_apply");
        Intrinsics.checkNotNullParameter(enterCouponView, "this$0");
        // The button's label is the only record of state: it is compared with applyText, with a
        // null label treated as empty.
        CharSequence buttonText = viewEnterCouponItemBinding.couponText.getText();
        String currentText = buttonText == null ? null : buttonText.toString();
        boolean areEqual = Intrinsics.areEqual(currentText == null ? "" : currentText, enterCouponView.applyText);
        String emptyCode = "";
        if (areEqual) {
            // A null Editable sends an empty code, so onApply always gets a non-null string.
            Editable text = viewEnterCouponItemBinding.couponInput.getText();
            String couponCode = emptyCode;
            if (text != null) {
                String typedCode = text.toString();
                couponCode = emptyCode;
                if (typedCode != null) {
                    couponCode = typedCode;
                }
            }
            CouponListener couponListener = enterCouponView.callback;
            if (couponListener != null) {
                // Only the listener is told; this branch changes nothing on screen, so the input
                // stays editable until bindCoupon is called with an applied code.
                couponListener.onApply(couponCode);
                return;
            }
            return;
        }
        // Any label other than applyText resets the field to the same editable state bindCoupon
        // sets when there is no coupon: AllCaps filter, enabled, cleared and labelled apply.
        viewEnterCouponItemBinding.couponInput.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        viewEnterCouponItemBinding.couponInput.setEnabled(true);
        viewEnterCouponItemBinding.couponInput.setText("");
        viewEnterCouponItemBinding.couponText.setText(enterCouponView.applyText);
        CouponListener couponListener2 = enterCouponView.callback;
        if (couponListener2 != null) {
            // The listener is notified after the reset, so it sees the field already cleared.
            couponListener2.onRemove();
        }
    }

    public final void bindCoupon(String couponCode, String couponValue) {
        final ViewEnterCouponItemBinding binding = getBinding();
        binding.couponInput.setTypeface(FontManager.regularTypeface);
        binding.couponInput.setHint(this.hintText);
        binding.couponInput.requestFocus();
        // The watcher is attached before the texts below are set, so those setText calls already
        // run it: clearing the input disables the button, while filling in an applied code enables
        // it.
        binding.couponInput.addTextChangedListener(new CouponTextWatcher(binding, this));
        // Both the code and its value must be present to show the applied state; if either is null
        // or empty, the empty editable input is shown.
        if (!StringUtils4.isNullOrEmpty(couponCode) && !StringUtils4.isNullOrEmpty(couponValue)) {
            if (couponCode != null) {
                // An empty filter array removes AllCaps, so the code is shown as given; the input
                // is then locked, filled, and its cursor moved to the end of the code.
                binding.couponInput.setFilters(new InputFilter[0]);
                binding.couponInput.setEnabled(false);
                binding.couponInput.setText(couponCode);
                binding.couponInput.setSelection(couponCode.length());
                binding.couponText.setText(this.removeText);
            }
        } else {
            // AllCaps turns typed letters into upper case.
            binding.couponInput.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
            binding.couponInput.setEnabled(true);
            binding.couponInput.setText("");
            binding.couponText.setText(this.applyText);
        }
        // Setting a new click listener replaces any earlier one on the button, so repeated binds
        // keep a single click handler.
        binding.couponText.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                EnterCouponView.bindCoupon$lambda$2$lambda$1$lambda$0(binding, EnterCouponView.this, view);
            }
        });
    }

    public final void setCallback(CouponListener callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.callback = callback;
    }

    public interface CouponListener {
        void onRemove();

        void onApply(String couponCode);
    }
}
