/*
 * Renders a rating badge from an inflated layout. The constructor runs initViews, so the child
 * references and the star span exist before bindRating is called. bindRating resets visibilities,
 * then picks one of four displays from whether a rating model and a label list are present.
 * getRatingColor maps the rating level to a color for the value or the container sheet.
 */
package com.lormevan.consumer.ui.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.SearchRatingModel;

import java.util.List;

import unnamed.AppUtils2;
import unnamed.DrawableTextSpan;
import unnamed.ResourceUtils;
import unnamed.StringUtils4;

public class SearchRatingView extends LinearLayout {

    public OyoTextView ratingValueView;
    public OyoTextView ratingTextView;
    public OyoTextView ratingCountView;
    public OyoLinearLayout ratingContainer;
    /**
     * Created once in initViews and reused by every bind that draws the star after the value.
     */
    public DrawableTextSpan starIcon;
    public View separatorView;

    public SearchRatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public final void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.search_rating_view, this, true);
        setOrientation(HORIZONTAL);
        ratingValueView = (OyoTextView) findViewById(R.id.rating_value);
        separatorView = findViewById(R.id.rating_separtor);
        ratingContainer = (OyoLinearLayout) findViewById(R.id.container);
        ratingCountView = (OyoTextView) findViewById(R.id.rating_value_count);
        ratingTextView = (OyoTextView) findViewById(R.id.rating_text);
        starIcon = new DrawableTextSpan(1);
        starIcon.configure(getContext().getString(R.string.icon_star_filled),
                ColorStateList.valueOf(ResourceUtils.getColor(R.color.white)), AppUtils2.dpToPx(10.0F), 0,
                AppUtils2.dpToPx(8.0F), AppUtils2.dpToPx(4.0F));
    }

    public void bindRating(SearchRatingModel ratingModel, List<String> stringList) {
        // Visibilities are reset first so leftovers from an earlier bind do not carry over; the
        // count and separator start hidden.
        setVisibility(View.VISIBLE);
        ratingValueView.setVisibility(View.VISIBLE);
        ratingTextView.setVisibility(View.VISIBLE);
        ratingCountView.setVisibility(View.GONE);
        separatorView.setVisibility(View.GONE);
        // Model and label present: the value is shown on a colored sheet next to the first label,
        // with no star or count.
        if (null != ratingModel && !AppUtils2.isNullOrEmptyCollection(stringList)) {
            ratingValueView.setSheetColor(getRatingColor(ratingModel.level));
            ratingValueView.setText(ratingModel.value);
            ratingTextView.setText(stringList.get(0));
        } else if (null != ratingModel && !StringUtils4.isNullOrEmpty(ratingModel.value)) {

            // The trailing space is the slot the star span covers. For value "4.2", length is 3,
            // the text is "4.2 ", and the span covers index 3 to 4, the space.
            String textToSet = ratingModel.value + " ";
            int length = ratingModel.value.length();

            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(textToSet);

            if (!StringUtils4.isNullOrEmpty(ratingModel.count)) {
                ratingCountView.setVisibility(View.VISIBLE);
                separatorView.setVisibility(View.VISIBLE);
                // For count "120" the count view reads "(120)", and the separator is shown with
                // it.
                ratingCountView.setText("(" + ratingModel.count + ")");
            } else {
                ratingCountView.setVisibility(View.GONE);
                separatorView.setVisibility(View.GONE);
            }
            spannableStringBuilder.setSpan(starIcon, length, length + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            ratingValueView.setText(spannableStringBuilder);
            // In this branch the level color goes on the container rather than the value view, and
            // the label is hidden.
            ratingContainer.setSheetColor(getRatingColor(ratingModel.level));
            ratingTextView.setVisibility(View.GONE);
        } else if (!AppUtils2.isNullOrEmptyCollection(stringList)) {
            ratingTextView.setText(stringList.get(0));
            ratingValueView.setVisibility(View.GONE);
        } else {
            ratingValueView.setVisibility(View.GONE);
            ratingTextView.setVisibility(View.GONE);
            // With no rating and no labels the whole view is hidden. Later binds make it
            // visible again.
            setVisibility(View.GONE);
        }
    }

    /**
     * A null or unmatched level falls back to the good color. The match is case-sensitive, so
     * "Excellent" also gets the good color.
     */
    public static int getRatingColor(String level) {
        int color = ResourceUtils.getColor(R.color.rating_good_clr);
        if (level == null) {
            return color;
        }
        switch (level) {
            case "excellent":
                color = ResourceUtils.getColor(R.color.rating_excellent_clr);
                break;
            case "fabulous":
                color = ResourceUtils.getColor(R.color.rating_fabulous_clr);
                break;
            case "verygood":
                color = ResourceUtils.getColor(R.color.rating_verygood_clr);
                break;
            case "good":
                color = ResourceUtils.getColor(R.color.rating_good_clr);
                break;
            case "fair":
                color = ResourceUtils.getColor(R.color.rating_fair_clr);
                break;
        }
        return color;
    }
}
