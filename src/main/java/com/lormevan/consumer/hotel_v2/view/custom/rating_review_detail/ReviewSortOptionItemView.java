/*
 * One selectable row in a list of review sort options. The constructor inflates a data-bound
 * layout and routes clicks on the row container to onSortOptionClicked. bindSortOption stores the
 * SortOption, fills the binding, shows the check icon when the option is selected, picks a glyph
 * from the option's type, and shows or hides the divider. A click reports the stored option to the
 * SortOptionItemListener, so both bindSortOption and setListener must have run before clicks have
 * any effect.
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
import com.lormevan.consumer.hotel_v2.model.rating_review.SortOption;

import unnamed.ReviewSortOptionRowItemBinding;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.SortOptionItemListener;
import androidx.databinding.DataBindingUtil;

public final class ReviewSortOptionItemView extends ConstraintLayout {
    /**
     * An empty companion holder with no members.
     */
    public static final Companion Companion = new Companion(null);
    public ReviewSortOptionRowItemBinding binding;
    public SortOptionItemListener listener;
    public SortOption sortOption;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    // Default-argument constructor: mask bit 2 drops attributeSet, mask bit 4 drops defStyleAttr.
    public ReviewSortOptionItemView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public final void inflateBinding() {
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
        setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        ViewDataBinding inflated = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.review_sort_option_row_item, this, true);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(inflater, R.layo\u2026ion_row_item, this, true)");
        ReviewSortOptionRowItemBinding rowBinding = (ReviewSortOptionRowItemBinding) inflated;
        this.binding = rowBinding;
        if (rowBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            rowBinding = null;
        }
        // The lambda passes this view so the static handler can read its current sortOption and
        // listener at click time.
        rowBinding.optionContainer.setOnClickListener(v -> onSortOptionClicked(this, v));
    }

    /**
     * Drops the click when no option is bound or no listener is set. Otherwise it forwards the
     * option held at that moment, so a rebound row reports its newest option.
     */
    public static final void onSortOptionClicked(ReviewSortOptionItemView reviewSortOptionItemView, View view) {
        Intrinsics.checkNotNullParameter(reviewSortOptionItemView, "this$0");
        SortOption sortOption = reviewSortOptionItemView.sortOption;
        if (sortOption != null) {
            SortOptionItemListener sortOptionItemListener = reviewSortOptionItemView.listener;
            if (sortOptionItemListener != null) {
                sortOptionItemListener.onSortOptionSelected(sortOption);
            }
        }
    }

    /**
     * Starts from the guest-ratings glyph and replaces it only for three known type strings. A
     * null type or any other type keeps the default.
     */
    private final void setIconUi(String sortType) {
        String iconText = getContext().getString(R.string.icon_guest_ratings);
        if (sortType != null) {
            // Each case value is checked first and then confirmed with equals, so a different
            // string with the same hash code still falls through to the default. For example,
            // "rating-low" gets the ascending-sort glyph.
            switch (sortType.hashCode()) {
                case -295392159:
                    if (!sortType.equals("date-high")) {
                        break;
                    } else {
                        iconText = getContext().getString(R.string.icon_ic_clock);
                        break;
                    }
                case 358926290:
                    if (!sortType.equals("rating-high")) {
                        break;
                    } else {
                        iconText = getContext().getString(R.string.icon_sor_desc);
                        break;
                    }
                case 2089792292:
                    if (!sortType.equals("rating-low")) {
                        break;
                    } else {
                        iconText = getContext().getString(R.string.icon_sort_asc);
                        break;
                    }
            }
        }
        ReviewSortOptionRowItemBinding iconBinding = this.binding;
        if (iconBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            iconBinding = null;
        }
        iconBinding.sortIcon.setText(iconText);
    }

    public final void bindSortOption(SortOption sortOption, boolean showDivider) {
        Intrinsics.checkNotNullParameter(sortOption, "sortOption");
        this.sortOption = sortOption;
        ReviewSortOptionRowItemBinding dataBinding = this.binding;
        ReviewSortOptionRowItemBinding dividerBinding = null;
        if (dataBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            dataBinding = null;
        }
        // Sets the layout variable for the data-bound fields. The selection mark and the icon are
        // set by hand below.
        dataBinding.setSortOption(sortOption);
        ReviewSortOptionRowItemBinding selectedBinding = this.binding;
        if (selectedBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            selectedBinding = null;
        }
        // 0 is VISIBLE and 8 is GONE, so on an unselected row the check icon takes up no space.
        selectedBinding.selectedIcon.setVisibility(sortOption.isSelected() ? 0 : 8);
        setIconUi(sortOption.getType());
        ReviewSortOptionRowItemBinding currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            dividerBinding = currentBinding;
        }
        // A hidden divider uses 4 (INVISIBLE), which keeps its space, so rows stay the same height
        // with or without a divider.
        dividerBinding.divider.setVisibility(showDivider ? 0 : 4);
    }

    public final void setListener(SortOptionItemListener listener) {
        this.listener = listener;
    }

    public ReviewSortOptionItemView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        inflateBinding();
    }
}
