/*
 * Draws one quick filter chip: the filter text plus an icon picked by filter id, in either a
 * selected look (a gradient background with white text) or an unselected look (a rounded default
 * background with black text). setData binds the item, the click listener and the tracker. onClick
 * toggles the item, sends an analytics event, then tells the selection listener and finally the
 * click listener. The selected state lives on the QuickFilterItem itself, so the chip writes its
 * flag back into that shared item.
 */
package com.lormevan.consumer.search.views.quickfilter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.lormevan.consumer.R;
import com.lormevan.consumer.search.views.quickfilter.model.QuickFilterItem;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoTextView;

import unnamed.AppUtils;
import unnamed.DrawableUtils;
import unnamed.HotelGaTracking;
import unnamed.ListingMrcTracker;
import unnamed.ResourceUtils;
import unnamed.StringUtils;

public class QuickFilterItemView extends OyoLinearLayout implements View.OnClickListener {

    public QuickFilterItem filterItem;
    public QuickFilterItemView.FilterClickListener filterClickListener;
    public SelectionTrackerListener selectionTrackerListener;
    public ImageView iconView;
    public OyoTextView textView;
    public ListingMrcTracker tracker;
    /**
     * Captured from the inflated icon so that updateIcon can restore it after id 1012 has replaced
     * it with 20dp params.
     */
    private ViewGroup.LayoutParams defaultIconParams;

    public QuickFilterItemView(Context context) {
        this(context, null);
    }

