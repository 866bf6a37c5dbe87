/*
 * Renders a ratings card with an optional tag, subtitle and verified label, a rating badge, and a
 * detail area below them. setData shows each optional text only when its value is present. It
 * hands the title, or the symbol when there is no title, to RatingView in its large style, then
 * fills the detail area. The detail area holds either one centered bold text when detailed text is
 * given, or one ProgressBarView row per breakup entry, never both. It is cleared first, so
 * rebinding replaces the previous content.
 */
package com.lormevan.consumer.hotel_v2.view.custom;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.hotel_v2.model.RatingBreakupData;
import com.lormevan.consumer.hotel_v2.model.RatingsDataObject;
import com.lormevan.consumer.hotel_v2.model.rating_review.VerifiedTagObject;
import com.lormevan.consumer.ui.view.OyoTextView;

import java.util.List;

import unnamed.CollectionUtils;
import androidx.databinding.DataBindingUtil;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.FontManager;
import kotlin.jvm.internal.Intrinsics;
import unnamed.HotelRatingBinding;
import unnamed.AppUtils2;
import unnamed.ViewUtils;

/**
 * Custom view for rating detailed view
 */
public final class RatingDetailView extends LinearLayout {
    /**
     * Set in the three-argument constructor before any typeface or data is applied.
     */
    public HotelRatingBinding binding;

    public RatingDetailView(Context context) {
        // Mask 6 defaults both attrs (to null) and defStyleAttr (to 0).
        this(context, null, 0, 6, null);
    }

    public RatingDetailView(Context context, AttributeSet attrs) {
        // Mask 4 keeps the given attrs and defaults only defStyleAttr to 0.
        this(context, attrs, 0, 4, null);
    }

    // Default-argument constructor: bit 2 defaults attrs, bit 4 defaults defStyleAttr.
    public RatingDetailView(
            Context context,
            AttributeSet attrs,
            int defStyleAttr,
            int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public RatingDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        ViewDataBinding viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.rating_detail_card_view, this, true);
        Intrinsics.checkNotNullExpressionValue(viewDataBinding, "DataBindingUtil.inflate(\u2026il_card_view, this, true)");
        HotelRatingBinding ratingDetailCardViewBinding = (HotelRatingBinding) viewDataBinding;
        this.binding = ratingDetailCardViewBinding;
        TextView textView = ratingDetailCardViewBinding.subtitleView;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.ratingTagTv");
        textView.setTypeface(FontManager.boldTypeface);
        TextView textView2 = this.binding.titleView;
        Intrinsics.checkNotNullExpressionValue(textView2, "binding.ratingCountTv");
        textView2.setTypeface(FontManager.regularTypeface);
        // The verified label is an OyoTextView, so it gets its default typeface through its own
        // method rather than from FontManager.
        this.binding.priceView.applyDecoration();
    }

    public final void setData(RatingsDataObject ratingsData) {
        Intrinsics.checkNotNullParameter(ratingsData, "ratingsData");
        TextView tagText = this.binding.subtitleView;
        String tag = ratingsData.getTag();
        // Each optional field follows the same rule: null hides the view and any other value shows
        // it with that text. The hide step matters because an earlier setData may have shown the
        // view.
        if (tag != null) {
            ViewUtils.setVisible(tagText, true);
            tagText.setText(tag);
        } else {
            ViewUtils.setVisible(tagText, false);
        }
        TextView subtitleText = this.binding.titleView;
        String subtitle = ratingsData.getSubtitle();
        if (subtitle != null) {
            ViewUtils.setVisible(subtitleText, true);
            subtitleText.setText(subtitle);
        } else {
            ViewUtils.setVisible(subtitleText, false);
        }
        OyoTextView verifiedText = this.binding.priceView;
        VerifiedTagObject verifiedTagObject = ratingsData.getVerifiedTagObject();
        if (verifiedTagObject != null) {
            ViewUtils.setVisible(verifiedText, true);
            verifiedText.setText(verifiedTagObject.getTitle());
            // The title color falls back to the verified-stays color resource when the given color
            // is not usable.
            verifiedText.setTextColor(AppUtils2.parseColorOrDefault(verifiedTagObject.getTitleColor(), AppUtils2.getCompatColor(getContext(), R.color.review_verified_stays_text_color)));
        } else {
            ViewUtils.setVisible(verifiedText, false);
        }
        RatingView ratingView = this.binding.ratingView;
        String title = ratingsData.getTitle();
        // The title wins over the symbol; if both are null, RatingView hides its badge. Passing
        // true selects the large badge style.
        ratingView.setContent(title == null ? ratingsData.getSymbol() : title, ratingsData.getBgColor(), true);
        // Cleared before either branch, so both the text path and the row path start from an empty
        // container.
        binding.ratingContainer.removeAllViews();
        String detailedText = ratingsData.getDetailedText();
        // Detailed text takes priority: the early return means the breakup list is ignored
        // whenever detailed text is present.
        if (detailedText != null) {
            OyoTextView textView = new OyoTextView(getContext());
            textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            textView.setText(detailedText);
            // setTextAlignment exists only from API 17; on older devices the text keeps its
            // default alignment.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }
            textView.setTextColor(AppUtils2.getCompatColor(getContext(), R.color.text_lighter_2));
            // Applied on the current typeface.
            textView.setTypeface(null, Typeface.BOLD);
            binding.ratingContainer.addView(textView);
            return;
        }
        List<RatingBreakupData> ratingBreakup = ratingsData.getRatingBreakup();
        if (ratingBreakup == null) {
            // A null breakup list yields no rows and leaves the container empty.
            ratingBreakup = CollectionUtils.emptyList();
        }
        for (RatingBreakupData it : ratingBreakup) {
            Context context = getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            // Mask 6 gives null attrs and style 0. Each row is full width and as tall as its
            // content, and rows stack in list order.
            ProgressBarView progressBarView = new ProgressBarView(context, null, 0, 6, null);
            progressBarView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            progressBarView.setData(it);
            binding.ratingContainer.addView(progressBarView);
        }
    }
}
