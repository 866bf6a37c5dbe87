package com.lormevan.consumer.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lormevan.consumer.api.model.RatingInfo;
import com.lormevan.consumer.api.model.UserRating;

/**
 * The social line under a hotel's rating: a dot, then how many people of which kind rated it,
 * as the rating's info gives them ("3 friends"). A tap goes to the given click listener.
 */
public class RatingSocialInfoView extends LinearLayout {

    private final TextView dotView;
    private final TextView textView;

    public RatingSocialInfoView(Context context) {
        this(context, null);
    }

    public RatingSocialInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        dotView = new TextView(context);
        dotView.setText("\u2022");
        dotView.setPadding(0, 0, Math.round(4 * getResources().getDisplayMetrics().density), 0);
        textView = new TextView(context);
        addView(dotView);
        addView(textView);
    }

    /** A rating without social data shows an empty line. */
    public void bindRating(UserRating rating, OnClickListener clickListener) {
        RatingInfo.Data data = rating == null || rating.ratingInfo == null ? null : rating.ratingInfo.data;
        textView.setText(data == null || data.type == null ? null : data.count + " " + data.type);
        setOnClickListener(clickListener);
    }

    public void setTextColor(int color) {
        textView.setTextColor(color);
    }

    public void setDotColor(int color) {
        dotView.setTextColor(color);
    }
}
