/*
 * Shows a user rating as a score line and a sub-text line, using a layout inflated into this frame
 * when the view is built. All three constructors chain down to the three-argument one, so the
 * layout is inflated and the child views are looked up once, whichever constructor the layout
 * system calls. setData relies on those child references being set first, then switches between
 * the filled state and the hidden zero-score state.
 */
package com.symerel.consumer.ui.view;

import com.lormevan.consumer.ui.view.OyoFrameLayout;
import com.lormevan.consumer.ui.view.OyoTextView;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.lormevan.hotel.bizlibrary.R;
import com.lormevan.consumer.api.model.UserRating;

import unnamed.ResourceUtils;

public class RatingView extends OyoFrameLayout {

    private View dataContainer;
    private OyoTextView ratingTextView;
    private OyoTextView subTextView;

    public RatingView(Context context) {
        this(context, null);
    }

    public RatingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        // Passing true attaches the inflated children directly under this view, so the
        // findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.rating_count_view, this, true);
        ratingTextView = (OyoTextView) findViewById(R.id.china_rating);
        subTextView = (OyoTextView) findViewById(R.id.rating_aggregate_sub_tv);
        dataContainer = findViewById(R.id.rating_data_container);
    }

    /**
     * userRating must not be null. With an empty aggregateType, the whole view turns INVISIBLE,
     * keeping its space. A non-empty aggregateType makes it visible again.
     */
    public void setData(UserRating userRating) {
        if (!TextUtils.isEmpty(userRating.aggregateType)) {
            setVisibility(VISIBLE);
            ratingTextView.setVisibility(View.VISIBLE);
            subTextView.setVisibility(View.VISIBLE);
            dataContainer.setVisibility(View.VISIBLE);
            // The text is the rating value's string form followed by the score suffix string.
            ratingTextView.setText(String.valueOf(userRating.value) + ResourceUtils.getString(R.string.score));
            subTextView.setText(userRating.subText);
        } else {
            // Child views are still made visible here, so a later non-empty call only needs to
            // show the parent view.
            ratingTextView.setVisibility(View.VISIBLE);
            subTextView.setVisibility(View.VISIBLE);
            dataContainer.setVisibility(View.VISIBLE);
            // The score is reset to 0.0 and the sub-text is cleared, so the hidden view no longer
            // holds the previous rating.
            ratingTextView.setText(0.0 + ResourceUtils.getString(R.string.score));
            subTextView.setText("");
            setVisibility(INVISIBLE);
        }
    }
}
