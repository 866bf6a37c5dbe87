/*
 * Keeps the action button of an EnterCouponView in step with the coupon input: on every text
 * change the button is enabled and takes the filled color only when the text is non-null and not
 * blank by StringUtils.isBlank. Otherwise the button is disabled and takes the empty color.
 */
package com.lormevan.consumer.hotel_v2.view.custom;

import android.text.Editable;
import android.text.TextWatcher;

import com.lormevan.consumer.ui.view.OyoTextView;

import unnamed.StringUtils;
import unnamed.ViewEnterCouponItemBinding;

public final class CouponTextWatcher implements TextWatcher {
    public final ViewEnterCouponItemBinding binding;
    public final EnterCouponView couponView;

    public CouponTextWatcher(ViewEnterCouponItemBinding viewEnterCouponItemBinding, EnterCouponView enterCouponView) {
        this.binding = viewEnterCouponItemBinding;
        this.couponView = enterCouponView;
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence enteredText, int start, int before, int count) {
        // The same null-or-blank test drives the enabled state and the color below, so a disabled
        // button always shows the empty color.
        this.binding.couponText.setEnabled(!(enteredText == null || StringUtils.isBlank(enteredText)));
        OyoTextView oyoTextView = this.binding.couponText;
        oyoTextView.setTextColor((enteredText == null || StringUtils.isBlank(enteredText)) ? EnterCouponView.getEmptyTextColor(this.couponView) : EnterCouponView.getFilledTextColor(this.couponView));
    }
}
