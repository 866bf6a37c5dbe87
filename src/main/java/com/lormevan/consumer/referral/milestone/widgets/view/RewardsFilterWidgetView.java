/*
 * Shows reward filters as a horizontal, scrolling row of RewardsFilterView items inside this
 * RecyclerView. Each bind with two or more filters builds a fresh adapter from the config's filter
 * list. Every item view gets the same internal listener, which forwards selection changes to the
 * FilterSelectionListener. That listener must be set through setOnFilterSelectionListener before
 * any filter is tapped.
 */
package com.lormevan.consumer.referral.milestone.widgets.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.referral.milestone.model.RewardsFilter;
import com.lormevan.consumer.referral.milestone.view.custom.RewardsFilterView;
import com.lormevan.consumer.referral.milestone.widgets.model.RewardsFilterConfig;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppUtils2;
import unnamed.BindableView;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ResourceUtils;
import unnamed.RewardsFilterWidget;

public final class RewardsFilterWidgetView extends RecyclerView implements BindableView<RewardsFilterConfig> {

    public RewardsFilterWidget.FilterSelectionListener filterSelectionListener;
    /**
     * Reads filterSelectionListener at each tap, so a listener set after binding still gets
     * events; with none set, the tap throws UninitializedPropertyAccessException naming the
     * property.
     */
    public final RewardsFilterView.OnFilterSelectedListener filterListener = new RewardsFilterView.OnFilterSelectedListener() {
        @Override
        public void onFilterSelected(RewardsFilter filter, boolean isSelected) {
            RewardsFilterWidget.FilterSelectionListener listener = filterSelectionListener;
            if (listener == null) {
                Intrinsics.throwUninitializedPropertyAccessException("filterSelectionWidgetListener");
            }
            listener.onFilterSelected(filter, isSelected);
        }
    };

    // Bit 2 of defaultsMask defaults attrs to null, bit 4 defaults defStyleAttr to 0.
    public RewardsFilterWidgetView(Context context, AttributeSet attrs, int defStyleAttr, int defaultsMask,
                                   DefaultConstructorMarker marker) {
        this(context, (defaultsMask & 2) != 0 ? null : attrs, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
    }

    public RewardsFilterWidgetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        // The row fills the parent's width, wraps its height and lays items out left to right.
        setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setLayoutManager(new LinearLayoutManager(getContext(),
                RecyclerView.HORIZONTAL, false));
        // Vertical padding only; left and right stay at zero.
        final int padding = (int) ResourceUtils.getDimension(R.dimen.margin_dp_12);
        setPadding(0, padding, 0, padding);
    }

    @Override
    public void bind(RewardsFilterConfig widgetConfig) {
        // Throws on a null config, which is why bindWithPayload checks for null first.
        Intrinsics.checkNotNullParameter(widgetConfig, "widgetConfig");
        // Zero filters or a single filter give nothing to choose between, so the row is hidden. It
        // is shown again when a later bind brings several filters.
        if (AppUtils2.isNullOrEmptyCollection(widgetConfig.getFilters()) || ((widgetConfig.getFilters() != null) && (widgetConfig.getFilters().size() == 1))) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        // Each bind replaces the old adapter with a new one holding its own copy of the list.
        setAdapter(new RewardsFilterAdapter(widgetConfig.getFilters(), filterListener));
    }

    @Override
    public void bindWithPayload(RewardsFilterConfig widgetConfig, Object payload) {
        // A null config is skipped, leaving the row as the last bind set it.
        if (widgetConfig != null) bind(widgetConfig);
    }

    public final void setOnFilterSelectionListener(RewardsFilterWidget.FilterSelectionListener listener) {
        Intrinsics.checkNotNullParameter(listener, "filterSelectionListener");
        filterSelectionListener = listener;
    }

    public final class RewardsFilterAdapter extends Adapter<RewardsFilterViewHolder> {

        public ArrayList<RewardsFilter> filters;
        public RewardsFilterView.OnFilterSelectedListener filterListener;

        public RewardsFilterAdapter(List<RewardsFilter> rewardsFilter,
                                    RewardsFilterView.OnFilterSelectedListener filterSelectionListener) {
            Intrinsics.checkNotNullParameter(rewardsFilter, "rewardsFilter");
            Intrinsics.checkNotNullParameter(filterSelectionListener, "filterSelectionListener");
            this.filterListener = filterSelectionListener;
            // The filters are copied into the adapter's own list, so later changes to the caller's
            // list don't change the items shown.
            filters = new ArrayList<>();
            filters.addAll(rewardsFilter);
        }

        @Override
        public void onBindViewHolder(RewardsFilterViewHolder holder, int position) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            ((RewardsFilterView) holder.itemView).bind(filters.get(position));
        }

        @Override
        public RewardsFilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            // The item is built in code from the RecyclerView's context, with no attribute set and
            // no style.
            Context context = getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            // Every holder gets the adapter's listener, which is the widget's filterListener
            // passed in at bind.
            return new RewardsFilterViewHolder(new RewardsFilterView(context, null, 0), filterListener);
        }

        @Override
        public int getItemCount() {
            return filters.size();
        }
    }



    public final class RewardsFilterViewHolder extends ViewHolder {

        public RewardsFilterViewHolder(RewardsFilterView itemView,
                                       RewardsFilterView.OnFilterSelectedListener listener) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            // tbPadding8 is 16dp for the top and bottom margins and lrPadding8 is 8dp for left and
            // right, so two neighbouring items sit 8 + 8 = 16dp apart.
            final int tbPadding8 = AppUtils2.dpToPx(16f);
            final int lrPadding8 = AppUtils2.dpToPx(8f);
            // LayoutParams here resolves to RecyclerView.LayoutParams, the type RecyclerView
            // expects for its children.
            final LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(lrPadding8, tbPadding8, lrPadding8, tbPadding8);
            itemView.setLayoutParams(layoutParams);
            // The listener is attached once per holder, so a recycled holder keeps it across
            // rebinds.
            itemView.setOnFilterSelectedListener(listener);
        }
    }


}
