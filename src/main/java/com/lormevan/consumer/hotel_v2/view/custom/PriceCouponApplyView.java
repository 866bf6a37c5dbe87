/*
 * Coupon entry field with an apply button and an optional left or right icon. The binding is built
 * lazily through BindingInitializer but is first read in the constructor, where its root is added
 * and the listeners are wired, so it exists before any public method runs. The apply button is
 * enabled only while the trimmed input is non-empty; CouponTextWatcher keeps this after each edit
 * and updateApplyButton sets it at setup. Pressing apply puts the view into its loading state and
 * passes a non-blank code to the CouponClickListener; resetApplyButton re-enables the input and
 * ends the loading state.
 */
package com.lormevan.consumer.hotel_v2.view.custom;

import kotlin.LazyKt;

import kotlin.Lazy;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.BooleanUtils;
import unnamed.BooleanUtilsKt;
import unnamed.IconUtils;
import unnamed.ResourceUtils;
import unnamed.StringPathUtils;
import unnamed.ViewPriceCouponApplyBinding;
import com.lormevan.consumer.ui.view.CustomEditTextLayout;

public final class PriceCouponApplyView extends FrameLayout {
    /**
     * Held as a raw Lazy, so getViewPriceCouponApplyBinding casts its value.
     */
    public final Lazy bindingLazy;
    public CouponClickListener couponClickListener;

    public interface CouponClickListener {
        void onApply(String couponCode);
    }

    public PriceCouponApplyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PriceCouponApplyView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // This must be assigned before the addView below, which is the first read of the binding
        // and triggers the inflation.
        bindingLazy = LazyKt.lazy(new BindingInitializer(context));

        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        addView(getViewPriceCouponApplyBinding().getRoot());

