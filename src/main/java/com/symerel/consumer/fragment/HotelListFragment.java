/*
 * Shows hotel search results in a recycler list with a header view, and moves the filter views and
 * the toolbar elevation as the user scrolls. onViewCreated calls init, which builds the adapter,
 * layout manager, header and scroll listener. onContentChanged then rebuilds the adapter data from
 * the inherited hotel list and response, and may splice in one message row. The scroll listener,
 * the delayed footer runnable and normalizeHotelPosition share mCurrentScrollState and
 * mGenericMessagePosition, so scroll events and data changes both feed that state.
 */
package com.symerel.consumer.fragment;

import unnamed.AppUtils2;
import android.os.Bundle;
import android.os.Handler;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.symerel.consumer.adapter.HotelListAdapter;
import com.lormevan.consumer.api.model.HotelListItem;
import com.lormevan.consumer.api.model.HotelListMessage;
import com.symerel.consumer.interfaces.SearchActivityListener;
import com.symerel.consumer.ui.custom.HotelListHeaderView;
import com.lormevan.consumer.ui.custom.OffsetLayoutManager;
import com.lormevan.consumer.ui.view.SuperRecyclerView;
import com.symerel.hotel.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ResourceUtils;
import unnamed.ChangeAnimationItemAnimator;
import unnamed.CollectionUtils;
import unnamed.PaginationListener;
import unnamed.ViewUtils;

public class HotelListFragment extends BaseHotelListingFragment {

    public static final String SCREEN_NAME = "Listing";

    private SuperRecyclerView mHotelListView;
    private HotelListAdapter mHotelListAdapter;

    // Header view
    private HotelListHeaderView mHeaderView;

    // Empty view
    private boolean mListCleared = true;

    // FilterView show animation
    public static final int FILTER_ANIMATION_DURATION = 400;
    private OffsetLayoutManager mLayoutManager;
    /**
     * Pixel threshold read from the 8dp margin in init: a settling scroll whose |dy| reaches it,
     * or any scroll whose |dy| reaches six times it, moves the filter views.
     */
    private int mMinScrollDistance;

    /**
     * Delay in milliseconds after the list goes idle before mFooterRunnable calls
     * translateFilterViews(false, true).
     */
    public static final int SHOW_FOOTER_VIEW_DELAY_TIME = 1200;
    /**
     * Written into mCurrentScrollState once the footer runnable has acted, so a second pending run
     * no longer sees the idle state and does nothing.
     */
    public static final int SCROLL_STATE_INVALID = -1;
    /**
     * Holds the position of generic message inside the adapter.
     */
    private int mGenericMessagePosition = -1;

    /**
     * Last state from onScrollStateChanged, read by onScrolled to spot settling scrolls and by
     * mFooterRunnable to confirm the list is still idle.
     */
    private int mCurrentScrollState;



    public static HotelListFragment getInstance() {
        HotelListFragment fragment = new HotelListFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return mInflater.inflate(R.layout.hotel_list_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // init runs first so that the list view, adapter and header exist before updateViewOnInit
        // runs.
        init();
        updateViewOnInit();
    }

    private void init() {
        mMinScrollDistance = ResourceUtils.getDimensionPixelSize(R.dimen.margin_dp_8);

        mHotelListAdapter = new HotelListAdapter(mContext);
        // Stable ids let the RecyclerView match rows across the full setData refreshes done in
        // onContentChanged.
        mHotelListAdapter.setHasStableIds(true);
        mHotelListView = (SuperRecyclerView) findViewById(R.id.list_view);
        RecyclerView.ItemAnimator animator = mHotelListView.getItemAnimator();
        // Change animations are turned off only when the list's animator is a
        // ChangeAnimationItemAnimator; other animators are left as they are.
        if (animator instanceof ChangeAnimationItemAnimator) {
            ((ChangeAnimationItemAnimator) animator).setSupportsChangeAnimations(false);
        }
        mLayoutManager = new OffsetLayoutManager(mContext);
        mHeaderView = new HotelListHeaderView(getActivity());
        // The header gets layout params generated by the layout manager, full width and
        // wrap-content height, before it becomes the adapter's header.
        mHeaderView.setLayoutParams(mLayoutManager.generateLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)));
        mLayoutManager.setOffsetView(getToolbar());
        mHotelListView.setLayoutManager(mLayoutManager);

        // Initialize Empty service layout
        initializeEmptyLayout();

        // add header view to adapter
        mHotelListAdapter.setHeaderView(mHeaderView);

        mHotelListView.setAdapter(mHotelListAdapter);
        // Uses the listener known at init; setSearchActivityListener later forwards any new
        // listener to the header as well.
        mHeaderView.setHeaderListener(mListener);
        mHotelListAdapter.setHotelClickListener(getItemsListener());
        mHotelListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                mCurrentScrollState = newState;

