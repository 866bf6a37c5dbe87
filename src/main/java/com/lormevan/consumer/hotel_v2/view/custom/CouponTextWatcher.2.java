package com.lormevan.consumer.hotel_v2.view.custom;

import android.text.Editable;

import com.lormevan.consumer.ui.view.CustomEditTextLayout;

import unnamed.StringPathUtils;
import unnamed.ViewPriceCouponApplyBinding;

/**
 * Applies the same rule as updateApplyButton on every edit: enabled only for non-empty trimmed
 * text.
 */
final class CouponTextWatcher extends CustomEditTextLayout.TextWatcherAdapter {
    private final ViewPriceCouponApplyBinding binding;

    public CouponTextWatcher(ViewPriceCouponApplyBinding binding) {
        this.binding = binding;
    }

    /**
     * The empty body replaces the adapter's onTextChanged without calling super.
     */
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
