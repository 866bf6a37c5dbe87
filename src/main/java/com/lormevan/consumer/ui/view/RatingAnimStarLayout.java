/*
 * Horizontal row of five Lottie star views that shows and sets a rating from 0 to 5. The
 * constructor inflates the stars, sizes them from styled attributes and makes each one set the
 * rating to its position plus one. setRating switches each star between full and blank images and
 * may tell the OnRatingChangeListener. setStarAnimation plays an animation on the star that
 * matches the current rating, so it should follow setRating. The static WithDefaults helpers take
 * a bit mask that overrides one argument.
 */
package com.lormevan.consumer.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.lormevan.consumer.R;

import java.util.ArrayList;

import unnamed.AppUtils;
import unnamed.CollectionUtils3;
import unnamed.StringHelper;

/**
 * A {@link android.widget.LinearLayout} background with star rating helper methods.
 */
public final class RatingAnimStarLayout extends LinearLayout {

    public static final Companion Companion = new Companion();

    public static final class Companion {
    }

    /**
     * The constructor fills this in index order, so stars.get(i) is the i-th star from the left.
     */
    public ArrayList<LottieAnimationView> stars;

    public int starSize;

    public int starMargin;

    /**
     * Number of filled stars, from 0 to 5, kept by setRating; 0 means none are filled.
     */
    public int rating;

    public OnRatingChangeListener ratingChangeListener;

    /**
     * Bundled animations in rating order; setStarAnimation reads index rating - 1, and only after
     * it has found a star at that index.
     */
    public static final int[] starAnimations = {R.raw.star_1, R.raw.star_2, R.raw.star_3, R.raw.star_4, R.raw.star_5};

    /**
     * Apis to get rating changed when defined.
     */
    public static interface OnRatingChangeListener {
        void onRatingChanged(int rating);
    }

    public final void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.ratingChangeListener = listener;
    }

    /**
     * Animates the star at the current rating.
     * May pass a specific animation.
     *
     * @param animationUrl the animation url or path
     *                     if null, the bundled default animation for the rating is used.
     */
    public final void setStarAnimation(String animationUrl) {
        // The star for rating r is at index r - 1. If the lookup gives null, nothing is animated.
        LottieAnimationView star = CollectionUtils3.getOrNull(this.stars, this.rating - 1);
        if (star != null) {
            String url = StringHelper.nullIfBlank(animationUrl);
            // result only records whether a URL was used; null means the bundled animation is used
            // instead.
            kotlin.Unit result;
            if (url == null) {
                result = null;
            } else {
                star.setAnimationFromUrl(url);
                result = kotlin.Unit.INSTANCE;
            }
            if (result == null) {
                star.setAnimation(starAnimations[this.rating - 1]);
            }
            star.playAnimation();
        }

    }

    /**
     * Bit 1 of mask discards animation, so the bundled animation is used. marker is ignored.
     */
    public static void setStarAnimationWithDefaults(RatingAnimStarLayout ratingAnimStarLayout, String animation, int mask, Object marker) {
        if ((mask & 1) != 0) {
            animation = null;
        }
        ratingAnimStarLayout.setStarAnimation(animation);
    }

    /**
     * Sets the {@link RatingAnimStarLayout} rating
     *
     * @param rating to set. should be within [0-5]
     * @param notify if sets notifies the {@link RatingAnimStarLayout.OnRatingChangeListener}
     */
    public final void setRating(int rating, boolean notify) {
        // Values outside 0 to 5 are dropped without changing the stars or notifying the listener.
        if (!(rating < 6 && rating >= 0)) {
            return;
        }
        this.rating = rating;
        int i = 0;
        // Stars before the rating show full and the rest show blank, e.g. rating 3 fills indexes 0
        // to 2 and blanks 3 and 4.
        while (i < rating) {
            LottieAnimationView star = CollectionUtils3.getOrNull(this.stars, i);
            if (star != null) {
                star.setImageResource(R.drawable.ic_star_full);
            }
            i++;
        }
        for (int index = rating; index < 5; index++) {
            LottieAnimationView star = CollectionUtils3.getOrNull(this.stars, index);
            if (star != null) {
                star.setImageResource(R.drawable.ic_star_blank);
            }
        }
        if (notify) {
            OnRatingChangeListener onRatingChangeListener = this.ratingChangeListener;
            if (onRatingChangeListener != null) {
                onRatingChangeListener.onRatingChanged(rating);
            }
        }
    }

    /**
     * Bit 2 of defaultValue forces notify to true. marker is ignored.
     */
    public static void setRatingWithDefaults(RatingAnimStarLayout ratingAnimStarLayout, int rating, boolean notify, int defaultValue, Object marker) {
        if ((defaultValue & 2) != 0) {
            notify = true;
        }
        ratingAnimStarLayout.setRating(rating, notify);
    }

    public static final void onStarClick(RatingAnimStarLayout ratingAnimStarLayout, int index, View view) {
        // Passing 2 forces notify, so a tap always reaches the listener. Tapping the star at index
        // 2 sets rating 3.
        setRatingWithDefaults(ratingAnimStarLayout, index + 1, false, 2, null);
    }


    public RatingAnimStarLayout(final Context context, final AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.stars = new ArrayList<>();
        this.starSize = AppUtils.dpToPx(56.0f);
        TypedArray typedArrayObtainStyledAttributes = context == null ? null : context.obtainStyledAttributes(attributeSet, R.styleable.RatingAnimStarLayout);
        if (typedArrayObtainStyledAttributes != null) {
            try {
                // Styled attribute 1 is the star size, defaulting to 56dp, and attribute 0 is the
                // horizontal margin, defaulting to 0.
                this.starSize = typedArrayObtainStyledAttributes.getDimensionPixelSize(1, AppUtils.dpToPx(56.0f));
                this.starMargin = typedArrayObtainStyledAttributes.getDimensionPixelSize(0, 0);
            } finally {
                typedArrayObtainStyledAttributes.recycle();
            }
        }
        setOrientation(0);
        // Clears any existing children, so the stars list and the child views match one to one.
        removeAllViews();

        int index = 0;
        while (index < 5) {
            int next = index + 1;
            View viewInflate = LayoutInflater.from(context).inflate(R.layout.item_rating_star, this, false);
            LottieAnimationView lottieAnimationView = viewInflate instanceof LottieAnimationView ? (LottieAnimationView) viewInflate : null;
            if (lottieAnimationView != null) {
                RatingAnimStarLayout ratingAnimStarLayout = this;
                // Each click listener captures its own copy of the index, because the loop
                // variable keeps changing.
                int starIndex = index;
                lottieAnimationView.setOnClickListener(view -> onStarClick(ratingAnimStarLayout, starIndex, view));
            }
            if (lottieAnimationView != null) {
                // A repeat count of -1 makes a played animation loop without end.
                lottieAnimationView.setRepeatCount(-1);
            }
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(this.starSize, this.starSize);

            if (this.starMargin > 0) {
                // The margin is applied on both sides, so neighbouring stars end up 2 × starMargin
                // apart, e.g. a margin of 8px gives a 16px gap.
                layoutParams.setMargins(this.starMargin, 0, this.starMargin, 0);
            }
            if (lottieAnimationView != null) {
                lottieAnimationView.setLayoutParams(layoutParams);
            }
            addView(lottieAnimationView);
            this.stars.add(lottieAnimationView);
            index = next;
        }
        // Starts with every star blank. The notify flag is forced, but no listener can be set yet
        // during construction, so no callback runs.
        setRatingWithDefaults(this, 0, false, 2, null);
    }

    public RatingAnimStarLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

}
