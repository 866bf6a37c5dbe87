/*
 * Shows the location filter as a grid of localities that the user can expand or collapse. The
 * section builds one grid view holder for view type 7, and each bind passes the section's filters
 * to the holder and rebuilds its data. The holder reads the location list and selected locality
 * ids from those filters and hands them to a single-choice adapter. It shows the first 8
 * locations, and when there are more it shows a more icon whose throttled clicks switch between
 * the full list and the first 8.
 */
package com.symerel.consumer.api.model;

import com.lormevan.consumer.api.model.Filters;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.lormevan.hotel.bizlibrary.R;
import com.lormevan.consumer.ui.view.FilterLayout;
import com.lormevan.consumer.ui.view.IconTextView;
import com.symerel.consumer.ui.view.LayoutGridView;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Set;

import unnamed.DebugLogger2;
import unnamed.ClickThrottle;
import unnamed.LocationSingleChooseAdapter;

public class SingleFilterSection extends FilterSection {

    /**
     * Returns null for any view type that canHandleViewType rejects, so only type 7 gets a grid
     * holder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (canHandleViewType(viewType))
            return new FilterSectionGridViewHolder(
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.plugin_filter_amenities_gridview, parent, false),
                    mItemsSelectionChangeListener);
        return null;
    }

    /**
     * The order matters: the filters must be set before updateData, which returns early while they
     * are null. The grid view is tagged with its holder so code holding only the view can reach
     * it.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, int childPosition) {
        ((FilterSectionGridViewHolder) holder).mGridView.setTag(holder);
        ((FilterSectionGridViewHolder) holder).setSingleFilterSection(this);
        ((FilterSectionGridViewHolder) holder).setUnProcessedFilters(mFilters);
        ((FilterSectionGridViewHolder) holder).updateData();

    }

    @Override
    public boolean isSectionChanged() {
        // return true if this filter section is marked changed by the changed filters
        return (mFilters != null && (mFilters.isSingleChanged() || mFilters.isSingleChanged()));
    }

    @Override
    public boolean canHandleViewType(int viewType) {
        return (viewType == 7);
    }

    /**
     * Each section has exactly one child row, which holds the whole grid.
     */
    @Override
    public int getCount() {
        // These sections have 1 child, the Child
        return 1;
    }


    /**
     * Holds the grid, title and more icon for one bound row. showMore holds what the next icon
     * click will do: true means expand to the full list, false means collapse to the first 8.
     */
    public static class FilterSectionGridViewHolder extends RecyclerView.ViewHolder {


        public SingleFilterSection mSingleFilterSection;

        public Context mContext;

        LayoutGridView mGridView;

        LocationSingleChooseAdapter mLocationSingleChooseAdapter;

        private OyoTextView mTvTitle;

        IconTextView mIvMore;

        boolean showMore;

        /**
         * Set in updateData from the adapter's getPositions and passed back to the adapter on
         * every expand or collapse.
         */
        ArrayList<Integer> positionList;



        private List<ApiDataInfo> mLocationsData;
        private Set<String> mSelectedLocalityIds;
        /**
         * The list the adapter currently displays. It is cleared and refilled in place rather than
         * replaced, so the adapter keeps the same list object across updates.
         */
        private List<ApiDataInfo> apiDataInfos;


        private FilterLayout.FilterChangeListener mItemsSelectionChangeListener;
        private Filters mUnProcessedFilters;

