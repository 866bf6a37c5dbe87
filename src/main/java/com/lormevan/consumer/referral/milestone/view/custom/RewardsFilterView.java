/*
 * Shows one selectable rewards filter as a card with an icon loaded from a URL, a title, a
 * subtitle and a selection marker. bind stores the filter and draws its selected state; a tap
 * flips isSelected and reports the filter and the new state to the listener. The marker and stroke
 * color are set only in bind, so after a tap they change only when the view is bound again.
 */
package com.lormevan.consumer.referral.milestone.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.lormevan.consumer.R;
import com.lormevan.consumer.referral.milestone.model.RewardsFilter;
import com.lormevan.consumer.ui.view.OyoConstraintLayout;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.UrlImageView;

import unnamed.FontManager;
import unnamed.ImageRequestBuilder;
import unnamed.ResourceUtils;
import unnamed.SheetDrawable;

public final class RewardsFilterView extends OyoConstraintLayout {
    public final UrlImageView iconView;
    public final OyoTextView titleView;
    public final OyoTextView subtitleView;
    public final View selectionView;
    /**
     * Last filter passed to bind; may be null.
     */
    public RewardsFilter filter;
    public boolean isSelected;
    public OnFilterSelectedListener filterSelectedListener;

    public RewardsFilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.rewards_filter_item_view, this, true);
        View imageView = findViewById(R.id.uiv_img);
        this.iconView = (UrlImageView) imageView;
        View titleText = findViewById(R.id.tv_title);
        this.titleView = (OyoTextView) titleText;
        View subtitleText = findViewById(R.id.tv_subtitle);
        this.subtitleView = (OyoTextView) subtitleText;
        View selection = findViewById(R.id.selection_view);
        this.selectionView = selection;
        this.titleView.setTypeface(FontManager.boldTypeface);
        getViewDecoration().setRippleEnabled(true);
        setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                RewardsFilterView.onFilterClicked$lambda$0(RewardsFilterView.this, v);
            }
        });
    }

    /**
     * The flag is flipped even when no filter is bound, but the listener is called only when both
     * a filter and a listener are set.
     */
    public static final void onFilterClicked$lambda$0(RewardsFilterView this$0, View v) {
        this$0.isSelected = !this$0.isSelected;
        RewardsFilter rewardsFilter = this$0.filter;
        if (rewardsFilter != null) {
            OnFilterSelectedListener onFilterSelectedListener = this$0.filterSelectedListener;
            if (onFilterSelectedListener != null) {
                onFilterSelectedListener.onFilterSelected(rewardsFilter, this$0.isSelected);
            }
        }
    }

    public final void bind(RewardsFilter rewardsFilter) {
        this.filter = rewardsFilter;
        // A null filter is stored, but the icon, texts and stroke from an earlier bind stay
        // unchanged.
        if (rewardsFilter != null) {
            ImageRequestBuilder.with(getContext()).url(rewardsFilter.getIcLink()).imageView(this.iconView).skipCache(
                true).into();
            this.titleView.setText(rewardsFilter.getTitle());
            this.subtitleView.setText(rewardsFilter.getSubtitle());
            // Selection state comes from the filter, which overrides any state left by earlier
            // taps.
            this.isSelected = rewardsFilter.isFilterSelected();
            // Selected filters get the light_green stroke and others the black_with_opacity_40
            // one, drawn on the ripple drawable enabled in the constructor.
            int strokeColor = this.isSelected ? ResourceUtils.getColorFromContext(getContext(), R.color.light_green)
                : ResourceUtils.getColorFromContext(getContext(), R.color.black_with_opacity_40);
            SheetDrawable sheetDrawable = getViewDecoration().getRippleDrawable();
            sheetDrawable.setShapeOffset(ResourceUtils.getDimension(R.dimen.corner_radius));
            sheetDrawable.setStrokeColor(strokeColor);
            sheetDrawable.setShapeCornerRadius(ResourceUtils.getDimension(R.dimen.rectangle_stroke_width));
            // INVISIBLE keeps the marker's space, so the layout does not shift when the selection
            // changes.
            this.selectionView.setVisibility(this.isSelected ? VISIBLE : INVISIBLE);
        }
    }

    public final void setOnFilterSelectedListener(OnFilterSelectedListener filterSelectedListener) {
        this.filterSelectedListener = filterSelectedListener;
    }

    public interface OnFilterSelectedListener {
        void onFilterSelected(RewardsFilter filter, boolean selected);
    }
}