                int firstVisibleItem = recyclerView.getChildAdapterPosition(recyclerView.getChildAt(0));

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Each time the list comes to rest the footer runnable is scheduled; it only
                    // acts if the list is still idle when it runs.
                    mFooterViewDelayHandler.postDelayed(mFooterRunnable, SHOW_FOOTER_VIEW_DELAY_TIME);
                } else if (firstVisibleItem > 0) {
                    // While the header (position 0) is the first visible row, a pending footer
                    // callback is kept even after scrolling starts again.
                    mFooterViewDelayHandler.removeCallbacks(mFooterRunnable);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int firstVisibleItem = recyclerView.getChildAdapterPosition(
                        recyclerView.getChildAt(0));
                // With the header at the top and pulled below its resting top (getTop() > 0), the
                // filter views are translated with false, whatever the scroll direction.
                if (firstVisibleItem == 0 && mHeaderView.getTop() > 0) {
                    translateFilterViews(false, true);
                } else if ((mCurrentScrollState == RecyclerView.SCROLL_STATE_SETTLING
                        && Math.abs(dy) >= mMinScrollDistance)
                        || Math.abs(dy) >= mMinScrollDistance * 6) {
                    translateFilterViews(dy > 0, true);
                }

                // Once the header has scrolled past, the distance is treated as unbounded so the
                // elevation saturates; otherwise it is the layout manager's top offset minus the
                // header's top.
                float listScrolledWay = firstVisibleItem > 0 ? Integer.MAX_VALUE
                        : mLayoutManager.getTopOffset() - mHeaderView.getTop();
                float numPoints = 4;
                // alpha is the scrolled way in units of dpToPx(4), capped at 4, and goes back
                // through dpToPx as the toolbar elevation; if dpToPx(4) gave 8, a 16 px way gives
                // alpha 2.
                float alpha = Math.min(numPoints, listScrolledWay / CollectionUtils.dpToPx(numPoints));
                AppUtils2.setElevation(getToolbar(), CollectionUtils.dpToPx(alpha));
            }
        });
        // -1 makes setListViewBottomPadding use the filter footer height.
        setListViewBottomPadding(-1);
    }

    @Override
    public void setEmptyLayoutVisible(boolean showEmptyView, boolean isSolrError, Boolean showPostCall, boolean isTrackScreen) {
        super.setEmptyLayoutVisible(showEmptyView, isSolrError, showPostCall, isTrackScreen);
    }

    /**
     * Translate FilterViews Up & Down
     */
    private void translateFilterViews(boolean isVisible, boolean hideFabOnly) {
        // Skipped once the fragment is dead; without a listener nothing moves.
        if (isDead()) {
            return;
        }

        if (mListener != null) {
            mListener.translateFilterViews(isVisible, hideFabOnly);
        }

    }

    @Override
    protected void onContentChanged() {

        // Guard for calls that arrive before the view exists or after the fragment is gone.
        if (isDead() || getView() == null) {
            return;
        }

        mHotelListView.setVisibility(View.VISIBLE);

        mNoResultLayout.setVisibility(View.GONE);
        mEmptyViewVisible = false;
        mErrorMessage = null;

        // With no response the header and adapter settings keep their old values, but the list is
        // still rebuilt from mHotelList.
        if (mHotelListResponse != null) {
            mHotelListAdapter.setSelection(
                    (int) mHotelListResponse.slasherPercentage, mHotelListResponse.shouldShowFullPercentage());
            mHotelListAdapter.setSearchParams(mSearchParams);
            mHeaderView.bind(mHotelListResponse, mSearchParams);
        }
        List<HotelListItem> modifiedHotelList = new ArrayList<>();
        // Reads the flag from the previous call, so the adapter's animation position is reset on
        // the first content after an empty list.
        if (mListCleared) {
            mHotelListAdapter.resetAnimationPosition();
        }
        mListCleared = CollectionUtils.isEmpty(mHotelList);

        /**
         * Reset the genericMessasgePosition value to -1;
         */
        mGenericMessagePosition = -1;
        if (!mListCleared) {
            modifiedHotelList.addAll(mHotelList);

            if (mHotelListResponse != null) {
                HotelListMessage guidedFilter = null;
                if (!CollectionUtils.isEmpty(mHotelListResponse.guidedFilter)) {
                    guidedFilter = mHotelListResponse.guidedFilter.get(0);
                }
                // Only one message row is inserted: a generic message, couple-local or not, wins
                // over guided filters, and only the first guided filter is used.
                int which = 0; // nothing , 1 for generic message , 2 for couple local, 3 for guided filter.
                if (mHotelListResponse.genericMessage != null) {
                    if (mHotelListResponse.genericMessage.isCoupleLocalMessage()) {
                        which = 2;
                    } else {
                        which = 1;
                    }
                } else if (guidedFilter != null) {
                    which = 3;
                }

                switch (which) {
                    case 2: // for couple local message.
                    case 1: // for the generic message.
                        // The message position is capped at the hotel count so add never runs past
                        // the end; with 5 hotels and listPosition 8 the message goes in at index
                        // 5, after the last hotel.
                        mGenericMessagePosition = Math.min(mHotelList.size(), mHotelListResponse.genericMessage.listPosition);
                        modifiedHotelList.add(mGenericMessagePosition, mHotelListResponse.genericMessage);
                        break;
                    case 3:
                        // Marks the guided filter entry in the response itself as a message row
                        // before it is inserted.
                        guidedFilter.messageType = "guided_search";
                        mGenericMessagePosition = Math.min(mHotelList.size(), guidedFilter.listPosition);
                        modifiedHotelList.add(mGenericMessagePosition, guidedFilter);
                        break;
                }
            }
        }

        // The count given here includes any inserted message row.
        updateViewedHotels(modifiedHotelList.size());

        mHotelListAdapter.setData(modifiedHotelList);
    }

    @Override
    protected int normalizeHotelPosition(int position) {
        // Positions after the inserted message move back by one to index mHotelList; with the
        // message at 3, position 5 maps to 4, while 3 and below pass through unchanged.
        if (mGenericMessagePosition >= 0 && position > mGenericMessagePosition) {
            --position;
        }
        return position;
    }

    public void setPaginationEnabled(int offset, PaginationListener listener) {

        if (isDead()) {
            return;
        }

        mHotelListView.enablePagination(offset, 10, listener);
    }

    public void removePagination() {

        // mHotelListView is null until init has run, so calls before the view exists are ignored.
        if (isDead() || mHotelListView == null) {
            return;
        }

        mHotelListView.disablePagination();
    }

    public void setListViewBottomPadding(int layoutheight) {
        if (isDead() || mHotelListView == null) {
            return;
        }

        // When a value is negative it is replaced by the footer dimension. The padding below sets
        // the bottom to that height, and left and right are read and written back in the same order.
        if (layoutheight < 0) {
            layoutheight = ResourceUtils.getDimensionPixelSize(R.dimen.filter_footer_height);
        }
        int listviewRPadding = mHotelListView.getPaddingLeft();
        int listviewLPadding = mHotelListView.getPaddingRight();
        int listviewRTopdding = mHotelListView.getPaddingTop();

        mHotelListView.setPadding(listviewRPadding, listviewRTopdding, listviewLPadding, layoutheight);
    }

    public void setSelectionToStart() {

        if (isDead()) {
            return;
        }

        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mHotelListView.getLayoutManager();
        // Scrolls so that adapter position 2 sits at the top edge with no offset.
        linearLayoutManager.scrollToPositionWithOffset(2, 0);
    }

    @Override
    public void setEmptyLayout() {
        // Only hides the list; onContentChanged shows it again when data arrives.
        mHotelListView.setVisibility(View.GONE);
    }


    @Override
    public void setSearchActivityListener(SearchActivityListener listener) {
        super.setSearchActivityListener(listener);
        // The header exists only after init; an earlier call only reaches the superclass.
        if (mHeaderView != null) {
            mHeaderView.setHeaderListener(listener);
        }
    }

    public int getFirstVisibleItem() {
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mHotelListView.getLayoutManager();
        // Adapter position of the first visible row; the header counts as a row.
        return linearLayoutManager.findFirstVisibleItemPosition();
    }

    /**
     * Created with the fragment on the thread that constructs it; removeCallbacks in the scroll
     * listener uses the same handler and runnable.
     */
    Handler mFooterViewDelayHandler = new Handler();
    Runnable mFooterRunnable = new Runnable() {
        @Override
        public void run() {
            if (isDead()) {
                return;
            }

            if (mListener != null && mCurrentScrollState == RecyclerView.SCROLL_STATE_IDLE) {
                mCurrentScrollState = SCROLL_STATE_INVALID;
                translateFilterViews(false, true);
            }
        }
    };

    @Override
    public void onShortlistChanged(int hotelId, int hotelListPosition) {
        // Rebinds every row; the hotel id and position arguments are not used.
        mHotelListAdapter.notifyDataSetChanged();
    }

    @Override
    public String getScreenName() {
        return SCREEN_NAME;
    }

    @Override
    protected boolean shouldTrackScreenViews() {
        return false;
    }
}
