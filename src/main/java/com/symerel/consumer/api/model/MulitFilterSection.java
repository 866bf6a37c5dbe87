/*
 * Builds one grid row of amenity filters inside a filter list. The section claims view type 4 and
 * inflates the amenities grid layout. On bind it hands the current Filters to a holder, which
 * wraps its apiDataInfos list in an AmenitiesMoreChooseAdapter. With eight amenities or fewer the
 * holder shows them all and hides the more toggle. With more than eight it shows the first eight,
 * and ShowMoreClickListener flips showMore and calls notifyDataChange to switch between the full
 * list and the first eight. Both grid taps and the toggle use the adapter that updateData creates,
 * so updateData must run before any click.
 */
package com.symerel.consumer.api.model;

import com.lormevan.consumer.api.model.Filters;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.lormevan.hotel.bizlibrary.R;
import com.lormevan.consumer.ui.view.FilterLayout;
import com.lormevan.consumer.ui.view.IconTextView;
import com.symerel.consumer.ui.view.LayoutGridView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import unnamed.AmenitiesMoreChooseAdapter;

public class MulitFilterSection extends FilterSection {
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any other view type gets null, so callers depend on canHandleViewType having matched
        // first.
        if (canHandleViewType(viewType)) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.plugin_filter_amenities_gridview, parent, false);
            return new FilterSectionGridViewHolder(view, mItemsSelectionChangeListener);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position, int offset) {
        // The cast holds only for holders made by onCreateViewHolder above. Position and offset
        // are unused because getCount is always 1.
        final FilterSectionGridViewHolder viewHolder = (FilterSectionGridViewHolder) holder;
        // The tag lets code that only has the grid view find this holder again.
        viewHolder.mGridView.setTag(holder);
        viewHolder.setMulitFilterSection(MulitFilterSection.this);
        // Filters must be set before updateData, which returns early while they are null.
        viewHolder.setUnProcessedFilters(mFilters);
        viewHolder.updateData();
    }

    @Override
    public boolean isSectionChanged() {
        // Null filters count as unchanged.
        if (mFilters == null) return false;
        return mFilters.isMulitChanged() || mFilters.isMulitChanged();
    }

    @Override
    public boolean canHandleViewType(int viewType) {
        // Only view type 4 is handled, and that value must match whatever assigns view types to
        // sections.
        return (viewType == 4);
    }

    @Override
    public int getCount() {
        return 1;
    }

    /**
     * Each holder owns its grid, its more toggle, the list currently shown and the adapter built
     * over that list. It also keeps the show-more state between binds.
     */
    public class FilterSectionGridViewHolder extends RecyclerView.ViewHolder {
        public Context mContext;
        LayoutGridView mGridView;
        private IconTextView mIvMore;
        private FilterLayout.FilterChangeListener mItemsSelectionChangeListener;
        /**
         * This list object is handed to the adapter, and the code always clears and refills it in
         * place instead of replacing it.
         */
        private List<ApiDataInfo> apiDataInfos = new ArrayList<>();
        private Filters mUnProcessedFilters;
        private List<ApiDataInfo> mAmentiesData;
        private Set<String> mSelectedAmentiesId;
        private AmenitiesMoreChooseAdapter mAmenitesMoreChooseAdapter;
        /**
         * True means the list currently shows only the first eight, so the next toggle expands it.
         * It is set only when there are more than eight amenities.
         */
        boolean showMore;
        private MulitFilterSection mMulitFilterSection;

        public FilterSectionGridViewHolder(View view, FilterLayout.FilterChangeListener listener) {
            super(view);
            mContext = view.getContext();
            mGridView = (LayoutGridView) view.findViewById(R.id.gv_filter_amenities);
            mIvMore = (IconTextView) view.findViewById(R.id.iv_more);
            mItemsSelectionChangeListener = listener;
            mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    NBSActionInstrumentation.onItemClickEnter(view, position, this);
                    // The position indexes the displayed list, whose first eight entries line up
                    // with the first eight in mAmentiesData.
                    mAmenitesMoreChooseAdapter.toggleItem(position);
                    SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                    NBSActionInstrumentation.onItemClickExit();
                }
            });

            // The listener keeps this holder and the enclosing section, and reads and writes
            // showMore on the holder.
            mIvMore.setOnClickListener(new ShowMoreClickListener(FilterSectionGridViewHolder.this, MulitFilterSection.this));
        }

        public void setMulitFilterSection(MulitFilterSection filterSection) {
            this.mMulitFilterSection = filterSection;
        }

        /**
         * With true, the list gets every amenity and an up arrow. With false, it gets at most the
         * first eight and a down arrow. For example, 12 amenities show 12 on true and 8 on false.
         * Nothing happens when the amenity data is null or empty. The adapter must already exist,
         * so this depends on updateData having run.
         */
        final void notifyDataChange(boolean showMore) {
            if (apiDataInfos == null) {
                apiDataInfos = new ArrayList<ApiDataInfo>();
            }
            if (mAmentiesData != null && mAmentiesData.size() > 0) {
                if (showMore) {
                    apiDataInfos.clear();
                    apiDataInfos.addAll(mAmentiesData);
                    mIvMore.setIcon(mContext.getResources().getString(R.string.icon_up_arrow), null, null, null);
                    mAmenitesMoreChooseAdapter.setItems(apiDataInfos);
                    mAmenitesMoreChooseAdapter.notifyDataSetChanged();
                } else {
                    apiDataInfos.clear();
                    // The loop stops at eight items or at the end of the data, whichever comes
                    // first.
                    for (int i = 0; i < mAmentiesData.size() && i < 8; i++) {
                        apiDataInfos.add(mAmentiesData.get(i));
                    }
                    mIvMore.setIcon(mContext.getResources().getString(R.string.icon_down_arrow), null, null, null);
                    mAmenitesMoreChooseAdapter.setItems(apiDataInfos);
                    mAmenitesMoreChooseAdapter.notifyDataSetChanged();
                }
            }
        }

        public void setUnProcessedFilters(Filters filters) {
            this.mUnProcessedFilters = filters;
        }

        /**
         * Each bind builds a fresh adapter over an emptied apiDataInfos and re-reads the amenities
         * and selected ids from the filters. For example, 5 amenities hide the toggle and show all
         * 5. Ten amenities show the toggle and the first 8, and leave showMore true. With null or
         * empty data the grid stays empty and the toggle keeps its previous visibility.
         */
        public void updateData() {
            if (mUnProcessedFilters == null) return;
            // The list is cleared first so the new adapter starts with no stale items from the
            // last bind.
            apiDataInfos.clear();
            mAmentiesData = mUnProcessedFilters.getAmentiesList();
            mSelectedAmentiesId = mUnProcessedFilters.getSelectedsAmenitiesId();
            mAmenitesMoreChooseAdapter = new AmenitiesMoreChooseAdapter(mContext, apiDataInfos, mUnProcessedFilters);
            mAmenitesMoreChooseAdapter.setSelectedIds(mSelectedAmentiesId);
            mGridView.setAdapter(mAmenitesMoreChooseAdapter);

            if (mAmentiesData != null && mAmentiesData.size() <= 8 && mAmentiesData.size() > 0) {
                mIvMore.setVisibility(View.GONE);
                apiDataInfos.addAll(mAmentiesData);
                mAmenitesMoreChooseAdapter.setItems(apiDataInfos);
                mAmenitesMoreChooseAdapter.notifyDataSetChanged();
            } else if (mAmentiesData != null && mAmentiesData.size() > 8) {
                mIvMore.setVisibility(View.VISIBLE);
                notifyDataChange(false);
                showMore = true;
            }
        }


    }
}