        public FilterSectionGridViewHolder(View itemView, FilterLayout.FilterChangeListener change) {
            super(itemView);
            mContext = itemView.getContext();
            mGridView = (LayoutGridView) itemView.findViewById(R.id.gv_filter_amenities);
            mTvTitle = (OyoTextView) itemView.findViewById(R.id.tv_title);
            mIvMore = (IconTextView) itemView.findViewById(R.id.iv_more);
            positionList = new ArrayList<Integer>();
            mItemsSelectionChangeListener = change;
            mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The enter and exit instrumentation calls bracket the handler, which only
                    // forwards the tapped position to the adapter's selectPosition.
                    NBSActionInstrumentation.onItemClickEnter(view, position, this);
                    mLocationSingleChooseAdapter.selectPosition(position);
                    SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                    NBSActionInstrumentation.onItemClickExit();
                }
            });

            DebugLogger2.log("MulitFilterSection:FilterSectionGridViewHolder");
            mIvMore.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    NBSActionInstrumentation.onClickEventEnter(view, this);
                    // ignore a click that follows the previous one within 500 ms
                    ClickThrottle throttle = ClickThrottle.getInstance();
                    long timeInMillis = Calendar.getInstance().getTimeInMillis();
                    if (Math.abs(timeInMillis - ClickThrottle.getLastClickTime(throttle)) >= 500L) {
                        Log.i("kmorgan", "click listener");
                        ClickThrottle.setLastClickTime(throttle, timeInMillis);
                        // When true, notifyDataChange(true) loads the full list, then the flag
                        // flips to false and the up arrow is shown. Otherwise the list is cut back
                        // to the first 8, the flag flips to true and the down arrow is shown.
                        if (showMore) {
                            notifyDataChange(showMore);
                            showMore = false;
                            mLocationSingleChooseAdapter.setPositions(positionList);
                            mIvMore.setIconText(view.getContext().getResources().getString(R.string.icon_up_arrow), null, null, null);
                        } else {
                            notifyDataChange(showMore);
                            showMore = true;
                            mLocationSingleChooseAdapter.setPositions(positionList);
                            mIvMore.setIconText(view.getContext().getResources().getString(R.string.icon_down_arrow), null, null, null);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    } else {
                        Log.i("kmorgan", "return double click");
                    }
                    NBSActionInstrumentation.onClickEventExit();
                }

            });
        }

        /**
         * Refills apiDataInfos from mLocationsData and refreshes the adapter. true copies every
         * location; false keeps only indices 0 to 7, so 12 locations give 8 entries. A null or
         * empty location list leaves the displayed data unchanged. The adapter must already exist,
         * so updateData has to run first.
         */
        final void notifyDataChange(boolean isProfessional){
            if (apiDataInfos == null){
                apiDataInfos = new ArrayList<ApiDataInfo>();
            }
            if (mLocationsData != null && mLocationsData.size() > 0){
                if (isProfessional){
                    apiDataInfos.clear();
                    apiDataInfos.addAll(mLocationsData);
                    mLocationSingleChooseAdapter.setData(apiDataInfos);
                    mLocationSingleChooseAdapter.notifyDataSetChanged();
                }else {
                    apiDataInfos.clear();
                    for (int i = 0; i < mLocationsData.size(); i++){
                        if (i < 8){
                            apiDataInfos.add(mLocationsData.get(i));
                        }
                    }
                    mLocationSingleChooseAdapter.setData(apiDataInfos);
                    mLocationSingleChooseAdapter.notifyDataSetChanged();
                }
            }

        }

        public void setUnProcessedFilters(Filters filters) {
            mUnProcessedFilters = filters;
        }

        private void setSelectedLocality(ApiDataInfo apiDataInfo) {
            if (mUnProcessedFilters == null) return;
            mUnProcessedFilters.chooseLocality(apiDataInfo);
        }

        /**
         * Creates a new adapter on every call, handing it the current apiDataInfos before that
         * list is refilled below. With 1 to 8 locations the more icon is hidden and every location
         * is shown. With more than 8, the first 8 are shown and showMore is set so the first icon
         * click expands the list. With a null or empty list, neither branch runs.
         */
        public void updateData() {
            if (mUnProcessedFilters == null) return;
            mLocationsData = mUnProcessedFilters.getLocationList();
            mSelectedLocalityIds = mUnProcessedFilters.getSelectedLocalityIds();
            mTvTitle.setText(R.string.locat_area);
            mLocationSingleChooseAdapter = new LocationSingleChooseAdapter(mContext, apiDataInfos);
            mGridView.setAdapter(mLocationSingleChooseAdapter);
            mLocationSingleChooseAdapter.setFilters(mUnProcessedFilters);
            mLocationSingleChooseAdapter.setSelectedIds(mSelectedLocalityIds);

            this.positionList = mLocationSingleChooseAdapter.getPositions();

            // Up to 8 locations fit without the more icon.
            if (mLocationsData != null && mLocationsData.size() <= 8 && mLocationsData.size() > 0){
                mIvMore.setVisibility(View.GONE);
                if (apiDataInfos == null){
                    apiDataInfos = new ArrayList<ApiDataInfo>();
                }
                apiDataInfos.clear();
                apiDataInfos.addAll(mLocationsData);
                mLocationSingleChooseAdapter.setData(apiDataInfos);
                mLocationSingleChooseAdapter.notifyDataSetChanged();
            }else if (mLocationsData != null && mLocationsData.size() > 8){
                mIvMore.setVisibility(View.VISIBLE);
                notifyDataChange(false);
                showMore = true;
            }
        }

        public void setSingleFilterSection(SingleFilterSection singleFilterSection) {
            mSingleFilterSection = singleFilterSection;
        }

    }
}
