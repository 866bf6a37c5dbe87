/*
 * Draws a row of star images from a star count, a filled count and a half flag. setRating rebuilds
 * the whole row on every call, creating one fixed-size image per position through createStarView
 * and choosing a full, half or grey drawable for each.
 */
package com.lormevan.consumer.bookingconfirmation.fragments.nearby;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.lormevan.consumer.R;

import unnamed.AppUtils2;

/**
 * View that shows a star rating.
 */
public final class StarRatingView extends LinearLayout {

    public int starSize;

    public StarRatingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StarRatingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 12 dp converted to pixels, used as both width and height of every star.
        starSize = AppUtils2.dpToPx(12);
        configureLayout();
    }

    public final AppCompatImageView createStarView(int type, boolean isNotFirst) {
        AppCompatImageView view = new AppCompatImageView(getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        starSize,
                        starSize
        );
        if (isNotFirst) {
            // Gap only between stars, so the first star sits flush at the start of the row.
            layoutParams.leftMargin = AppUtils2.dpToPx(6);
        }
        view.setLayoutParams(layoutParams);
        // 1001 picks the full star and 2002 the half star; any other value, such as the 3003 used
        // by setRating, gives grey.
        view.setImageResource(type == 1001
                ? R.drawable.star_yellow
                : (type == 2002 ? R.drawable.star_yellow_half
                : R.drawable.star_grey));
        return view;
    }

    public final void configureLayout() {
        setLayoutParams(
                new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                )
        );
        setOrientation(HORIZONTAL);
    }

    /**
     * Set star rating.
     */
    public final void setRating(int numStars, int filledStars, boolean isHalfRating) {
        // Zero or a negative count hides the view and leaves any earlier stars in place.
        if (numStars < 1) {
            setVisibility(View.GONE);
            return;
        }

        setVisibility(View.VISIBLE);
        // Clamping means a request like 7 of 5 shows five full stars, or four full and one half
        // when isHalfRating is true; a filled count of zero or less shows all grey.
        if (filledStars > numStars) {
            filledStars = numStars;
        }
        if (getChildCount() > 0) {
            removeAllViews();
        }
        removeAllViews();
        int i = 1;
        if (1 <= numStars) {
            while (true) {
                int star = 3003;
                // Stars below filledStars are full and stars above it are grey. The star at
                // filledStars is half when isHalfRating is true and full otherwise. For example
                // numStars 5, filledStars 3 and isHalfRating true gives full, full, half, grey,
                // grey.
                if (filledStars > i) {
                    star = 1001;
                } else if (filledStars != i) {
                    if (filledStars < i) {
                        star = 3003;
                    }
                } else {
                    star = isHalfRating ? 2002 : 1001;
                }
                // Positions count from 1, and the loop stops after adding position numStars.
                addView(createStarView(star, i != 1));
                if (i == numStars) {
                    break;
                }
                i++;
            }
        }
    }
}
