/*
 * Shows a deal banner made of a title, a subtitle holding a formatted time, and an optional
 * gradient background. The constructor inflates the layout through data binding and attaches it to
 * this view, fixing full width, horizontal layout and centred vertical gravity. bindData fills or
 * hides the banner, and setDealTimerText updates the subtitle. The CountDownTimer is only stored
 * and exposed through its getter and setter; nothing in the class starts or cancels it.
 */
package com.lormevan.consumer.search.results.listing.v2.views;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.home.v2.model.GradientData;
import com.lormevan.consumer.ui.view.OyoLinearLayout;

import unnamed.AppUtils;
import androidx.databinding.DataBindingUtil;
import unnamed.DateUtils;
import unnamed.EmptyStateBinding;
import unnamed.FontManager;
import unnamed.GradientDrawableUtils;
import unnamed.MysteryDealData;

/**
 * Template class for Mystery Deal
 */

public final class MysteryDealView extends OyoLinearLayout {

    public final EmptyStateBinding getBinding() {
        return binding;
    }

    public final EmptyStateBinding binding;

    public CountDownTimer countDownTimer;

    public MysteryDealView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MysteryDealView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with attachToRoot true adds the layout as a child of this view, so no separate
        // addView is needed.
        ViewDataBinding b = DataBindingUtil.inflate(LayoutInflater.from(context),
                                                             R.layout.mystery_deal_listing,
                                                             this,
                                                             true);
        this.binding = (EmptyStateBinding) b;
        setGravity(Gravity.CENTER_VERTICAL);
        setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                                      ViewGroup.LayoutParams.WRAP_CONTENT));
        setOrientation(HORIZONTAL);
        // The regular typeface is applied once at construction, not on each bind.
        binding.titleText.setTypeface(FontManager.regularTypeface);
    }

    public final CountDownTimer getMCountDownTimer() {
        return countDownTimer;
    }

    public final void setMCountDownTimer(CountDownTimer timer) {
        countDownTimer = timer;
    }

    public final void bindData(MysteryDealData metaData) {
        // A null model hides the whole banner and leaves the previous title and background in
        // place.
        if (metaData == null) {
            setVisibility(GONE);
            return;
        } else {
            setVisibility(VISIBLE);
        }
        final EmptyStateBinding viewBinding = this.binding;
        viewBinding.titleText.setText(metaData.getTitle());

        GradientData gradientData = metaData.getGradientData();
        // Without gradient data the background is left as it was, which may be a gradient from an
        // earlier bind.
        if (gradientData != null) {
            // The same 2dp value, converted to pixels, is passed for all four trailing drawable
            // arguments.
            int defaultRad = AppUtils.dpToPx(2.0f);
            GradientDrawable gradientDrawable =
                    GradientDrawableUtils.createGradientDrawable(new int[]{gradientData.getStartColor(), gradientData.getEndColor()},
                                                                  GradientDrawable.Orientation.LEFT_RIGHT,
                                                                  defaultRad,
                                                                  defaultRad,
                                                                  defaultRad,
                                                                  defaultRad);
            AppUtils.setViewBackground(binding.container, gradientDrawable);
        }
    }

    /**
     * Function to update time
     *
     * @param t Time
     */
    public final void setDealTimerText(final long t) {
        // Only the subtitle changes, so this can be called repeatedly without rebinding the rest.
        String ss = DateUtils.formatTimer(t);
        this.binding.subtitleText.setText(ss);
    }
}
