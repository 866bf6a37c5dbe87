/*
 * Shared state and empty/error view handling for hotel list screens; subclasses draw the list
 * through onContentChanged and setEmptyLayout. setHotelData and setHotelList store the response,
 * filters, search parameters and hotels, derive sub-location and price-slasher values, and trigger
 * onContentChanged. setEmptyLayoutVisible and setErrorMessage record the no-result or error state
 * in fields before touching views, and updateViewOnInit replays that state. The views must first
 * be found by initializeEmptyLayout, and each empty-state button gets one of the numbered listener
 * classes, which call back into mListener.
 */
package com.symerel.consumer.fragment;

import androidx.appcompat.widget.AppCompatImageView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.symerel.consumer.adapter.HotelListAdapter;
import com.lormevan.consumer.api.model.Filters;
import com.lormevan.consumer.api.model.Hotel;
import com.lormevan.consumer.api.model.HotelListResponse;
import com.lormevan.consumer.api.model.PopularLocationRange;
import com.lormevan.consumer.api.model.RoomsConfig;
import com.lormevan.consumer.api.model.SearchParams;
import com.symerel.consumer.interfaces.SearchActivityListener;
import com.symerel.hotel.R;

import google.place.details.model.GoogleLocation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.CollectionUtils;
import unnamed.CoupleUtils;

public abstract class BaseHotelListingFragment extends BaseFragment {

    /**
     * Starts empty and becomes null after setHotelList(null). getHotelList keeps that null away
     * from subclasses.
     */
    protected List<Hotel> mHotelList = new ArrayList<Hotel>();
    protected HotelListResponse mHotelListResponse;
    protected List<PopularLocationRange> mPopularLocationRangeList;
    protected Filters mFilters;
    protected SearchActivityListener mListener;

    protected boolean mHasSubLocations;
    protected boolean mFiltersApplied;
    protected Boolean mCorporateLimitMode;
    /**
     * The response's slasher percentage cast to int, or 0 when there is no response.
     */
    protected int mPriceSlasherPercentage;

    protected View mNoResultLayout;
    protected boolean mEmptyViewVisible;
    protected AppCompatImageView mNoResultIconView;
    protected TextView mNoResultView;
    protected String mErrorMessage;
    protected TextView mNoResultAction;
    protected TextView mNoResultActionSecondary;
    protected View orActionContainer;


    protected GoogleLocation mCurrentGoogleLocation;
    protected Double mLat;
    protected Double mLng;
    protected boolean mNoHotelInCity;
    protected RoomsConfig mRoomsConfig;

    /**
     * Viewed flag for each hotel position in the list.
     */
    private boolean[] hotelViewed;
    protected SearchParams mSearchParams;

    /**
     * Keeps the flags when the list grows and resets them when it shrinks. Example: 10 flags and
     * count 15 keeps the 10 and adds 5 false ones, while 10 flags and count 5 gives 5 fresh false
     * flags. Count 0 drops an existing array, or creates an empty one if there was none, and a
     * negative count throws NegativeArraySizeException.
     */
    protected void updateViewedHotels(int count) {
        if (count == 0 && hotelViewed != null) {
            hotelViewed = null;
        } else if (hotelViewed == null || hotelViewed.length > count) {
            hotelViewed = new boolean[count];
        } else {
            hotelViewed = Arrays.copyOf(hotelViewed, count);
        }
    }

    public void setHotelData(HotelListResponse hotelListResponse, Filters filters, boolean financial, SearchParams sParams) {
        setHotelData(hotelListResponse, filters, financial, true, sParams);
    }

    public void setHotelData(HotelListResponse hotelListResponse, Filters filters, boolean financial,
                             boolean notify, SearchParams sParams) {

        // Identity check: passing the same response object again, including null twice, changes
        // nothing and skips onContentChanged, even if the filters or search parameters differ.
        if (hotelListResponse == mHotelListResponse) {
            return;
        }
        mFilters = filters;
        mSearchParams = sParams;
        mHotelListResponse = hotelListResponse;
        // Rooms configuration from the search parameters takes priority over the global
        // RoomsConfig.get() value.
        mRoomsConfig = mSearchParams == null ? RoomsConfig.get() :
                mSearchParams.getRoomsConfig();
        mPriceSlasherPercentage = mHotelListResponse != null ?
                (int) mHotelListResponse.slasherPercentage : 0;
        mPopularLocationRangeList = mHotelListResponse != null ?
                mHotelListResponse.getPopularLocationRangeList() : null;
        // True only when financial is false, the search is not for shortlisted hotels, and there
        // is more than one popular location range. A single range gives false.
        mHasSubLocations = !financial
                && (mSearchParams == null || !mSearchParams.showShortlisted)
                && !CollectionUtils.isEmpty(mPopularLocationRangeList) && mPopularLocationRangeList.size() > 1;

        if (notify) {
            onContentChanged();
        }
    }

