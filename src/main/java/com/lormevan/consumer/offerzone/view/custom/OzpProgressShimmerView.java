/*
 * Wraps a shimmer loading layout in a FrameLayout that starts hidden and is switched by show and
 * hide. The constructors inflate the layout through data binding and keep the binding. show and
 * hide change visibility at once, then post the shimmer start or stop to the shimmer layout,
 * running it through the two static helpers with the binding read at the time of the call.
 */
package com.lormevan.consumer.offerzone.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;

import androidx.databinding.DataBindingUtil;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.ShimmerBinding;

public final class OzpProgressShimmerView extends FrameLayout {
    /**
     * Set in the three-argument constructor, which every other constructor reaches, so show and
     * hide can read it without a null check.
     */
    public ShimmerBinding binding;

    // Default-arguments constructor: bit 2 of the mask drops the attributes, bit 4 the style
    public OzpProgressShimmerView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    /**
     * Runs on the main thread when the runnable posted by show is handled.
     */
    public static final void startShimmer$lambda$0(ShimmerBinding this_apply) {
        this_apply.shimmerLayout.startShimmer();
    }

    public static final void stopShimmer$lambda$1(ShimmerBinding this_apply) {
        this_apply.shimmerLayout.stopShimmer();
    }

    public final void show() {
        setVisibility(View.VISIBLE);
        final ShimmerBinding shimmerBinding = this.binding;
        // The start is posted, so it runs on a later turn of the main thread's queue rather than
        // inside this call; a hide called before it runs posts its stop after it, and the queue
        // runs them in order.
        shimmerBinding.shimmerLayout.post(new Runnable() {
            @Override
            public final void run() {
                OzpProgressShimmerView.startShimmer$lambda$0(shimmerBinding);
            }
        });
    }

    public final void hide() {
        setVisibility(View.GONE);
        final ShimmerBinding shimmerBinding = this.binding;
        shimmerBinding.shimmerLayout.post(new Runnable() {
            @Override
            public final void run() {
                OzpProgressShimmerView.stopShimmer$lambda$1(shimmerBinding);
            }
        });
    }

    public OzpProgressShimmerView(Context context, AttributeSet attributeSet) {
        // Mask 4 keeps the attributes (4 & 2 is 0) and forces the style to 0 (4 & 4 is 4), the
        // same as calling the three-argument constructor with style 0.
        this(context, attributeSet, 0, 4, null);
    }

    public OzpProgressShimmerView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // attachToParent is false, so the inflated root is added by the addView below; the view
        // then hides itself so nothing shows until show is called.
        ViewDataBinding inflated = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_oz_progress_shimmer, this, false);
        ShimmerBinding shimmerBinding = (ShimmerBinding) inflated;
        this.binding = shimmerBinding;
        addView(shimmerBinding.getRoot());
        setVisibility(View.GONE);
    }
}
