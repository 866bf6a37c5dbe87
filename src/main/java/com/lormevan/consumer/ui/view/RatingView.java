package com.lormevan.consumer.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.UserRating;

import unnamed.ResourceUtils;

/**
 * A hotel's rating badge: the aggregate value on the colour of its rating level, then the review
 * count. A tap goes to the given click listener.
 */
public class RatingView extends LinearLayout {

    private final TextView valueView;
    private final TextView countView;
    private boolean showCount = true;
    private int countColor;

    public RatingView(Context context) {
        this(context, null);
    }

    public RatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = Math.round(4 * getResources().getDisplayMetrics().density);
        valueView = new TextView(context);
        valueView.setTextColor(Color.WHITE);
        valueView.setPadding(padding, 0, padding, 0);
        countView = new TextView(context);
        countView.setPadding(padding, 0, 0, 0);
        addView(valueView);
        addView(countView);
    }

    /** The level's colour and a light shade of it for backgrounds behind that colour. */
    public static int[] getRatingColors(String ratingLevel) {
        int color = ResourceUtils.getColor(getLevelColorRes(ratingLevel));
        return new int[]{color, ColorUtils.setAlphaComponent(color, 0x33)};
    }

    private static int getLevelColorRes(String ratingLevel) {
        if (UserRating.RATING_LEVEL_EXCELLENT.equals(ratingLevel)) {
            return R.color.rating_excellent_clr;
        } else if (UserRating.RATING_LEVEL_FABULOUS.equals(ratingLevel)) {
            return R.color.rating_fabulous_clr;
        } else if (UserRating.RATING_LEVEL_VERY_GOOD.equals(ratingLevel)) {
            return R.color.rating_verygood_clr;
        } else if (UserRating.RATING_LEVEL_GOOD.equals(ratingLevel)) {
            return R.color.rating_good_clr;
        }
        return R.color.rating_fair_clr;
    }

    public void bindRating(UserRating rating, OnClickListener clickListener) {
        int[] colors = getRatingColors(rating.ratingLevel);
        valueView.setText(String.valueOf(rating.value));
        valueView.setBackgroundColor(colors[0]);
        countView.setText(showCount && rating.count > 0 ? "(" + rating.count + ")" : null);
        countView.setTextColor(countColor != 0 ? countColor : colors[0]);
        setOnClickListener(clickListener);
    }

    /** A count colour of 0 keeps the rating level's colour. */
    public void applyTheme(boolean showCount, int backgroundColor, int countColor) {
        this.showCount = showCount;
        this.countColor = countColor;
        setBackgroundColor(backgroundColor);
    }
}