    public QuickFilterItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QuickFilterItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.quick_filter_item_view, this, true);
        // 8dp on the left and right and 4dp on the top and bottom, converted to pixels.
        setPadding(AppUtils.dpToPx(8), AppUtils.dpToPx(4), AppUtils.dpToPx(8), AppUtils.dpToPx(4));
        iconView = findViewById(R.id.iv_sfiv_icon);
        defaultIconParams = iconView.getLayoutParams();
        textView = findViewById(R.id.tv_sfiv_text);
        // The whole chip is the click target, and the view acts as its own listener.
        setOnClickListener(this);
    }

    public final void applyDefaultBackground() {
        // The unselected look is a rounded drawable built from white, a 1dp measure, the
        // line_middle colour and a 26dp measure; the selected gradient uses the same 26dp.
        setBackground(DrawableUtils.createRoundedDrawable(ResourceUtils.getColor(R.color.white),
                AppUtils.dpToPx(1),
                ResourceUtils.getColor(R.color.line_middle),
                AppUtils.dpToPx(26)));
    }

    /**
     * Empty filter text clears the label, so a recycled chip does not show the previous item's
     * label.
     */
    public final void bindFilterText() {
        if (!StringUtils.isEmpty(filterItem.getFilterText())) {
            textView.setText(filterItem.getFilterText());
        } else {
            textView.setText("");
        }
        // Both states are applied with trackEvent false, so a bind repaints the chip without
        // sending analytics; only taps send events.
        if (filterItem.isSelected()) {
            setSelectedState(false);
        } else {
            setDeactivatedState(false);
        }
    }

    private void setSelectedState(boolean trackEvent) {
        setBackground(
                DrawableUtils.createGradientDrawable(
                        new int[]{
                                ResourceUtils.getColor(getContext(), R.color.flagship_mid_light),
                                ResourceUtils.getColor(getContext(), R.color.filter_primary_color)
                        },
                        GradientDrawable.Orientation.LEFT_RIGHT,
                        AppUtils.dpToPx(26)));
        textView.setTextColor(ResourceUtils.getColor(getContext(), R.color.white));
        // Writing the flag into the shared item means the next bind of this item draws it as
        // selected again.
        filterItem.setSelected(true);
        if (trackEvent) {
            // Uses the tracker created in setData, so setData must run before a tap reaches this
            // point.
            tracker.trackFilterSelected(filterItem.getFilterText());
        }
        // Called after the flag is written, so it reads the new state.
        updateIcon(filterItem.getFilterId(), filterItem.isSelected());
    }

    private void setDeactivatedState(boolean trackEvent) {
        applyDefaultBackground();
        textView.setTextColor(ResourceUtils.getColor(getContext(), R.color.black));
        filterItem.setSelected(false);
        if (trackEvent) {
            tracker.trackFilterDeselected(filterItem.getFilterText());
        }
        updateIcon(filterItem.getFilterId(), filterItem.isSelected());
    }

    // Picks the icon for the filter id in its selected or unselected form
    public final void updateIcon(int filterId, boolean selected) {
        Context context = getContext();
        // Restoring the captured params first means a recycled chip last bound to 1012 loses its
        // 20dp size. The switch has no default branch, so an id that is not listed keeps whatever
        // drawable the icon already had.
        iconView.setLayoutParams(defaultIconParams);
        switch (filterId) {
            case 1012:
                // Only this id resizes the icon, to 20dp square and centered; other ids get the
                // inflated params back above.
                LinearLayoutCompat.LayoutParams params =
                        new LinearLayoutCompat.LayoutParams(AppUtils.dpToPx(20), AppUtils.dpToPx(20));
                params.gravity = Gravity.CENTER;
                iconView.setLayoutParams(params);
                if (!selected) {
                    iconView.setImageDrawable(ResourceUtils.getDrawable(context, R.drawable.ic_quickfilter_lowprice));
                } else {
                    iconView.setImageDrawable(ResourceUtils.getDrawable(context, R.drawable.ic_quickfilter_lowprice_selected));
                }
                break;

            case 1017:
                if (!selected) {
                    iconView.setImageDrawable(ResourceUtils.getDrawable(context, R.drawable.quick_filter_oyo_recommended));
                } else {
                    iconView.setImageDrawable(ResourceUtils.getDrawable(context, R.drawable.quick_filter_oyo_recommended_selected));
                }
                break;

            case 1015:
                if (!selected) {
                    iconView.setImageDrawable(ResourceUtils.getDrawable(context, R.drawable.ic_quickfilter_saved));
                } else {
                    iconView.setImageDrawable(ResourceUtils.getDrawable(context, R.drawable.quick_filter_saved));
                }
                break;

            case 1014:
                if (!selected) {
                    iconView.setImageDrawable(ResourceUtils.getDrawable(context, R.drawable.ic_quickfilter_wizard));
                } else {
                    iconView.setImageDrawable(ResourceUtils.getDrawable(context, R.drawable.ic_quickfilter_wizard_selected));
                }
                break;

            case 1016:
                if (!selected) {
                    iconView.setImageDrawable(ResourceUtils.getDrawable(context, R.drawable.quickfilter_top));
                } else {
                    iconView.setImageDrawable(ResourceUtils.getDrawable(context, R.drawable.quick_filter_top_selected));
                }
                break;

            case 1011:
                if (!selected) {
                    iconView.setImageDrawable(ResourceUtils.getDrawable(context, R.drawable.quickfilter_couple));
                } else {
                    iconView.setImageDrawable(ResourceUtils.getDrawable(getContext(), R.drawable.quick_filter_couple_selected));
                }
                break;

            case 1018:
            // Ids 1018 and 1020 share the same pair of drawables.
            case 1020:
                if (!selected) {
                    iconView.setImageDrawable(ResourceUtils.getDrawable(context, R.drawable.sanitized_stay_icon_unselected));
                } else {
                    iconView.setImageDrawable(ResourceUtils.getDrawable(context, R.drawable.sanitized_stay_icon_selected));
                }
                break;

            case 1019:
                if (!selected) {
                    iconView.setImageDrawable(ResourceUtils.getDrawable(context, R.drawable.ic_offer_unselected));
                } else {
                    iconView.setImageDrawable(ResourceUtils.getDrawable(context, R.drawable.ic_offer_selected));
                }
                break;
            case 1021:
                if (!selected) {
                    iconView.setImageDrawable(ResourceUtils.getDrawable(context, R.drawable.ic_vaccine_aid));
                } else {
                    iconView.setImageDrawable(ResourceUtils.getDrawable(context, R.drawable.ic_vaccine_aid_selected));
                }
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // The state changes before either listener is told. For example, a tap on an unselected
        // chip sets the flag to true, the selection listener receives (id, true), and then the
        // click listener receives the item with isSelected() already true.
        if (filterItem.isSelected()) {
            setDeactivatedState(true);
        } else {
            setSelectedState(true);
        }
        if (selectionTrackerListener != null) {
            selectionTrackerListener.onSelectionChanged(filterItem.getFilterId(), filterItem.isSelected());
        }
        filterClickListener.onFilterClick(filterItem);
    }

    public void setData(QuickFilterItem filterItem, FilterClickListener listener, HotelGaTracking gaTracking) {
        this.filterClickListener = listener;
        // The default background is applied first; bindFilterText then replaces it with the
        // gradient when the item is selected, or applies it again when it is not.
        applyDefaultBackground();
        this.filterItem = filterItem;
        bindFilterText();
        // A new ListingMrcTracker wrapping the given tracking object is created on every bind.
        this.tracker = new ListingMrcTracker(gaTracking);
    }

    public void setQuickFilterSelectionTrackerListener(SelectionTrackerListener listener) {
        this.selectionTrackerListener = listener;
    }

    public interface FilterClickListener {
        void onFilterClick(QuickFilterItem filterItem);
    }

    public interface SelectionTrackerListener {
        void onSelectionChanged(int filterId, boolean isSelected);
    }
}
