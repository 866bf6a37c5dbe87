/*
 * A horizontal strip of review filter tags. setupViews runs from the constructor: it inflates a
 * data-bound layout and attaches a ReviewTagAdapter, with a transparent spacer divider, to the
 * layout's RecyclerView. bindFilters passes the filter list and the selected set to that adapter,
 * and setEventListener gives it a FilterChangeListener. Both reach the adapter only through the
 * adapter field.
 */
package com.lormevan.consumer.hotel_v2.view.custom.rating_review_detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.hotel_v2.model.rating_review.ReviewFilter;

import java.util.List;
import java.util.Set;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.DrawableUtils;
import unnamed.ReviewTagAdapter;
import unnamed.ListDividerDecoration;
import unnamed.RatingReviewTagViewBinding;
import androidx.databinding.DataBindingUtil;

public final class RatingReviewTagView extends ConstraintLayout {
    /**
     * Assigned in setupViews. bindFilters and setEventListener do nothing while it is null.
     */
    public ReviewTagAdapter adapter;
    public RatingReviewTagViewBinding binding;

    // Default-argument constructor: mask bit 2 drops attributeSet, mask bit 4 drops defStyleAttr.
    public RatingReviewTagView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public final void setupViews() {
        setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ViewDataBinding inflate = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.rating_review_tag_view, this, true);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, R.layo\u2026iew_tag_view, this, true)");
        this.binding = (RatingReviewTagViewBinding) inflate;
        // The divider drawable is transparent, so it only adds space between tags and draws no
        // line.
        ListDividerDecoration dividerDecoration = new ListDividerDecoration(getContext(), 0);
        dividerDecoration.setDivider(DrawableUtils.createDividerDrawable(getContext(), 8, R.color.transparent));
        ReviewTagAdapter reviewTagAdapter = new ReviewTagAdapter();
        // The adapter is kept in the field, and this same instance is attached to the RecyclerView
        // below.
        this.adapter = reviewTagAdapter;
        RatingReviewTagViewBinding tagBinding = this.binding;
        if (tagBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            tagBinding = null;
        }

        RecyclerView recyclerView = tagBinding.tagList;
        // Orientation 0 is horizontal, and the layout is not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 0, false));
        recyclerView.setAdapter(reviewTagAdapter);
        recyclerView.addItemDecoration(dividerDecoration);
    }

    /**
     * Both arguments must be non-null; the adapter receives them exactly as given.
     */
    public final void bindFilters(List<ReviewFilter> data, Set<String> selected) {
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(selected, "selected");
        ReviewTagAdapter reviewTagAdapter = this.adapter;
        if (reviewTagAdapter != null) {
            reviewTagAdapter.updateTags(data, selected);
        }
    }

    /**
     * The listener is stored on the adapter, not in this view, and a null value is passed through
     * as is.
     */
    public final void setEventListener(FilterChangeListener listener) {
        ReviewTagAdapter reviewTagAdapter = this.adapter;
        if (reviewTagAdapter != null) {
            reviewTagAdapter.setTagListener(listener);
        }
    }

    public RatingReviewTagView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public RatingReviewTagView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        setupViews();
    }

    /**
     * Callback type handed to the adapter; this view never calls it itself.
     */
    public interface FilterChangeListener {
        void onFilterChanged(String str, boolean z);
    }
}
