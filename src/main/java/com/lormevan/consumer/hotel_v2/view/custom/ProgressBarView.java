/*
 * Shows one rating breakup row. setData puts the value into a label, sets the bar's progress from
 * the percentage, tints the bar's progress layer with a parsed color, and shows or hides a
 * secondary label. The constructor inflates the layout once and keeps its binding, and setData
 * reuses that binding on every call, so the same row can be refilled. parseColorOrDefault supplies
 * the tint and falls back to the gold text color when the color string is missing or cannot be
 * parsed.
 */
package com.lormevan.consumer.hotel_v2.view.custom;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.hotel_v2.model.RatingBreakupData;

import androidx.databinding.DataBindingUtil;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.BooleanUtils;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ProgressBarViewBinding;
import unnamed.ResourceUtils;

/**
 * Custom progress bar view
 */
public final class ProgressBarView extends LinearLayout {
    /**
     * Set once in the constructor; every setData call writes into the views it holds.
     */
    public ProgressBarViewBinding binding;

    // Default-argument constructor: bit 2 defaults attrs, bit 4 defaults defStyleAttr.
    public ProgressBarView(
            Context context,
            AttributeSet attrs,
            int defStyleAttr,
            int mask, DefaultConstructorMarker marker) {
        // The mask bits choose defaults: mask 6 sets bits 2 and 4, so attrs becomes null and
        // defStyleAttr 0, which is how RatingDetailView creates rows in code.
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public ProgressBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        // A container that adds this view may replace these params.
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        // Inflating with attachToRoot true makes the layout's root a child of this LinearLayout.
        ViewDataBinding viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.progress_bar_view, this, true);
        Intrinsics.checkNotNullExpressionValue(viewDataBinding, "DataBindingUtil.inflate(\u2026ess_bar_view, this, true)");
        ProgressBarViewBinding progressBarViewBinding = (ProgressBarViewBinding) viewDataBinding;
        this.binding = progressBarViewBinding;
    }

    public final int parseColorOrDefault(String color) {
        // Null and empty strings skip parsing and take the gold fallback directly.
        if (color == null || color.length() == 0) {
            return ResourceUtils.getColor(R.color.text_gold);
        }
        try {
            // Accepts forms such as "#RRGGBB"; an unparseable value such as "blue2" throws, and
            // the catch below returns the same gold fallback.
            return Color.parseColor(color);
        } catch (Exception e) {
            return ResourceUtils.getColor(R.color.text_gold);
        }
    }

    public final void setData(RatingBreakupData data) {
        TextView textView = this.binding.ratingValueText;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.ratingValueTv");
        String str = null;
        textView.setText(data != null ? data.getValue() : null);
        ProgressBar progressBar = this.binding.progressBar;
        // A null data or a null percentage goes through intOrZero before it reaches the bar.
        progressBar.setProgress(BooleanUtils.intOrZero(data != null ? data.getPercentage() : null));
        Drawable progressDrawable = progressBar.getProgressDrawable();
        // Only a LayerDrawable has addressable layers; any other drawable leaves drawable null,
        // and the bar keeps its own color.
        LayerDrawable layerDrawable = (LayerDrawable) (!(progressDrawable instanceof LayerDrawable) ? null : progressDrawable);
        Drawable drawable = null;
        if (layerDrawable != null) {
            // Only the progress layer is tinted, so the track behind it keeps its color; SRC_ATOP
            // keeps the layer's own shape and alpha.
            drawable = layerDrawable.findDrawableByLayerId(android.R.id.progress);
        }
        if (drawable != null) {
            drawable.setColorFilter(parseColorOrDefault(data != null ? data.getProgressColor() : str), PorterDuff.Mode.SRC_ATOP);
        }
        if (data != null) {
            String label = data.getLabel();
            // The secondary label is shown only when data and its label are both present; the
            // early return stops the hide step below from undoing it.
            if (label != null) {
                TextView textView2 = binding.ratingPercent;
                Intrinsics.checkNotNullExpressionValue(textView2, "binding.ratingPercent");
                textView2.setText(label);
                TextView textView3 = binding.ratingPercent;
                Intrinsics.checkNotNullExpressionValue(textView3, "binding.ratingPercent");
                textView3.setVisibility(View.VISIBLE);
                return;
            }
        }
        TextView textView4 = binding.ratingPercent;
        Intrinsics.checkNotNullExpressionValue(textView4, "binding.ratingPercent");
        // GONE, so the label takes no space when there is nothing to show.
        textView4.setVisibility(View.GONE);
    }
}
