/*
 * A horizontal row that shows a text label between two divider lines. It inflates its layout on
 * construction and takes its label and colours from callers, which in the code shown call setText,
 * setTextColor and setDividerColor right after creating it.
 */
package com.lormevan.consumer.social_login.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoLinearLayout;

import androidx.databinding.DataBindingUtil;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DrawableUtils;
import unnamed.LayoutDividerWithTextBinding;

public final class DividerWithText extends OyoLinearLayout {
    public LayoutDividerWithTextBinding binding;

    public DividerWithText(Context context, AttributeSet attributeSet) {
        // Mask 4 makes the delegating constructor use 0 for defStyleAttr.
        this(context, attributeSet, 0, 4, null);
    }

    public DividerWithText(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        ViewDataBinding inflated = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_divider_with_text, this, true);
        this.binding = (LayoutDividerWithTextBinding) inflated;
        setOrientation(0);
        setLayoutParams(new ViewGroup.LayoutParams(-2, -2));
    }

    public /* synthetic */ DividerWithText(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 2 of mask replaces attrs with null and bit 4 replaces defStyleAttr with 0.
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    /**
     * A separate drawable is built for each side line, so both lines show the same colour without
     * sharing one drawable object.
     */
    public final void setDividerColor(int color) {
        this.binding.leftDivider.setBackground(DrawableUtils.createRoundedDrawable(color, 0));
        this.binding.rightDivider.setBackground(DrawableUtils.createRoundedDrawable(color, 0));
    }

    public final void setText(String text) {
        this.binding.dividerLabel.setText(text);
    }

    public final void setTextColor(int color) {
        this.binding.dividerLabel.setTextColor(color);
    }
}
