/*
 * Shows a hotel's user rating in one of two ways: a plain tag text, or a rounded badge with the
 * aggregate value, an optional review count and colours for the rating level. init inflates the
 * layout and gives the badge a transparent rounded background, which updateRating later recolours
 * in place. bindRating and setRatings are fixed-argument entry points into updateRating.
 * setNewColorConfigEnable only changes later updateRating calls.
 */
package com.lormevan.consumer.ui.view;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.UserRating;

import java.util.Locale;

import unnamed.AppUtils2;
import unnamed.DrawableUtils;
import unnamed.ResourceUtils;
import unnamed.StringUtils4;

public class HomeHotelRatingView extends OyoLinearLayout {

    public OyoTextView aggregateText;
    public OyoTextView countText;
    public OyoTextView tagText;
    public SimpleIconView ratingIcon;
    public OyoLinearLayout ratingLayout;
    public Context context;
    public boolean newColorConfigEnabled = false;

    public HomeHotelRatingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeHotelRatingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public final void init(Context context) {
        setOrientation(HORIZONTAL);
        LayoutInflater.from(context).inflate(R.layout.view_homehotellist_rating, this, true);
        this.context = context;
        ratingLayout = (OyoLinearLayout) findViewById(R.id.ll_homehotellist_rating);
        AppUtils2.setBackground(ratingLayout, DrawableUtils.createRoundedDrawable(ContextCompat
                .getColor(context, R.color.transparent), AppUtils2.dpToPx(12f)));
        aggregateText = (OyoTextView) findViewById(R.id.tv_homehotellist_rating_aggregate);
        countText = (OyoTextView) findViewById(R.id.tv_homehotellist_rating_count);
        tagText = (OyoTextView) findViewById(R.id.rating_tag_tv);
        ratingIcon= (SimpleIconView) findViewById(R.id.rating_icon);
    }

    /**
     * True when the rating is non-null and has a tag or an aggregate type. Since && binds tighter
     * than ||, a null rating or one with both fields empty gives false.
     */
    public final boolean hasRatingData(UserRating rating) {
        return !(rating == null || StringUtils4.isNullOrEmpty(rating.tag) && StringUtils4.isNullOrEmpty(rating.aggregateType));

    }

    /**
     * Tag mode hides the badge and drops any click listener, leaving the whole view non-clickable.
     */
    private void setTagText(String tag) {
        tagText.setVisibility(VISIBLE);
        ratingLayout.setVisibility(GONE);
        tagText.setText(tag);
        setOnClickListener(null);
        setClickable(false);
    }

    public final void setCountText(int reviewCount, boolean showReviewCount) {
        // Shows the count after a bar, e.g. "| 42", using the default locale's digit formatting.
        countText.setText(String.format(Locale.getDefault(), "| %d", reviewCount));
        countText.setVisibility(showReviewCount ? VISIBLE : GONE);
    }

    public void bindRating(UserRating rating, boolean showReviewCount) {
        updateRating(rating, showReviewCount, false);
    }

    public void updateRating(UserRating rating, boolean showReviewCount, boolean showNewTag) {
        // Without rating data the view is GONE, unless showNewTag asks for the new_tag_text tag
        // instead.
        if (!hasRatingData(rating)) {
            if (!showNewTag) {
                setVisibility(GONE);
                return;
            }
            setTagText(context.getString(R.string.new_tag_text));
            setVisibility(VISIBLE);
            return;
        }
        setVisibility(VISIBLE);
        // A tag takes priority over the aggregate badge.
        if (!TextUtils.isEmpty(rating.tag)) {
            setTagText(rating.tag);
        } else if (!TextUtils.isEmpty(rating.aggregateType)) {
            ratingLayout.setVisibility(VISIBLE);
            tagText.setVisibility(GONE);
            aggregateText.setText(String.valueOf(rating.value));

            setCountText(rating.count, showReviewCount);
            int[] ratingColors = RatingView.getRatingColors(rating.ratingLevel);
            // The cast needs init's rounded background to be a GradientDrawable; its colour,
            // stroke and corners are changed in place on each bind.
            GradientDrawable drawable = (GradientDrawable) ratingLayout.getBackground().getCurrent();       
            drawable.setColor(ratingColors[0]);
            // New colour config moves the level colour from the fill to the value, count and icon,
            // on a white fill with a 1dp warm grey stroke.
            if (newColorConfigEnabled) {
                aggregateText.setTextColor(ratingColors[0]);
                countText.setTextColor(ratingColors[0]);
                ratingIcon.setIconColor(ratingColors[0]);
                drawable.setColor(Color.WHITE);
                drawable.setStroke(AppUtils2.dpToPx(1), ResourceUtils.getColor(R.color.warm_grey_opacity_20));
            }
            // Sets all eight corner radius values to 7 pixels, overriding whatever radius init's
            // drawable had.
            drawable.setCornerRadii(new float[]{7, 7, 7, 7, 7, 7, 7, 7});
        } else {
            setVisibility(GONE);
        }
    }

    public void setNewColorConfigEnable(boolean newColorConfigEnable) {
        this.newColorConfigEnabled= newColorConfigEnable;
    }

    public void setRatings(UserRating rating) {
        updateRating(rating, true, false);
    }
}
