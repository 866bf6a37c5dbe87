/*
 * Renders a second-style ratings card: a tag chip with its own text and background colors, a
 * subtitle broken onto one word per line, a large title, and the rating breakup laid out in two
 * columns. setData clears both columns before refilling them, so the same view can be rebound
 * without stacking rows. Each breakup entry becomes a ProgressBarV2View placed alternately in the
 * left and right column. When the count is odd, a blank one pads the right column so both columns
 * hold the same number of rows.
 */
package com.lormevan.consumer.hotel_v2.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.hotel_v2.model.RatingBreakupV2Data;
import com.lormevan.consumer.hotel_v2.model.RatingsV2DataObject;

import java.util.List;

import unnamed.CollectionUtils;
import androidx.databinding.DataBindingUtil;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.FontManager;
import kotlin.jvm.internal.Intrinsics;
import unnamed.AppUtils2;
import unnamed.RatingBoxBinding;
import unnamed.ResourceUtils;

/**
 * Custom view for rating detailed view
 */
public final class RatingDetailV2View extends LinearLayout {
    /**
     * Assigned in the three-argument constructor, which every other constructor reaches; setData
     * depends on it being set.
     */
    public RatingBoxBinding binding;

    public RatingDetailV2View(Context context) {
        // Mask 6 sets bits 2 and 4, so attrs becomes null and defStyleAttr 0.
        this(context, null, 0, 6, null);
    }

    public RatingDetailV2View(Context context, AttributeSet attrs) {
        // Mask 4 defaults only defStyleAttr to 0 and keeps the given attrs, the path taken when
        // the view is inflated from XML.
        this(context, attrs, 0, 4, null);
    }

    // Default-argument constructor: bit 2 defaults attrs, bit 4 defaults defStyleAttr.
    public RatingDetailV2View(
            Context context,
            AttributeSet attrs,
            int defStyleAttr,
            int mask,
            DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public RatingDetailV2View(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        ViewDataBinding viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.rating_detail_v2_card_view, this, true);
        Intrinsics.checkNotNullExpressionValue(viewDataBinding, "DataBindingUtil.inflate(\u2026v2_card_view, this, true)");
        RatingBoxBinding widgetBinding = (RatingBoxBinding) viewDataBinding;
        this.binding = widgetBinding;
        // Typefaces are set once here, not in setData, since they do not depend on the data.
        widgetBinding.label2.setTypeface(FontManager.boldTypeface);
        binding.label1.setTypeface(FontManager.regularTypeface);
        binding.label3.setTypeface(FontManager.boldTypeface);
    }

    public final void setData(RatingsV2DataObject ratingsData) {
        Intrinsics.checkNotNullParameter(ratingsData, "ratingsData");
        TextView textView = this.binding.label2;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.label2");
        textView.setText(ratingsData.getTag());
        // When a color string is not usable, the text falls back to white and the background to
        // the rating color, so the tag stays readable on its chip.
        binding.label2.setTextColor(AppUtils2.parseColorOrDefault(ratingsData.getTagTxtColor(), ResourceUtils.getColor(R.color.white)));
        binding.label2.setBackgroundColor(AppUtils2.parseColorOrDefault(ratingsData.getTagBgColor(), ResourceUtils.getColor(R.color.rating_verygood_clr)));
        TextView textView2 = this.binding.label1;
        Intrinsics.checkNotNullExpressionValue(textView2, "binding.label1");
        String subtitle = ratingsData.getSubtitle();
        // Each space becomes a line break, so a subtitle such as "4.2k ratings" shows on two
        // lines; a null subtitle clears the text.
        textView2.setText(subtitle != null ? subtitle.replace(" ", "\n") : null);
        TextView textView3 = this.binding.label3;
        Intrinsics.checkNotNullExpressionValue(textView3, "binding.label3");
        textView3.setText(ratingsData.getTitle());
        // Clearing both columns first makes setData repeatable; without it a second call would
        // append another full set of rows.
        binding.row2.removeAllViews();
        binding.row3.removeAllViews();
        List<RatingBreakupV2Data> ratingBreakup = ratingsData.getRatingBreakup();
        if (ratingBreakup == null) {
            // A null breakup list is treated as empty, which leaves both columns empty and adds no
            // padding row.
            ratingBreakup = CollectionUtils.emptyList();
        }
        // Entries alternate between the left and right columns.
        boolean leftNext = true;
        for (RatingBreakupV2Data it : ratingBreakup) {
            Context context = getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            // Created in code with mask 6, so it has no attributes and style 0; the -1/-2 params
            // give full width and content height.
            ProgressBarV2View progressBarV2View = new ProgressBarV2View(context, null, 0);
            progressBarV2View.setLayoutParams(new FrameLayout.LayoutParams(-1, -2));
            progressBarV2View.setData(it);
            if (!leftNext) {
                binding.row3.addView(progressBarV2View);
                leftNext = true;
            } else {
                binding.row2.addView(progressBarV2View);
                leftNext = false;
            }
        }
        // Pad the right column with an empty entry when the count is odd.
        if (!leftNext) {
            Context context = getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            ProgressBarV2View paddingView = new ProgressBarV2View(context, null, 0);
            paddingView.setLayoutParams(new FrameLayout.LayoutParams(-1, -2));
            // The blank row never receives setData; it only fills the empty slot.
            binding.row3.addView(paddingView);
        }
    }
}