    /**
     * A non-null list is copied into the existing mHotelList instance, so a list already returned
     * by getHotelList shows the new hotels. Null replaces the field with null, and
     * onContentChanged runs in both cases.
     */
    public void setHotelList(List<Hotel> hotelList) {
        if (hotelList == null) {
            mHotelList = null;
        } else {
            if (mHotelList == null) {
                mHotelList = new ArrayList<Hotel>();
            }
            mHotelList.clear();
            mHotelList.addAll(hotelList);
        }

        onContentChanged();
    }

    /**
     * A null location sets both coordinates to 0.0, not to null.
     */
    public void setCurrentLocation(GoogleLocation location) {
        mCurrentGoogleLocation = location;
        if (mCurrentGoogleLocation != null) {
            mLat = mCurrentGoogleLocation.lat;
            mLng = mCurrentGoogleLocation.lng;
        } else {
            mLat = 0.0;
            mLng = 0.0;
        }
    }

    protected List<Hotel> getHotelList() {
        // When mHotelList is null, a new empty list is returned each time, so items added to it
        // are not kept.
        return mHotelList != null ? mHotelList : new ArrayList<Hotel>();
    }

    public void setSearchActivityListener(SearchActivityListener listener) {
        mListener = listener;
    }

    public boolean hasSubLocations() {
        return mHasSubLocations;
    }

    /**
     * Must run before setEmptyLayoutVisible or setErrorMessage can show anything, because those
     * methods check these fields for null.
     */
    protected void initializeEmptyLayout() {
        mNoResultLayout = findViewById(R.id.no_result_layout);
        mNoResultIconView = (AppCompatImageView) findViewById(R.id.no_result_icon);
        mNoResultView = (TextView) findViewById(R.id.no_result_tv);
        mNoResultAction = (TextView) findViewById(R.id.no_result_action);
        mNoResultActionSecondary = (TextView) findViewById(R.id.no_result_action_secondary);
        orActionContainer = findViewById(R.id.or_action_container);
    }

    public void setEmptyLayoutVisible(boolean noHotelInCity, boolean filtersApplied, Boolean corporateLimitMode) {
        setEmptyLayoutVisible(noHotelInCity, filtersApplied, corporateLimitMode, false);
    }

    public void setEmptyLayoutVisible(boolean noHotelInCity, boolean filtersApplied,
            Boolean corporateLimitMode, boolean isIntermCity) {
        // Without initializeEmptyLayout nothing is recorded either, so updateViewOnInit has
        // nothing to replay for this call.
        if (mNoResultLayout == null) {
            return;
        }

        // State is stored before the isDead check so a later updateViewOnInit can show it.
        // Clearing mErrorMessage drops any earlier error text.
        mEmptyViewVisible = true;
        mNoHotelInCity = noHotelInCity;
        mFiltersApplied = filtersApplied;
        mCorporateLimitMode = corporateLimitMode;
        mErrorMessage = null;

        if (isDead()) {
            return;
        }

        // Example: an intercity result with couple mode on shows the couple message. Otherwise
        // noHotelInCity picks the not-present text, else the plain no-result text. The button
        // reads Back when the city has no hotels or filters are applied, and Edit filters
        // otherwise.
        boolean showMessageInterm = isIntermCity && CoupleUtils.isCoupleModeEnabled();
        mNoResultView.setText(showMessageInterm ?
                R.string.msg_empty_for_couple :
                noHotelInCity ? R.string.not_currently_present_at_location : R.string.no_result_found);
        mNoResultAction.setText(noHotelInCity || filtersApplied ? R.string.back : R.string.edit_filters);

        // The secondary action and its container start hidden. Only the corporate branch with
        // filters applied, or the couple-message branch, shows them again.
        orActionContainer.setVisibility(View.GONE);
        mNoResultActionSecondary.setVisibility(View.GONE);

        mNoResultLayout.setVisibility(View.VISIBLE);
        mNoResultIconView.setVisibility(View.VISIBLE);


        // A non-null corporate mode overrides the text and action set above. The action is made
        // visible here.
        if (corporateLimitMode != null) {
            mNoResultAction.setVisibility(View.VISIBLE);
            mNoResultView.setText(corporateLimitMode ? R.string.no_oyo_in_corporate_limit
                    : R.string.no_oyo_outside_corporate_limit);
            mNoResultAction.setText(corporateLimitMode ? R.string.within_limits_corporate_action_text
                    : R.string.outside_limits_corporate_action_text);
            // -3 inside the corporate limit and -2 outside it; BaseHotelListingFragment$2 passes
            // this value to onCorporateLimitAction.
            final int limit = corporateLimitMode ? -3 : -2;
            mNoResultAction.setOnClickListener(new BaseHotelListingFragment$2(this, limit));
            if (filtersApplied) {
                mNoResultActionSecondary.setText(R.string.back);
                mNoResultActionSecondary.setVisibility(View.VISIBLE);
                orActionContainer.setVisibility(View.VISIBLE);
                mNoResultActionSecondary.setClickable(true);
                mNoResultActionSecondary.setOnClickListener(new BaseHotelListingFragment$3(this));
            }
        } else {
            // The flags are captured now, and the listener chooses between going back from filters
            // and the no-result action at click time.
            mNoResultAction.setOnClickListener(new BaseHotelListingFragment$4(this, noHotelInCity, filtersApplied));

            if (showMessageInterm) {
                mNoResultActionSecondary.setText(R.string.msg_shake_to_see_all);
                mNoResultActionSecondary.setOnClickListener(new BaseHotelListingFragment$5(this));
                orActionContainer.setVisibility(View.VISIBLE);
                mNoResultActionSecondary.setVisibility(View.VISIBLE);
            }
        }

        // The subclass hook runs after every view has been set, in both branches.
        setEmptyLayout();
    }

