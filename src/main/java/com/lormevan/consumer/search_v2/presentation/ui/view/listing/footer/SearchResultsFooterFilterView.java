/*
 * Draws a filter footer for the search results: a left sort button, up to three center filter
 * buttons, and a right control with a numeric badge. The constructor shows a shimmer loader. bind
 * replaces the loader with the center container once the data holds left, center and right
 * filters, and hides the whole view otherwise. Each part is bound by its own method, which shows
 * or hides the control, sets its text and icon, and sets or clears its click listener. Clicks go
 * to the Listener set by setListener, which bindLeftFilter also queries for the sort state.
 */
package com.lormevan.consumer.search_v2.presentation.ui.view.listing.footer;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lormevan.consumer.R;
import com.lormevan.consumer.filters.view.FilterActionView;
import com.lormevan.consumer.search_v2.network.model.SearchResultsFooterFilterConfig;
import com.lormevan.consumer.search_v2.network.model.SearchResultsFooterFilterConfig.SearchResultsFooterFilterData.Filter;
import com.lormevan.consumer.search_v2.network.model.SearchResultsFooterFilterConfig.SearchResultsFooterFilterData.Filters;
import com.lormevan.consumer.search_v2.network.model.SearchResultsFooterFilterConfig.SearchResultsFooterFilterData.LeftFilter;
import com.lormevan.consumer.search_v2.network.model.SearchResultsFooterFilterConfig.SearchResultsFooterFilterData.LeftFilter.LeftFilterData;
import com.lormevan.consumer.ui.view.IconTextView;
import com.lormevan.consumer.ui.view.OyoConstraintLayout;

import java.util.List;

import unnamed.AppUtils2;
import unnamed.BindableView;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function1;
import unnamed.IconUtils;
import kotlin.jvm.internal.Lambda;
import unnamed.ResourceUtils;
import unnamed.ViewSearchResultsFilterFooterBinding;
import unnamed.StringPathUtils;
import unnamed.StringUtils4;
import kotlin.Unit;
import unnamed.ViewExtensionsKt;

