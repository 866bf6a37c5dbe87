/*
 * A tappable coupon row with two looks, apply and applied: a tap switches it to applied and then
 * notifies the CouponApplyListener, and setUpCheckboxState lets callers set either look directly.
 * Labels and colors for both looks are resolved once in the constructor. The layout comes lazily
 * from CouponBindingInitializer and is inflated when its root is added.
 */
package com.lormevan.consumer.hotel_v2.view.custom;

import kotlin.LazyKt;

import kotlin.Lazy;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;

import unnamed.CouponCheckboxBinding;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ResourceUtils;

public final class CouponCheckboxView extends FrameLayout {
    /**
     * Set through setCallback; while it is null, a tap still switches the look but notifies
     * nobody.
     */
    public CouponApplyListener callback;
    public final Lazy binding$delegate;
    public final String applyText;
    public final String appliedText;
    public final int defaultSheetColor;
    public final int defaultTextColor;
    public final int appliedSheetColor;
    public final int appliedTextColor;

    public CouponCheckboxView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public CouponCheckboxView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        this.binding$delegate = LazyKt.lazy(new CouponBindingInitializer(context));
        this.defaultSheetColor = ResourceUtils.getColor(R.color.white);
        this.defaultTextColor = ResourceUtils.getColor(R.color.text_red);
        this.appliedSheetColor = ResourceUtils.getColor(R.color.grey_coupon_applied);
        this.appliedTextColor = ResourceUtils.getColor(R.color.gray_opacity_70);
        String applyText = ResourceUtils.getString(R.string.apply_text);
        Intrinsics.checkNotNullExpressionValue(applyText, "getString(R.string.apply_text)");
        this.applyText = applyText;
        String appliedText = ResourceUtils.getString(R.string.applied_text);
        Intrinsics.checkNotNullExpressionValue(appliedText, "getString(R.string.applied_text)");
        this.appliedText = appliedText;
        // Adding the root reads the lazy binding, so inflation happens here, after the resource
        // values above are stored.
        addView(getBinding().getRoot());
        setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                CouponCheckboxView.onCouponClick$lambda$0(CouponCheckboxView.this, view);
            }
        });
    }

    public /* synthetic */ CouponCheckboxView(Context context, AttributeSet attributeSet, int defStyleAttr, int defaultsMask, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (defaultsMask & 2) != 0 ? null : attributeSet, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
    }

    public static final void onCouponClick$lambda$0(CouponCheckboxView couponCheckboxView, View view) {
        Intrinsics.checkNotNullParameter(couponCheckboxView, "this$0");
        // The look is switched before the listener runs, so a listener that rejects the coupon can
        // restore it by calling setUpCheckboxState(false).
        couponCheckboxView.setUpCheckboxState(true);
        CouponApplyListener couponApplyListener = couponCheckboxView.callback;
        if (couponApplyListener != null) {
            couponApplyListener.onApply();
        }
    }

    private final CouponCheckboxBinding getBinding() {
        return (CouponCheckboxBinding) this.binding$delegate.getValue();
    }

    public final void setCallback(CouponApplyListener couponApplyListener) {
        Intrinsics.checkNotNullParameter(couponApplyListener, "callback");
        this.callback = couponApplyListener;
    }

    public final void setUpCheckboxState(boolean isApplied) {
        // Disabling the view in the applied state stops further taps, since a disabled View does
        // not deliver clicks; passing false enables it again.
        setEnabled(!isApplied);
        final CouponCheckboxBinding binding = getBinding();
        OyoTextView oyoTextView = binding.labelText;
        oyoTextView.setText(isApplied ? this.appliedText : this.applyText);
        oyoTextView.setTextColor(isApplied ? this.appliedTextColor : this.defaultTextColor);
        binding.container.setSheetColor(isApplied ? this.appliedSheetColor : this.defaultSheetColor);
        // 0 is VISIBLE and 8 is GONE: the icon shows only in the applied state and takes no space
        // otherwise.
        binding.iconView.setVisibility(isApplied ? 0 : 8);
    }

    public interface CouponApplyListener {
        void onApply();
    }
}
