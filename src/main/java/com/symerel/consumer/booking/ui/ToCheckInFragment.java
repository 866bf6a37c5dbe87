/*
 * Shows a paged, pull-to-refresh list of bookings for one list category, loaded through a
 * BookingOperator whose listener appends each page to infoList and hands the whole list to the
 * adapter. refresh() goes back to page 1 through clear() before it requests again. loadMore()
 * moves to the next page only while page is below the totalPages from the last non-empty response.
 * The fields page, isRefresh and totalPages are shared between these request methods and the
 * listener, and a failed load-more takes back its page increment. Visibility hints enter and leave
 * an analytics event, which onDestroy leaves once more.
 */
package com.symerel.consumer.booking.ui;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lormevan.hotel.bizlibrary.ui.view.CommonRefreshLayout;
import com.symerel.booking.R;
import com.lormevan.consumer.activity.BaseActivity;
import com.symerel.consumer.api.model.booking.BookingListResInfo;
import com.symerel.consumer.booking.booking.adapter.BookingsListAdapter;
import com.symerel.consumer.booking.booking.ui.event.list.ViewToCheckInBookingListEvent;
import unnamed.BaseFragment;
import com.symerel.consumer.utils.Utils;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the adapter's OperatorListener, so row clicks and row actions go to the same
 * BookingOperator that loads the list.
 */
public class ToCheckInFragment extends BaseFragment implements BookingsListAdapter.OperatorListener {

    @Override
    public String getScreenName() {
        return "ToCheckInFragment";
    }

    @Override
    public boolean requiresLogin() {
        return false;
    }

    /**
     * Holds every page received since the last clear(). After each success the full list is handed
     * to the adapter, not just the new page.
     */
    private List<BookingListResInfo.BookingListDetailInfo> infoList = new ArrayList<>();
    private FrameLayout noData;
    private RecyclerView listView;
    private BookingOperator operator;
    private CommonRefreshLayout refreshLayout;
    private BookingsListAdapter adapter;
    /**
     * Backing field for getInstance(). onDestroy clears it only while it still points to this
     * object.
     */
    private static ToCheckInFragment instance;
    /**
     * Entered and posted when the tab becomes visible, and left when the tab is hidden or
     * destroyed.
     */
    private ViewToCheckInBookingListEvent event = new ViewToCheckInBookingListEvent();
    BaseActivity activity;
    private LinearLayout llNoNetworkView;
    private TextView tvReLoad;

    /**
     * Lazily creates one shared instance; later calls return the same fragment object until it is
     * destroyed, so its fields carry over between uses.
     */
    public static ToCheckInFragment getInstance() {
        if (instance == null) {
            instance = new ToCheckInFragment();
        }
        return instance;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // Building the view also starts the first load, because initView ends with refresh().
        View view = inflater.inflate(R.layout.to_checkin_fragment, null);
        initView(view);

        return view;
    }

