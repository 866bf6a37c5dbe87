/*
 * Heading block for rating details. It inflates a data-bound layout into itself at construction.
 * setData then either hides the heading container when the data is null, or shows it and fills the
 * binding variable, the rating badge and the heading text from a RatingsData.
 */
package com.lormevan.consumer.hotel_v2.view.custom.rating_review_detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.hotel_v2.model.rating_review.RatingsData;

import unnamed.RatingsHeadingLayBinding;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import androidx.databinding.DataBindingUtil;

public final class RatingReviewHeadingView extends ConstraintLayout {
    public RatingsHeadingLayBinding binding;

    // Default-argument constructor: mask bit 2 drops attributeSet, mask bit 4 drops defStyleAttr.
    public RatingReviewHeadingView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    /**
     * attachToRoot is true, so the layout's views become children of this view. This runs from the
     * constructor, before any setData call can happen.
     */
    public final void inflateBinding() {
        // Width fills the parent and height wraps the content.
        setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ViewDataBinding inflate = DataBindingUtil.inflate(
                LayoutInflater.from(getContext()), R.layout.ratings_heading_lay, this, true);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, R.layo\u2026_heading_lay, this, true)");
        this.binding = (RatingsHeadingLayBinding) inflate;
    }

    public final void setData(RatingsData ratingsData) {
        // Null data hides the whole container without clearing its fields. Values from an earlier
        // bind stay in place but are not shown.
        if (ratingsData == null) {
            RatingsHeadingLayBinding hiddenBinding = this.binding;
            // binding is assigned during construction, so this uninitialized-property check passes
            // for any constructed view.
            if (hiddenBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                hiddenBinding = null;
            }
            hiddenBinding.headingContainer.setVisibility(View.GONE);
            return;
        }
        RatingsHeadingLayBinding containerBinding = this.binding;
        RatingsHeadingLayBinding textBinding = null;
        if (containerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            containerBinding = null;
        }
        containerBinding.headingContainer.setVisibility(View.VISIBLE);
        RatingsHeadingLayBinding dataBinding = this.binding;
        if (dataBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            dataBinding = null;
        }
        // Sets the layout variable used by the data-bound fields. The badge and heading text below
        // are set by hand instead.
        dataBinding.setRatingsData(ratingsData);
        RatingsHeadingLayBinding badgeBinding = this.binding;
        if (badgeBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            badgeBinding = null;
        }
        // The badge gets the rating title and background color directly from the data, not through
        // the layout variable.
        badgeBinding.ratingBadge.setContent(ratingsData.getTitle(), ratingsData.getBgColor(), true);
        RatingsHeadingLayBinding currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            textBinding = currentBinding;
        }
        // Re-runs the heading text view's setup with no attributes and the default style.
        textBinding.headingText.initView(getContext(), null, 0);
    }

    public RatingReviewHeadingView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        inflateBinding();
    }
}
