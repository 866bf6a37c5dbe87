/*
 * Lays out filter tab indicators together with a selection line and tracks which tab is selected.
 * addTab builds a FilterTabIndicator from a section header and wires it to one shared click
 * handler. A click selects the tab by header id and then reports it to the TabClickListener.
 * Selecting recolours the icons and, when a tab was already selected, animates the selection
 * line's vertical offset to a height derived from the tab's position.
 */
package com.lormevan.consumer.ui.custom;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.FilterSectionHeader;

import unnamed.AppUtils;
import unnamed.ResourceUtils;

public class TabIndicatorContainerLayout extends LinearLayout {

    public View selectionLine;
    public FilterTabIndicator selectedIndicator;
    public ValueAnimator heightAnimator;
    /**
     * Current vertical offset of the selection line in pixels. It starts at 0 and is updated on
     * every animation frame.
     */
    public int contentHeight;
    public LinearLayout itemContainer;
    public TabClickListener tabClickListener;

    public TabIndicatorContainerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public final void initViews(Context context) {
        setOrientation(HORIZONTAL);
        LayoutInflater.from(context).inflate(R.layout.plugin_filter_tab_layout, this, true);
        selectionLine = findViewById(R.id.filter_selection_line);
        itemContainer = findViewById(R.id.item_container);
    }

    public void addTab(FilterSectionHeader sectionHeader) {
        FilterTabIndicator tabIndicator = new FilterTabIndicator(getContext());
        tabIndicator.setIcon(sectionHeader.icon);
        tabIndicator.setHeaderId(sectionHeader.id);
        tabIndicator.setHeader(sectionHeader.header);
        // add views dynamically
        itemContainer.addView(tabIndicator);
        tabIndicator.setOnClickListener(indicatorClickHandler);
    }

    public final void animateHeight(int rowCount) {
        if (heightAnimator == null) {
            // Created lazily and reused; its start and end values are replaced on every call.
            heightAnimator = ValueAnimator.ofInt(0, 0);
        }
        if (heightAnimator.isStarted()) {
            // Update listeners from a run still in progress are dropped before the new one is
            // added, so only the new listener moves the line.
            heightAnimator.removeAllUpdateListeners();
        }
        // Animates from the current offset to rowCount row heights. For example, with a 48px row
        // height, rowCount 3 targets 144px, and rowCount 0 targets 0.
        heightAnimator.setIntValues(contentHeight,
                rowCount > 0 ? rowCount * ResourceUtils.getDimensionPixelOffset(R.dimen.filter_item_row_height) : 0);
        heightAnimator.setDuration(200);

        heightAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Integer newHeight = (Integer) animation.getAnimatedValue();
                contentHeight = newHeight;
                selectionLine.setTranslationY(contentHeight);
            }
        });
        heightAnimator.start();
    }

    public void selectTab(long headerId) {
        for (int i = 0; i < itemContainer.getChildCount(); i++) {
            FilterTabIndicator current = (FilterTabIndicator) itemContainer.getChildAt(i);
            if (current.getHeaderId() == headerId) {
                // if there is a previous selection
                // set selectedIndicator to unselected state
                if (selectedIndicator != null) {
                    // The loop index is passed as the row count, so the line moves to the tab's
                    // position in the container times the row height.
                    animateHeight(i);
                    selectedIndicator.iconView.setTextColorAnimated(AppUtils.getCompatColor(
                            getContext(), R.color.filter_tab_icon_default_color));
                    current.iconView.setTextColorAnimated(AppUtils.getCompatColor(
                            getContext(), R.color.red));
                } else {
                    // The first selection only turns the icon red, without animation, and leaves
                    // the line where it is.
                    current.iconView.setTextColor(AppUtils.getCompatColor(getContext(), R.color.red));
                }

                selectedIndicator = current;
            } else if (selectedIndicator != null && selectedIndicator.getHeaderId() !=
                    current.getHeaderId()) {
                current.iconView.setTextColor(AppUtils.getCompatColor(getContext(), R.color.filter_tab_icon_default_color));
            }
        }
    }

    public void clearTabs() {
        // Does nothing when the container was not found.
        if (itemContainer != null)
            itemContainer.removeAllViews();
    }

    public void setTabApplied(long headerId, boolean applied) {
        for (int i = 0; i < itemContainer.getChildCount(); i++) {
            FilterTabIndicator current = (FilterTabIndicator) itemContainer.getChildAt(i);
            // Only the first tab with a matching header id is updated.
            if (current.getHeaderId() == headerId) {
                current.setApplied(applied);
                break;
            }
        }
    }

    public void setTabIndicatorClickListener(TabClickListener tabClickListener) {
        this.tabClickListener = tabClickListener;
    }

    public final View.OnClickListener indicatorClickHandler = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            FilterTabIndicator indicator = (FilterTabIndicator) v;
            selectTab(indicator.getHeaderId());
            // Selection state is updated before the listener runs. tabClickListener is called
            // without a null check, so it must be set before any tab can be clicked.
            tabClickListener.onTabSelected(indicator.getHeaderId(), indicator.getHeader());
        }
    };

    public interface TabClickListener {
        void onTabSelected(long headerId, String sectionName); // to identify the tab
    }
}