    public void setErrorMessage(String errorMessage) {
        mErrorMessage = errorMessage;
        // With mEmptyViewVisible false, updateViewOnInit replays this error instead of the empty
        // state.
        mEmptyViewVisible = false;

        if (isDead()) {
            return;
        }

        // orActionContainer is hidden under the same null check, since initializeEmptyLayout looks
        // up both views together.
        if (mNoResultActionSecondary != null) {
            mNoResultActionSecondary.setVisibility(View.GONE);
            orActionContainer.setVisibility(View.GONE);
        }

        if (mNoResultView != null) {
            mNoResultLayout.setVisibility(View.VISIBLE);
            mNoResultIconView.setVisibility(View.GONE);
            mNoResultView.setText(mErrorMessage);
            mNoResultAction.setText(R.string.retry);
            setEmptyLayout();

            // Retry replaces whatever listener setEmptyLayoutVisible put on the same button.
            mNoResultAction.setOnClickListener(new BaseHotelListingFragment$6(this));
        }
    }

    abstract protected void onContentChanged();

    protected abstract void setEmptyLayout();

    protected void updateViewOnInit() {
        // The empty state takes priority over a stored error. The replay goes through the
        // three-argument overload, so isIntermCity is false and the couple message is not shown
        // again.
        if (mEmptyViewVisible) {
            setEmptyLayoutVisible(mNoHotelInCity, mFiltersApplied, mCorporateLimitMode);
        } else if (!TextUtils.isEmpty(mErrorMessage)) {
            setErrorMessage(mErrorMessage);
        }
    }

    abstract public void onShortlistChanged(int position, int status);

    abstract protected int normalizeHotelPosition(int position);


    @Override
    public boolean onBackPressed() {
        // setHotelData is skipped when the response is already null, but setHotelList(null) always
        // triggers onContentChanged.
        setHotelData(null, null, false, null);
        setHotelList(null);
        return false;
    }

    @Override
    public String getScreenName() {
        return "Listing";
    }

    private HotelListAdapter.HotelClickListener mItemsListener;

    protected HotelListAdapter.HotelClickListener getItemsListener() {
        // Created once and cached. mListener is read on each click, so a listener set later is
        // still used and clicks before one is set are ignored. Positions pass through
        // normalizeHotelPosition before they reach the listener.
        if (mItemsListener == null) {
            mItemsListener = new HotelListAdapter.HotelClickListener() {
                @Override
                public void onHotelClick(Hotel hotel, int position) {
                    if (mListener == null) {
                        return;
                    }

                    position = normalizeHotelPosition(position);
                    mListener.onHotelClicked(hotel, position);
                }
            };
        }

        return mItemsListener;
    }



}
