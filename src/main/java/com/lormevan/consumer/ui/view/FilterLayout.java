/*
 * Runs a slide-up filter panel. bindData takes the current filters and hotel list response, builds
 * filter sections from them, and shows each section as a group of an expandable list, with one tab
 * in the indicator and one item in the floating menu per section. Option changes come back through
 * itemsSelectionListener, which keeps a running count on the apply button and marks the matching
 * tab and menu item. Tab and menu picks both go through tabIndicatorListener to expandGroupForId,
 * which keeps one group open at a time. Apply hands the edited filters to the listener, and reset
 * rebuilds from an empty Filters.
 */
package com.lormevan.consumer.ui.view;

import android.animation.Animator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.ApiDataInfo;
import com.lormevan.consumer.api.model.FilterSection;
import com.lormevan.consumer.api.model.Filters;
import com.lormevan.consumer.api.model.Hotel;
import com.lormevan.consumer.api.model.HotelListResponse;
import com.lormevan.consumer.ui.custom.TabIndicatorContainerLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppUtils;
import unnamed.BackgroundExecutor;
import unnamed.FilterListAdapter;
import unnamed.FilterPanel;
import unnamed.GaEventTracker;
import unnamed.HotelGaTracking;
import unnamed.HotelListListener;
import unnamed.ResourceUtils;

public class FilterLayout extends LinearLayout implements View.OnClickListener, FilterPanel {
    private ExpandableListView expandableList;
    private FilterListAdapter adapter;
    private HotelListResponse response;
    private Filters filters;
    /**
     * Number of selections shown on the apply button; recalcSelectedCount rebuilds it, and each
     * selection change moves it by one, never below zero.
     */
    private int selectedCount;
    private TabIndicatorContainerLayout tabIndicator;
    private FilterFabLayout fabLayout;
    private OyoTextView selectedCountText;
    private View dividerView;
    private TextView applyButton;
    /**
     * True from show until hide; isVisible returns it.
     */
    private boolean visible = false;
    private HotelListListener filterClickListener;
    private HotelGaTracking gaDimensionsProvider;
    private boolean isCityFilter;
    private String cityName;
    private int cityId;

    /**
     * The complete list of sections as needed by hotel list response
     */
    private List<FilterSection> sections = new ArrayList<>();

    /**
     * The map of special sections' positions in the full sections list
     */
    private SparseIntArray sectionPositions = new SparseIntArray();


