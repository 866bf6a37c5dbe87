/*
 * Renders one rating-breakup row: a subtitle, a progress bar filled to the data's percentage and
 * tinted with its colour, and a rating title that is hidden when there is no rating. Null data is
 * accepted throughout: the subtitle is cleared, the fill comes from intOrZero given null, the tint
 * falls back to text_gold, and the title is hidden. The bar is made visible on every setData call.
 */
package com.lormevan.consumer.hotel_v2.view.custom;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.lormevan.consumer.R;
import com.lormevan.consumer.hotel_v2.model.RatingBreakupV2Data;

import unnamed.AppUtils;
import androidx.databinding.DataBindingUtil;
import unnamed.BooleanUtils;
import unnamed.LoadingBarBinding;

public final class ProgressBarV2View extends LinearLayout {

    public LoadingBarBinding binding;

    public ProgressBarV2View(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setLayoutParams(
                new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT));
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is true, so the inflated row becomes a child of this view and binding
        // refers to it.
        binding = DataBindingUtil.inflate(inflater, R.layout.progress_bar_v2_view, this, true);
    }

    public void setData(RatingBreakupV2Data data) {
        binding.subtitleView.setText(data == null ? null : data.getAmenities());
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.progressBar.setProgress(BooleanUtils.intOrZero(data == null ? null : data.getPercentage()));
        LayerDrawable progressDrawable = null;
        // Trying to extract Layer drawable.
        if (binding.progressBar.getProgressDrawable() instanceof LayerDrawable) {
            progressDrawable = (LayerDrawable) binding.progressBar.getProgressDrawable();
        }
        @Nullable
        Drawable progress = progressDrawable == null ? null : progressDrawable.findDrawableByLayerId(android.R.id.progress);
        if (progress != null) {
            // SRC_ATOP keeps the layer's shape and replaces its colour. A missing or unparseable
            // colour string falls back to text_gold through parseColorOrDefault.
            progress.setColorFilter(AppUtils.parseColorOrDefault(data == null ? null : data.getProgressColor(), AppUtils.getCompatColor(getContext(), R.color.text_gold)), PorterDuff.Mode.SRC_ATOP);
        }

        String rating = data == null ? null : data.getRating();
        // A null rating, including null data, hides the title with GONE so the row closes up
        // around it.
        if (rating != null) {
            binding.titleView.setText(rating);
            binding.titleView.setVisibility(View.VISIBLE);
        } else {
            binding.titleView.setVisibility(View.GONE);
        }
    }
}
