package com.lormevan.consumer.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * A row of five stars. Tapping a star fills it and the ones before it and tells the listener how many
 * stars are filled; setRating fills them up to a zero-based index without telling anyone.
 */
public class RatingStarLayout extends LinearLayout {

    public static final int STAR_COUNT = 5;

    public interface RatingChangeListener {
        void onRatingChanged(int rating);
    }

    public RatingChangeListener ratingChangeListener;

    public RatingStarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        for (int i = 0; i < STAR_COUNT; i++) {
            final int index = i;
            ImageView star = new ImageView(context);
            star.setImageResource(android.R.drawable.btn_star_big_off);
            star.setOnClickListener(v -> {
                setRating(index);
                if (ratingChangeListener != null) {
                    ratingChangeListener.onRatingChanged(index + 1);
                }
            });
            addView(star, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    public void setOnRatingChangeListener(RatingChangeListener listener) {
        this.ratingChangeListener = listener;
    }

    /** Fills the stars up to and including starIndex; a negative index clears them all. */
    public void setRating(int starIndex) {
        for (int i = 0; i < getChildCount(); i++) {
            ((ImageView) getChildAt(i)).setImageResource(
                    i <= starIndex ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
        }
    }
}