    /**
     * The operator must be created before the closing refresh(), because requestBookingList()
     * sends nothing while operator is null.
     */
    void initView(View view) {
        // Cached here for loadMore and completeRequest, which show and dismiss the loading dialog
        // through it.
        activity = (BaseActivity) getActivity();
        listView = (RecyclerView) view.findViewById(R.id.all_books_listview);
        listView.setLayoutManager(new LinearLayoutManager(getActivity()));
        refreshLayout = (CommonRefreshLayout) view.findViewById(R.id.refreshLayout);
        noData = (FrameLayout) view.findViewById(R.id.nodata);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        // A pull-down restarts from page 1, and a pull-up asks for the next page if one is left.
        refreshLayout.setOnRefreshListener((OnRefreshListener) layout -> refresh());

        refreshLayout.setOnLoadMoreListener((OnLoadMoreListener) layout -> loadMore());

        adapter = new BookingsListAdapter();
        adapter.setOperatorListener(this);
        listView.setAdapter(adapter);
        // listener is already set at this point, because field initializers run when the fragment
        // is constructed, before onCreateView.
        operator = new BookingOperator(3, getActivity(),
                listener);

        llNoNetworkView = (LinearLayout) view.findViewById(R.id.llNoNetworkView);
        tvReLoad = (TextView) view.findViewById(R.id.tvReLoad);
        // The reload button runs a full refresh and then records the click for analytics.
        tvReLoad.setOnClickListener(v -> {
            refresh();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        refresh();
    }


    /**
     * Receives each list response. Both callbacks first call completeRequest so the indicators and
     * dialog stop whichever way the request ended.
     */
    BookingOperator.BookingListRequestListener listener =
            new BookingOperator.BookingListRequestListener() {
                @Override
                public void onSuccess(BookingListResInfo info) {
                    completeRequest();
                    llNoNetworkView.setVisibility(View.GONE);
                    // On a null response the empty view appears only for a refresh. During
                    // load-more, the pages already shown stay visible.
                    if (info == null) {
                        showNoData(isRefresh);
                        return;
                    }
                    // A non-empty page replaces the totals and is appended. For example,
                    // totalPages 3 lets loadMore go on while page is 1 or 2.
                    if (info.getBookingVoList() != null
                            && info.getBookingVoList().size() != 0) {
                        noData.setVisibility(View.GONE);
                        totalNums = info.getTotalCount();
                        totalPages = info.getTotalPages();
                        infoList.addAll(info.getBookingVoList());
                        adapter.setDatas(infoList);
                    } else {
                        // An empty page shows the empty view only on a refresh, so an empty page
                        // after a load-more leaves the list as it is.
                        showNoData(isRefresh);
                    }
                }

                @Override
                public void onFail(String statusCode, String errorCode, String errorMsg) {
                    completeRequest();
                    // Undoes the increment from loadMore, so the next pull-up asks for the same
                    // page again. A refresh keeps page at 1.
                    if (!isRefresh) {
                        page -= 1;
                    }
                    // Only status "-1" while Utils.isNetworkConnected() is false shows the no-network view;
                    // statusCode must not be null here. Other failures show the empty view only
                    // when nothing is loaded.
                    if (!Utils.isNetworkConnected() && statusCode.equals("-1")) {
                        llNoNetworkView.setVisibility(View.VISIBLE);
                    } else {
                        showNoData(infoList.size() == 0);
                    }
                }
            };

    /**
     * page is the 1-based last page requested, and isRefresh says whether refresh() or loadMore()
     * made the pending request. totalPages stays 0 until a non-empty response arrives.
     */
    int page = 1;
    boolean isRefresh;
    int totalPages;
    int totalNums;


    /**
     * Example: after page 1 with totalPages 2, page becomes 2 and is requested. The next pull
     * finds 2 not below 2 and only stops the footer.
     */
    private void loadMore() {
        isRefresh = false;
        if (page < totalPages) {
            page += 1;
            activity.showDefaultLoadingDialog();
            requestBookingList();
        } else {
            // No request is sent here, so completeRequest will not run and the load-more indicator
            // has to be stopped directly.
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * Resets paging and empties the shown list, but leaves totalPages until the next non-empty
     * response replaces it.
     */
    public void clear() {
        page = 1;
        isRefresh = true;
        if (infoList != null) {
            infoList.clear();
        }
        // adapter is null until initView runs, so clear() can be called before the view exists.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private void showNoData(boolean shown) {
        noData.setVisibility(shown ? View.VISIBLE : View.GONE);
    }

    /**
     * activity is also null until initView, so before that refresh() only clears and skips the
     * dialog.
     */
    public void refresh() {
        if (activity != null) {
            activity.showDefaultLoadingDialog();
        }
        clear();
        requestBookingList();
    }

    private void requestBookingList() {
        if (operator != null) {
            operator.requestBookingList(page);
        }
    }

    private void completeRequest() {
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        activity.dismissProgressDialog();
    }

    /**
     * Each visible hint enters and posts the event. A hidden hint leaves it only after a visible
     * one, so hiding a tab that was never shown sends nothing.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            event.enter();
            event.post();
            isTracker = true;
        } else {
            if (!isTracker) {
                return;
            }
            event.leave();
            isTracker = false;
        }
    }

    /**
     * True from a visible hint until the next leave.
     */
    boolean isTracker;

    @Override
    public void itemClick(BookingListResInfo.BookingListDetailInfo info) {
        // Row clicks and row actions are passed unchanged to the operator created in initView.
        this.operator.itemClick(info);
    }

    @Override
    public void operate(int operatorType, BookingListResInfo.BookingListDetailInfo info) {
        this.operator.operate(operatorType, info);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        operator.destory();
        // Clearing instance lets the next getInstance() build a new fragment.
        if (instance == this) {
            instance = null;
        }

        // Leaves the event whatever isTracker holds, then resets the flag.
        event.leave();
        isTracker = false;
    }
}
