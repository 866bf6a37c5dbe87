/*
 * An overlay panel for choosing one of five sort orders. Each option row is set up from the
 * inflated layout with an icon, a label and this view as its click listener. A click maps the row
 * id to an integer sort code, stores it in appliedSort, tells the SortClickListener and restyles
 * the rows so only the chosen one has a primary-coloured border. setExpanded shows or hides the
 * panel with a fade and a reveal animation anchored on the caller's button bounds. The
 * setVisibility override keeps the expanded flag in step with what is shown.
 */
package com.lormevan.consumer.ui.custom;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.IconView;
import com.lormevan.consumer.ui.view.OyoLinearLayout;

import unnamed.ViewAnimator;
import androidx.core.content.ContextCompat;

public class SortOptionsLayout extends FrameLayout implements View.OnClickListener {

    public View overlay;
    public ViewGroup optionsContainer;
    public OyoLinearLayout popularityLayout;
    public OyoLinearLayout guestRatingLayout;
    public OyoLinearLayout lowToHighLayout;
    public OyoLinearLayout highToLowLayout;
    public OyoLinearLayout distanceLayout;
    public boolean expanded;

    /* Currently applied sort */
    public int appliedSort = -1;

    public SortClickListener sortClickListener;
    public SortOptionsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public final void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.plugin_sorter_selection, this, true);

        // setup views
        popularityLayout = setupSortOption(R.id.popularitySortLayout, R.string.icon_popularity,
                R.string.sort_popularity_txt);
        guestRatingLayout = setupSortOption(R.id.guestRatingSortLayout,
                R.string.icon_guest_ratings, R.string.sort_ratings_txt);
        lowToHighLayout = setupSortOption(R.id.lowToHighSortLayout, R.string.icon_sort_asc,
                R.string.sort_low_to_high_txt);
        highToLowLayout = setupSortOption(R.id.highToLowSortLayout, R.string.icon_sor_desc,
                R.string.sort_high_to_low_txt);
        distanceLayout = setupSortOption(R.id.distanceSortLayout, R.string.icon_location,
                R.string.sort_distance_txt);

        overlay = findViewById(R.id.overlay);
        optionsContainer = (ViewGroup) findViewById(R.id.options_container);

        // Starts from the visibility the view was created with.
        expanded = getVisibility() == View.VISIBLE;
    }

    public final OyoLinearLayout setupSortOption(int id, int iconResId, int stringResId) {
        // Each option row must contain sort_option_item_icon and sort_option_item_text children.
        // The icon view takes a string resource for its glyph.
        OyoLinearLayout linearLayout = (OyoLinearLayout) findViewById(id);
        ((IconView) linearLayout.findViewById(R.id.sort_option_item_icon)).setText(iconResId);
        ((TextView) linearLayout.findViewById(R.id.sort_option_item_text)).setText(stringResId);
        linearLayout.setOnClickListener(this);
        return linearLayout;
    }

    public boolean isCollapsed() {
        return !expanded;
    }

    public void updateSelection() {
        // One row is styled as selected when appliedSort holds one of the five codes. Any other
        // value leaves all five unselected.
        styleOption(popularityLayout, appliedSort == -1);
        styleOption(guestRatingLayout, appliedSort == 3);
        styleOption(lowToHighLayout, appliedSort == 0);
        styleOption(highToLowLayout, appliedSort == 1);
        styleOption(distanceLayout, appliedSort == 2);
    }

    public void setExpanded(boolean expand, Rect buttonBounds, boolean showDistanceText,
                            boolean showGuestRating) {
        // A call asking for the current state does nothing, so running animations are not
        // restarted.
        if (expand == expanded) return;
        expanded = expand;
        if (buttonBounds == null) {
            // A missing anchor is replaced by an empty rect at the origin, so the reveal still has
            // bounds.
            buttonBounds = new Rect(0, 0, 0, 0);
        }

        if (expand) {
            // The optional rows are shown or hidden before the panel appears, so the reveal
            // animates the final set of options.
            setGuestRatingVisible(showGuestRating);
            setDistanceVisible(showDistanceText);
            setVisibility(VISIBLE);
            ViewAnimator.fadeIn(this, null, 0.01f);
            ViewAnimator.animateReveal(optionsContainer,
                    buttonBounds, Gravity.BOTTOM, 300, false);
        } else {
            // Collapsing runs the same 300ms reveal with its last flag set to true and fades the
            // whole layout out over the same duration. expanded is already false before either
            // animation starts.
            ViewAnimator.animateReveal(optionsContainer,
                    buttonBounds, Gravity.BOTTOM, 300, true);
            ViewAnimator.fadeOut(this, 300);
        }



    }

    public void setGuestRatingVisible(boolean visible) {
        guestRatingLayout.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setDistanceVisible(boolean visible) {
        distanceLayout.setVisibility(visible ? VISIBLE : GONE);
    }

    public final void styleOption(OyoLinearLayout layout, boolean selected) {
        layout.getViewDecoration().setBorderColor(
                ContextCompat.getColor(getContext(),
                        selected ? R.color.colorPrimary : R.color.white));
        layout.setSelected(selected);
    }

    @Override
    public void onClick(View v) {
        // Clicks on ids not listed here are ignored.
        switch (v.getId()) {
            case R.id.distanceSortLayout:
                applySort(2);
                break;
            case R.id.highToLowSortLayout:
                applySort(1);
                break;
            case R.id.lowToHighSortLayout:
                applySort(0);
                break;
            case R.id.guestRatingSortLayout:
                applySort(3);
                break;
            case R.id.popularitySortLayout:
                applySort(-1);
                break;
        }
    }

    public void applySort(int sortType) {
        // Choosing the sort that is already applied is ignored, so the listener is not told again.
        if (appliedSort == sortType) return;
        appliedSort = sortType;

        if (sortClickListener != null) {
            sortClickListener.onSortSelected(sortType);
        }

        updateSelection();
    }

    /**
     * Unlike applySort, this skips the listener and the duplicate check, so it restores a sort
     * chosen elsewhere and always restyles.
     */
    public void setAppliedSort(int appliedSort) {
        this.appliedSort = appliedSort;
        updateSelection();
    }

    public void setSortingViewClickListener(SortClickListener sortClickListener) {
        this.sortClickListener = sortClickListener;
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Every visibility change, including those made by setExpanded, resets expanded so
        // isCollapsed matches what is shown.
        expanded = getVisibility() == VISIBLE;
    }

    public interface SortClickListener {
        void onSortSelected(int sortType);
    }
}
