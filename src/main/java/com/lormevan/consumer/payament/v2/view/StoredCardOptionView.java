/*
 * A vertical, full-width row for a stored card whose child views are inflated only when the
 * binding getter is first called, through StoredCardBindingFactory. The showDivider flag, true by
 * default, is what the divider check returns, and callers can change it.
 */
package com.lormevan.consumer.payament.v2.view;

import kotlin.Lazy;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DividerAware;
import kotlin.LazyKt;
import unnamed.StoredCardItemBinding;

public final class StoredCardOptionView extends LinearLayout implements DividerAware {
    public final Lazy bindingDelegate;
    public boolean showDivider;

    public StoredCardOptionView(Context context, AttributeSet attrs, int defStyleAttr, int mask,
            DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 2 of mask turns attrs into null and bit 4 turns defStyleAttr into 0.
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    @Override
    public boolean shouldShowDivider() {
        return this.showDivider;
    }

    public StoredCardOptionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.showDivider = true;
        // Unlike the pay-later container, nothing here touches the binding, so inflation waits for
        // the first getter call.
        this.bindingDelegate = LazyKt.lazy(new StoredCardBindingFactory(context, this));
        setOrientation(VERTICAL);
        setLayoutParams(new LayoutParams(-1, -2));
        requestLayout();
    }

    public final StoredCardItemBinding getBinding$Consumer_5_10_2_chinaRelease() {
        return (StoredCardItemBinding) this.bindingDelegate.getValue();
    }

    public final boolean getShowDivider() {
        return this.showDivider;
    }

    public final void setShowDivider(boolean showDivider) {
        this.showDivider = showDivider;
    }
}