        setupListeners();
    }

    private ViewPriceCouponApplyBinding getViewPriceCouponApplyBinding() {
        return (ViewPriceCouponApplyBinding) bindingLazy.getValue();
    }

    public void setupListeners() {
        ViewPriceCouponApplyBinding viewPriceCouponApplyBinding = getViewPriceCouponApplyBinding();
        viewPriceCouponApplyBinding.editCoupon.setDoneImeOption();
        viewPriceCouponApplyBinding.editCoupon.setTextWatcher(new CouponTextWatcher(viewPriceCouponApplyBinding));
        viewPriceCouponApplyBinding.applyButton.setOnClickListener(v -> applyCoupon());
        // Sets the initial button state; an empty field leaves apply disabled.
        updateApplyButton();
    }

    public void applyCoupon() {
        ViewPriceCouponApplyBinding viewPriceCouponApplyBinding = getViewPriceCouponApplyBinding();
        String couponCode = StringPathUtils.trim(viewPriceCouponApplyBinding.editCoupon.getInputView().getText()).toString();
        // Loading is shown before the blank check, so a blank entry leaves the field disabled and
        // the button loading, with no listener call, until resetApplyButton runs.
        showLoading();
        String code;
        if ((code = BooleanUtils.nullIfBlank(couponCode)) != null)
            if (couponClickListener != null) couponClickListener.onApply(code);
    }

    public boolean isCouponVisible() {
        return getVisibility() == VISIBLE;
    }

    public void focusInput() {
        ViewPriceCouponApplyBinding viewPriceCouponApplyBinding = getViewPriceCouponApplyBinding();
        BooleanUtilsKt.setupAllCapsInput(viewPriceCouponApplyBinding.editCoupon.getInputView());
    }

    public void resetApplyButton() {
        ViewPriceCouponApplyBinding viewPriceCouponApplyBinding = getViewPriceCouponApplyBinding();
        viewPriceCouponApplyBinding.editCoupon.setEnabled(true);
        viewPriceCouponApplyBinding.applyButton.setLoading(false);
        TextView button = viewPriceCouponApplyBinding.applyButton;
        CharSequence text = viewPriceCouponApplyBinding.editCoupon.getInputView().getText();
        // This check uses the untrimmed text, so a field holding only spaces enables the button
        // here, while updateApplyButton and the watcher disable it.
        button.setEnabled(!(text == null || text.length() == 0));
    }

    public void updateApplyButton() {
        ViewPriceCouponApplyBinding viewPriceCouponApplyBinding = getViewPriceCouponApplyBinding();
        TextView button = viewPriceCouponApplyBinding.applyButton;
        EditText inputView = viewPriceCouponApplyBinding.editCoupon.getInputView();
        CharSequence trimmed = null;
        if (inputView != null) {
            Editable text = inputView.getText();
            if (text != null) {
                trimmed = StringPathUtils.trim(text);
            }
        }
        // A missing input view or null text counts as empty and disables the button.
        button.setEnabled(!(trimmed == null || trimmed.length() == 0));
    }

    public void enableAllCaps() {
        ViewPriceCouponApplyBinding viewPriceCouponApplyBinding = getViewPriceCouponApplyBinding();
        InputFilter[] filters = new InputFilter[]{new InputFilter.AllCaps()};
        // setFilters replaces the whole filter array, so any filter set earlier on this input is
        // dropped.
        viewPriceCouponApplyBinding.editCoupon.getInputView().setFilters(filters);
    }

    /**
     * At most one icon is visible at a time. When both icons are given, the right branch runs
     * second and hides the left. A non-empty iconColor goes to Color.parseColor, which throws
     * IllegalArgumentException for a string it cannot parse.
     */
    public void setIcons(@Nullable Integer leftIcon, @Nullable String iconColor, @Nullable Integer rightIcon) {
        ViewPriceCouponApplyBinding viewPriceCouponApplyBinding = getViewPriceCouponApplyBinding();
        if (leftIcon != null) {
            viewPriceCouponApplyBinding.leftIconView.setCompoundDrawablesWithIntrinsicBounds(ResourceUtils.getDrawable(IconUtils.getIcon(leftIcon).iconId), null, null, null);
            if (iconColor != null && ((iconColor.length() > 0 ? 1 : 0) == 1))
                viewPriceCouponApplyBinding.leftIconView.setIconColor(Color.parseColor(iconColor));
            viewPriceCouponApplyBinding.leftIconView.setVisibility(VISIBLE);
            viewPriceCouponApplyBinding.rightIconView.setVisibility(GONE);
        } else viewPriceCouponApplyBinding.leftIconView.setVisibility(GONE);
        if (rightIcon != null) {
            viewPriceCouponApplyBinding.rightIconView.setImageResource(IconUtils.getIcon(rightIcon).iconId);
            viewPriceCouponApplyBinding.rightIconView.setVisibility(VISIBLE);
            viewPriceCouponApplyBinding.leftIconView.setVisibility(GONE);
        } else viewPriceCouponApplyBinding.rightIconView.setVisibility(GONE);
    }

    public void showLoading() {
        ViewPriceCouponApplyBinding viewPriceCouponApplyBinding = getViewPriceCouponApplyBinding();
        viewPriceCouponApplyBinding.editCoupon.setEnabled(false);
        viewPriceCouponApplyBinding.applyButton.setLoading(true);
    }

    public void setCouponClickListener(@NonNull CouponClickListener couponClickListener) {
        this.couponClickListener = couponClickListener;
    }

    public void setText(@NonNull String couponCode) {
        ViewPriceCouponApplyBinding viewPriceCouponApplyBinding = getViewPriceCouponApplyBinding();
        // Setting the text fires CouponTextWatcher, so the apply button's enabled state follows
        // the new code.
        viewPriceCouponApplyBinding.editCoupon.getInputView().setText(couponCode);
    }

    /**
     * Holds the binding rather than the outer view and enables apply only while the trimmed text
     * is non-empty.
     */
    static final class CouponTextWatcher extends CustomEditTextLayout.TextWatcherAdapter {
        private final ViewPriceCouponApplyBinding binding;

        public CouponTextWatcher(ViewPriceCouponApplyBinding binding) {
            this.binding = binding;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            super.afterTextChanged(s);
            CharSequence trimmed = s == null ? null : StringPathUtils.trim(s);
            binding.applyButton.setEnabled(!(trimmed == null || trimmed.length() == 0));
        }
    }
}