    public FilterLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, null);
    }

    /**
     * Currently expanded group
     */
    private int expandedGroup = -1;

    /**
     * The listener for selection and deselection
     */
    ItemsSelectionListener itemsSelectionListener = new ItemsSelectionListener() {
        @Override
        public void onLocalitySelected(int position) {
            // Ignores a position outside the localities list, or a response without one, and
            // leaves the previous locality in place.
            List<ApiDataInfo> locations = response.getItemsForKey("localities");
            if (locations == null || position >= locations.size()) {
                return;
            }
            filters.selectedLocalityData = locations.get(position);
        }
        @Override
        public void onSectionSelectionChanged(boolean selected, FilterSection section) {
            // Moves the count by one in the direction of the change and clamps it at zero, so an
            // extra deselect cannot push it negative.
            selectedCount = selected ? ++selectedCount : --selectedCount;
            if (selectedCount < 0 ) selectedCount = 0;
            updateApplyButton();
            adapter.updateSection(section);

            // The tab and the menu item for this section both take their mark from
            // isSectionChanged, which keeps the two in step.
            tabIndicator.setTabApplied(section.getHeader().id, section.isSectionChanged());
            fabLayout.setItemDotVisible(section.getHeader().id, section.isSectionChanged());
        }
    };

    private TabIndicatorContainerLayout.TabClickListener tabIndicatorListener =
            new TabIndicatorContainerLayout.TabClickListener() {
                @Override
                public void onTabSelected(long id, String name) {
                    // Expansion is posted so it runs after the caller's own work has returned, for
                    // example after the menu's hide-animation callback.
                    post(new Runnable() {
                        @Override
                        public void run() {
                            expandGroupForId(id);
                        }
                    });
                }
            };

    /**
     * Creates the adapter for the expandable list and sets the selection listener on it
     */
    private void setupAdapter() {
        // Built once from initViews on the sections list as it stands then; bindData later passes
        // new lists through updateSections instead of recreating the adapter.
        adapter = new FilterListAdapter(getContext(), sections);
        adapter.setItemsSelectionListener(itemsSelectionListener);

        expandableList.setAdapter(adapter);
    }

    /**
     * Show's the filter panel with animations
     */
    private void show() {
        visible = true;
        // A zero offset means the panel is at rest, so it is first pushed down by its own height,
        // or by the parent's height if it has not been laid out yet, and then animated back to 0.
        if (getTranslationY() == 0) {
            setTranslationY(getHeight() == 0 ? ((View)getParent()).getHeight() : getHeight());
        }
        setVisibility(VISIBLE);
        // Clearing the listener matters: the animator keeps the one hide added, and that
        // listener's onAnimationEnd would otherwise set the panel to GONE after this slide-in.
        animate().translationY(0).setInterpolator(interpolator).setListener(null);
    }

    /**
     * Recalculates the value for selected filter count
     */
    private void recalcSelectedCount() {
        if (sections == null) {
            return;
        }
        selectedCount = 0;
        int count = 0;
        for (FilterSection section : sections) {
            tabIndicator.setTabApplied(section.getHeader().id, section.isSectionChanged());
            fabLayout.setItemDotVisible(section.getHeader().id, section.isSectionChanged());
            // A section with no selectedIds counts as 1 when changed; any other adds its number of
            // ids. For example, a changed price section plus an amenities section with three ids
            // gives 4.
            selectedCount += section.selectedIds == null ? ((section.isSectionChanged()) ? 1 : 0) : section.selectedIds.size();
            // Only the first section's tab is selected.
            if (count == 0) tabIndicator.selectTab(section.getHeader().id);
            count++;
        }
        updateApplyButton();

    }

    /**
     * Updates the filter object and
     * @return - true if filter object was re-created
     */
    private boolean updateFilters(Filters currentFilter, HotelListResponse response, Hotel hotel) {
        // Returns false only when neither the argument nor a stored response exists; a null
        // argument keeps the stored response.
        if (response == null && this.response == null) return false;
        if (response != null)
            this.response = response;
        // A missing filter becomes a new Filters, otherwise the result of cloneObject is used; a
        // non-empty hotel currency symbol then overrides it before prices are updated from the
        // stored response.
        this.filters = currentFilter == null ? new Filters() : currentFilter.cloneObject();
        String currency = hotel == null ? null : hotel.currencySymbol;
        if (!TextUtils.isEmpty(currency)) {
            filters.currencySymbol = currency;
        }
        filters.updatePrices(this.response);
        return true;
    }

    /**
     * Updates the padding of list
     * According to the item count
     */
    private int listPadding;
    private StickyHeadersRecyclerView stickyHeaders;
    private void updateListPadding(List<FilterSection> sections) {
        if (AppUtils.isNullOrEmptyCollection(sections))
            return;
        FilterSection section = sections.get(sections.size() - 1);
        // Rows are capped at the default count plus one. With 10 items and a default of 4 the
        // padding is the header plus 5 row heights; with 3 items and a default of 4 it is the
        // header plus 3.
        int itemCount = section.getCount() > section.getDefaultItemCount() + 1
                ? 1 + section.getDefaultItemCount() : section.getCount();
        listPadding = ResourceUtils.getDimen(R.dimen.filter_header_height)
                + (itemCount * ResourceUtils.getDimen(R.dimen.filter_item_row_height));

        if (stickyHeaders != null) {
            stickyHeaders.setRecyclerViewPadding(listPadding);
        }
    }

    /**
     * To update the selected items count of apply button
     */
    private void updateApplyButton() {
        selectedCountText.setText(String.valueOf(selectedCount));
        selectedCountText.setVisibility(selectedCount <= 0 ? GONE : VISIBLE);
        // Zero or less hides the count and shows the plain label, 1 uses the singular string, and
        // anything more fills the count into the plural format, so 4 gives apply_filters_many with
        // 4.
        if (selectedCount <= 0) {
            applyButton.setText(R.string.apply_filters);
        } else if (selectedCount == 1) {
            applyButton.setText(R.string.apply_filters_1);
        } else {
            applyButton.setText(getResources().getString(R.string.apply_filters_many,
                    selectedCount));
        }
    }


    private void hideViews() {
        fabLayout.setVisibility(GONE);
        dividerView.setVisibility(GONE);
        tabIndicator.setVisibility(GONE);
    }

    @Override
    public void close() {
        collapseAll();
    }

    @Override
    public void open() {
        // Opening does nothing until bindData has stored a response.
        if (response == null) {
            return;
        }
        show();
    }

    @Override
    public void bindData(Filters currentFilter, HotelListResponse response, Hotel hotel,
                         boolean cityFilter, String cityName, int cityId, int NrFilters, HotelGaTracking gaTracking) {
        this.gaDimensionsProvider = gaTracking;
        fabLayout.setGaDimensionsProvider(gaTracking);
        this.isCityFilter = cityFilter;
        this.cityName = cityName;
        this.cityId = cityId;

        // If both the Filters object and the response object are the same references, nothing new
        // arrived, so the list is only refreshed and the marks and count are recomputed; anything
        // else rebuilds.
        if (this.filters == currentFilter && currentFilter != null && response != null
                && response == this.response) {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
                recalcSelectedCount();
            }
        } else {
            if (hotel != null) {
                this.hotel = hotel;
            }
            // The count is zeroed before the rebuild, and recalcSelectedCount below sets the real
            // value.
            selectedCount = 0;
            selectedCountText.setVisibility(GONE);

            if (!updateFilters(currentFilter, response, hotel)) {
                return;
            }

            // sectionPositions is handed over here, and getSectionPosition reads it afterwards.
            sections = this.response.getFilterSection(this.filters, isCityFilter, cityId, sectionPositions);

            if (sections != null) {
                // Tabs and menu items are cleared and re-added in section order, and every section
                // gets the selection listener so its changes update the count.
                tabIndicator.clearTabs();
                fabLayout.clearItems();

                for (FilterSection section: sections) {
                    section.setItemsSelectionChangeListener(itemsSelectionListener);
                    tabIndicator.addTab(section.header);
                    fabLayout.addItem(section.header);
                }
            }
            recalcSelectedCount();

            if (adapter != null) {
                // Nudges the list by one pixel and back before updating its sections
                expandableList.smoothScrollBy(0, 1);
                expandableList.smoothScrollBy(0, -1);
                // Padding is worked out from the new last section before the adapter switches to
                // the new list.
                updateListPadding(sections);
                adapter.updateSections(sections);
            }
        }

        // Picks the section to open from NrFilters through sectionPositions; when no section is
        // found the id stays 0. Expansion is posted so it runs after the list has taken the new
        // data.
        if (adapter != null && !AppUtils.isNullOrEmptyCollection(sections)) {
            FilterSection section = AppUtils.getListItemOrNull(getSectionPosition(NrFilters), sections);
            int id = 0;
            if (section != null) {
                id = section.getHeader().id;
            }
            final int targetId = id;
            expandableList.post(new Runnable() {
                @Override
                public void run() {
                    expandGroupForId(targetId);
                }
            });
        }
    }

    @Override
    public Filters getUpdatedFilters() {
        return filters;
    }

    @Override
    public boolean isVisible() {
        return visible;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_button:
                close();
                break;
            case R.id.resetAll:
                // Order matters: notify the listener, clear the server-side selections on the
                // response, then rebind with a fresh Filters. That object never matches the stored
                // one, which forces the full rebuild path, and -1 maps to position -1 through the
                // entry seeded in initViews.
                filterClickListener.onHotelListError();
                response.resetServerSelectedFilters(response);
                bindData(new Filters(), response, hotel, isCityFilter, cityName, cityId, -1, gaDimensionsProvider);
                BackgroundExecutor.getInstance().execute(() -> trackClearAllClick());
                break;
            case R.id.apply:
                // The listener receives the filters before the panel closes.
                applyFilters();
                close();
                break;
        }
    }

    /**
     * Collapses the previously expanded group if it differs from the newly expanded one
     */
    private void collapseGroupIfNeeded(int cachedExpandedGroupPos, int expandedGroupPos) {
        // Collapses the old group only when a different group is opening, an old one was recorded,
        // and it is still expanded.
        if (cachedExpandedGroupPos != expandedGroupPos) {
            if (cachedExpandedGroupPos != -1) {
                if (expandableList.isGroupExpanded(cachedExpandedGroupPos)) {
                    expandableList.collapseGroup(cachedExpandedGroupPos);
                }
            }
        }
    }

    @Override
    public void setFilterClickListenerListener(HotelListListener filterClickListener) {
        this.filterClickListener = filterClickListener;
    }

    /**
     * Initializes the view elements
     */
    private void initViews(Context context, AttributeSet attrs) {
        setOrientation(HORIZONTAL);
        LayoutInflater.from(context).inflate(R.layout.filters_layout, this, true);

        // Seeds key -1 so that getSectionPosition(-1), used by the reset path, yields -1;
        // SparseIntArray returns 0 for a key it does not hold, which would point at the first
        // section.
        sectionPositions.put(-1, -1);

        tabIndicator = findViewById(R.id.filter_indicator_container);
        tabIndicator.setTabIndicatorClickListener(tabIndicatorListener);

        dividerView = findViewById(R.id.filter_vertical_header_divider);

        expandableList = findViewById(R.id.filter_view_expandable);
        expandableList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning true below consumes the click so the list's own toggle does not run;
                // expansion is posted, and expandedGroup is recorded only when that expansion
                // runs.
                if (expandableList.isGroupExpanded(groupPosition)) {
                    expandableList.collapseGroup(groupPosition);
                } else {
                    collapseGroupIfNeeded(expandedGroup, groupPosition);
                    post(new Runnable() {
                        @Override
                        public void run() {
                            expandableList.expandGroup(groupPosition, true);
                            expandedGroup = groupPosition;
                        }
                    });
                }
                return true;
            }
        });
        expandableList.setVisibility(VISIBLE);

        fabLayout = findViewById(R.id.filter_fab_layout);
        fabLayout.setTabIndicatorClickListener(tabIndicatorListener);

        // The adapter exists from construction onward, so the adapter null checks elsewhere pass
        // after this call.
        setupAdapter();
        selectedCountText = findViewById(R.id.selected_filters_count);
        resetAllButton = findViewById(R.id.resetAll);

        applyButton = findViewById(R.id.apply);
        findViewById(R.id.back_button).setOnClickListener(this);
        resetAllButton.setOnClickListener(this);
        applyButton.setOnClickListener(this);
        // The floating menu, divider and tab indicator start out hidden.
        hideViews();
    }

    public String getScreenName() {
        return "Filters page";
    }

    /**
     * Informs the listener about which filters are applied
     */
    public void applyFilters() {
        filterClickListener.onHotelListLoaded(filters, response);
    }

    /**
     * Looks up the list position stored for a section id; an unknown id gives 0.
     */
    private int getSectionPosition(int sectionId) {
        return sectionPositions.get(sectionId);
    }

    /***
     * Expands the given group id if available
     * @param id
     */
    public void expandGroupForId(long id) {
        if (adapter == null) {
            return;
        }
        // A group position of -1 from the adapter is ignored; otherwise the old group is
        // collapsed, the new position is recorded at once, and the expansion is posted.
        final int group = adapter.findGroupPosition(id);
        if (group > -1) {
            collapseGroupIfNeeded(expandedGroup, group);
            expandedGroup = group;
            post(new Runnable() {
                @Override
                public void run() {
                    expandableList.expandGroup(group, true);
                }
            });
        }
    }

    private void collapseAll() {
        // Slides the panel away, then collapses the open group and scrolls the list back to the
        // top; expandedGroup keeps its value.
        hide(true);
        if (expandedGroup != -1) {
            expandableList.collapseGroup(expandedGroup);
            expandableList.smoothScrollToPosition(0);
        }
    }

    public void hide(boolean animate) {
        visible = false;
        if (animate) {
            // The panel slides down by its own height and is set to GONE only when the animation
            // ends; a cancelled slide leaves it visible.
            animate().translationY(getHeight()).setInterpolator(interpolator).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    setVisibility(GONE);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        } else {
            setVisibility(GONE);
        }
    }


    /**
     * One interpolator is shared by every instance for both slide directions.
     */
    private static DecelerateInterpolator interpolator = new DecelerateInterpolator();
    private View resetAllButton;
    private Hotel hotel;
    private void trackClearAllClick() {
        // Runs on the background executor from the reset click and reads the gaDimensionsProvider
        // stored by bindData.
        GaEventTracker.sendEventWithDimensions("Filters page", "Clear All Clicked", null,
                gaDimensionsProvider.getClickEvent().putNonNullValue(401, Boolean.FALSE));
    }

    /**
     * Listener interface for different types of selection activities
     */
    public interface ItemsSelectionListener {
        /**
         * Called when the locality at the given position is selected
         */
        void onLocalitySelected(int position);

        /***
         * Called when the selection state of a section changes
         */
        void onSectionSelectionChanged(boolean selected, FilterSection section);
    }
}