public final class SearchResultsFooterFilterView extends OyoConstraintLayout
        implements BindableView<SearchResultsFooterFilterConfig> {
    public final ViewSearchResultsFilterFooterBinding binding;

    /**
     * May be null. Each use checks it first, so clicks before setListener are dropped and the sort
     * dot stays off.
     */
    public Listener listener;

    public static final Companion companion = new Companion(null);

    /**
     * isSortApplied is queried during binding; the other two methods are called on clicks.
     */
    public interface Listener {
        boolean isSortApplied();

        void onFilterSelected(Filter cta, String lobType);

        void onLeftFilterSelected(LeftFilterData cta);
    }

    public SearchResultsFooterFilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = ViewSearchResultsFilterFooterBinding.inflate(LayoutInflater.from(context), this, true);
        setLayoutParams(new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int padding = (int) ResourceUtils.getDimension(R.dimen.padding_dp_5);
        setPadding(padding, padding, padding, padding);
        setBackgroundColor(Color.TRANSPARENT);
        // The loader runs from construction until a bind with complete data switches it off.
        showLoader();
    }

    /**
     * Passes 0 as the default style attribute.
     */
    public SearchResultsFooterFilterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public void bind(SearchResultsFooterFilterConfig data) {
        // The left, right and center filters must all be present. Otherwise the view is hidden and
        // its controls keep their earlier state.
        if (!hasRequiredFilters(data == null ? null : data.getData())) {
            setView(false);
            return;
        }
        setView(true);
        SearchResultsFooterFilterConfig.SearchResultsFooterFilterData filterData = null;
        if (data != null)
            filterData = data.getData();
        if (filterData != null) {
            // The loader is stopped before the content is shown, so the shimmer is hidden when the
            // buttons appear.
            setLoaderVisibility(View.GONE);
            setCenterContainerVisibility(View.VISIBLE);
            bindLeftFilter(filterData.getLeftFilter());
            Filters centerFilter = filterData.getCenterFilter();
            // A center filter object without a list still leaves all three center buttons hidden.
            bindCenterFilters(centerFilter != null ? centerFilter.getFilters() : null);
            bindRightFilter(filterData.getRightFilter());
        } else {
            resetFilterIndicators();
        }
    }

    private void setView(boolean flag) {
        ViewExtensionsKt.setVisible(this, flag);
    }

    @Override
    public void bindWithPayload(SearchResultsFooterFilterConfig data, Object payload) {
        bind(data);
    }

    public final void bindFilterButton(FilterActionView button, Filter data) {
        if (data != null) {
            setButtonVisibility(button, View.VISIBLE);
            // A null text becomes the empty string, which replaces any text left on a recycled
            // button.
            button.setText(data.getText() != null ? data.getText() : "");
            // A missing icon code falls back to the fixed code 1106.
            int iconCode = data.getIconCode() != null ? data.getIconCode() : 1106;
            button.setIcon(IconUtils.getIcon(iconCode));
            // isActive may be null, which setDotVisible treats as false.
            setDotVisible(button, data.isActive());
            // A click listener is set only when both the group id and the action URL are
            // non-empty. Otherwise any listener left from an earlier bind is cleared.
            boolean isActive = (!StringUtils4.isNullOrEmpty(data.getFilterGroupId())) & (!StringUtils4.isNullOrEmpty(data.getActionUrl()));
            if (isActive) {
                // The lambda captures this filter, so a rebind installs a new listener for the new
                // data.
                button.setOnClickListener(v -> onFilterCtaClicked(data, v));
            } else {
                button.setOnClickListener(null);
            }
        } else {
            setButtonVisibility(button, View.GONE);
        }
    }

    /**
     * The clicked view is not used; only the filter is reported.
     */
    private void onFilterCtaClicked(Filter cta, View view) {
        notifyFilterSelected(cta);
    }

    private void onLeftFilterClicked(LeftFilterData cta, View view) {
        if (listener != null) {
            listener.onLeftFilterSelected(cta);
        }
    }

    public final void bindLeftFilter(LeftFilter data) {
        if (data != null) {
            setLeftFilterVisibility(View.VISIBLE);
            FilterActionView button = binding.clearAction;
            button.setText(data.getText() != null ? data.getText() : "");
            int iconCode = data.getIconCode() != null ? data.getIconCode() : 1106;
            button.setIcon(IconUtils.getIcon(iconCode));
            // The sort dot follows listener.isSortApplied() at bind time and stays off when there
            // is no listener. setSortApplied can change the dot later.
            setDotVisible(button, (listener == null) ? null : Boolean.valueOf(listener.isSortApplied()));
            // A listener is set only when the left data has a non-empty filterContents collection.
            // Otherwise the listener is cleared.
            if (!AppUtils2.isNullOrEmptyCollection(data.getData() == null ? null : data.getData().getFilterContents())) {
                LeftFilterData leftFilterData = data.getData();
                if (leftFilterData != null) {
                    button.setOnClickListener(v -> onLeftFilterClicked(leftFilterData, v));
                }
            } else {
                button.setOnClickListener(null);
            }
        } else {
            setLeftFilterVisibility(View.GONE);
        }
    }

    public final void bindRightFilter(Filter data) {
        if (data != null) {
            setRightFilterVisibility(View.VISIBLE);
            IconTextView button = binding.infoIcon;
            button.setText(data.getText() != null ? data.getText() : "");
            int iconCode = data.getIconCode() != null ? data.getIconCode() : 1106;
            // The icon goes in the second slot of setIcons, and the other three slots are null.
            button.setIcons(null, IconUtils.getIcon(iconCode), null, null);
            if (!StringUtils4.isNullOrEmpty(data.getActionUrl())) {
                // Adapts the click to a Kotlin Function1 for the throttled click helper. The
                // Object overload casts its argument to View and returns Unit.
                final class RightFilterClickAction extends Lambda implements Function1 {
                    RightFilterClickAction() {
                        super(1);
                    }

                    public final void invoke(View it) {
                        dispatchFilterClick(data);
                    }

                    @Override
                    public Object invoke(Object v) {
                        invoke((View) v);
                        return Unit.INSTANCE;
                    }
                }
                // This control uses the throttled click helper, unlike the plain listeners on the
                // filter buttons.
                ViewExtensionsKt.setThrottledClickListener(button, new RightFilterClickAction());
            } else {
                button.setOnClickListener(null);
            }
            // The badge shows only for counts above zero. For example, 3.7 shows as "3" because
            // intValue truncates, and 0.5 truncates to 0 and hides the badge. Zero, negative or
            // null counts use INVISIBLE, so the badge keeps its space.
            Number optional = data.getBadgeCount();
            if (optional != null) {
                Number count = optional;
                if (count.intValue() > 0) {
                    setBadgeVisibility(View.VISIBLE);
                    binding.resultsCount.setText(String.valueOf(count.intValue()));
                } else {
                    setBadgeVisibility(View.INVISIBLE);
                }
            } else {
                setBadgeVisibility(View.INVISIBLE);
            }
        } else {
            setRightFilterVisibility(View.GONE);
        }
    }

    // Only the first three center filters are shown.
    public final void bindCenterFilters(List<Filter> dataList) {
        // All three buttons are hidden first, so buttons past the number of entries stay hidden,
        // and a null entry hides its own button.
        setButtonVisibility(binding.footerCenterBtn1, View.GONE);
        setButtonVisibility(binding.footerCenterBtn2, View.GONE);
        setButtonVisibility(binding.footerCenterBtn3, View.GONE);
        if (dataList != null && !AppUtils2.isNullOrEmptyCollection(dataList)) {
            // i counts entries from 1 and selects the button. Null entries still take a slot, so
            // the list [null, A] leaves button 1 hidden and binds A to button 2.
            int i = 1;
            for (Filter data : dataList) {
                if (i <= 3) {
                    switch (i) {
                        case 1:
                            FilterActionView button = binding.footerCenterBtn1;
                            bindFilterButton(button, data);
                            break;
                        case 2:
                            button = binding.footerCenterBtn2;
                            bindFilterButton(button, data);
                            break;
                        case 3:
                            button = binding.footerCenterBtn3;
                            bindFilterButton(button, data);
                            break;
                    }
                    i++;
                } else {
                    // Returns at the fourth entry, so the rest of the list is not visited.
                    return;
                }
            }
        }
    }

    /**
     * The non-short-circuit & runs all three checks. A null data makes every term null, so the
     * result is false.
     */
    public final boolean hasRequiredFilters(SearchResultsFooterFilterConfig.SearchResultsFooterFilterData data) {
        return (data == null ? null : data.getLeftFilter()) != null &
                (data == null ? null : data.getRightFilter()) != null &
                (data == null ? null : data.getCenterFilter()) != null;
    }

    private void dispatchFilterClick(Filter cta) {
        notifyFilterSelected(cta);
    }

    /**
     * cta must be non-null, because its getters are called directly.
     */
    public final void notifyFilterSelected(Filter cta) {
        // The group id takes priority, then whatever substringAfterLast returns for the action URL
        // and "/", then "filter". For example, a group id "g1" gives "g1" whatever the URL is, and
        // a null substring result also gives "filter".
        String lobType = "";
        if (cta.getFilterGroupId() != null) {
            lobType = cta.getFilterGroupId();
        } else if (cta.getActionUrl() != null) {
            lobType = StringPathUtils.substringAfterLast(cta.getActionUrl(), "/", null, 2, null);
            lobType = lobType == null ? "filter" : lobType;
        } else {
            lobType = "filter";
        }
        if (listener != null) {
            listener.onFilterSelected(cta, lobType);
        }
    }

    /**
     * Reads the sort button's laid-out size, which is 0 before the first layout pass.
     */
    public final int getSortViewHeight() {
        return binding.clearAction.getHeight();
    }

    public final int getSortViewWidth() {
        return binding.clearAction.getWidth();
    }

    /**
     * Clears every dot and the badge text and hides the badge, without changing which controls are
     * visible.
     */
    public final void resetFilterIndicators() {
        binding.clearAction.setDotViewVisibility(false);
        binding.footerCenterBtn1.setDotViewVisibility(false);
        binding.footerCenterBtn2.setDotViewVisibility(false);
        binding.footerCenterBtn3.setDotViewVisibility(false);
        binding.resultsCount.setText("");
        setBadgeVisibility(View.INVISIBLE);
    }

    public final void showLoader() {
        // Makes the whole view visible again, because an earlier bind may have hidden it.
        setView(true);
        setCenterContainerVisibility(View.GONE);
        setLoaderVisibility(View.VISIBLE);
    }

    public final void setListener(Listener callback) {
        listener = callback;
    }

    public final void setSortApplied(boolean selected) {
        binding.clearAction.setDotViewVisibility(selected);
    }

    public final void setSortViewVisibility(boolean visible) {
        binding.clearAction.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public final void setButtonVisibility(FilterActionView button, int visibility) {
        button.setVisibility(visibility);
    }

    public final void setCenterContainerVisibility(int visibility) {
        binding.root.setVisibility(visibility);
    }

    public final void setDotVisible(FilterActionView button, Boolean isActive) {
        button.setDotViewVisibility((isActive == null) ? false : isActive.booleanValue());
    }

    public final void setLeftFilterVisibility(int visibility) {
        binding.clearAction.setVisibility(visibility);
    }

    public final void setRightFilterVisibility(int visibility) {
        // The right control's container and the close icon are shown or hidden together.
        binding.contentContainer.setVisibility(visibility);
        binding.closeIcon.setVisibility(visibility);
    }

    public final void setBadgeVisibility(int visibility) {
        binding.resultsCount.setVisibility(visibility);
    }

    public final void setLoaderVisibility(int visibility) {
        binding.shimmerLayout.setVisibility(visibility);
        if (visibility == View.VISIBLE) {
            // Starting and stopping are posted to the view's queue, so they run on the UI thread
            // after this call returns.
            binding.shimmerLayout.post(() -> binding.shimmerLayout.startShimmer());
        } else {
            binding.shimmerLayout.post(() -> binding.shimmerLayout.stopShimmer());
        }
    }

    /**
     * Holds no state. The constructor taking DefaultConstructorMarker only delegates to the
     * no-argument one.
     */
    public static final class Companion {
        public Companion() {}

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
