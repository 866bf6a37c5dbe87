/*
 * Shows a paged, pull-to-refresh booking list for one category through a BookingOperator and its
 * listener. Every successful response, including load-more pages and null responses, also posts a
 * total count on RxBus before the list is updated. refresh() resets to page 1 via clear(), and
 * loadMore() asks for the next page only while page is below totalPages. The page, isRefresh and
 * totalPages fields carry state between the request methods and the listener callbacks. Failed
 * load-more pages are rolled back, and tab visibility drives an enter/leave analytics event.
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
import com.symerel.consumer.booking.booking.ui.event.list.ViewToCommentBookingListEvent;
import unnamed.BaseFragment;
import com.symerel.consumer.msg.MsgEvent;
import com.symerel.consumer.msg.RxBus;
import com.symerel.consumer.utils.Utils;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the adapter's OperatorListener and forwards row clicks and row actions to the same
 * operator that fetches the list.
 */
public class ToCommentFragment extends BaseFragment implements BookingsListAdapter.OperatorListener {

    @Override
    public String getScreenName() {
        return "ToCommentFragment";
    }

    @Override
    public boolean requiresLogin() {
        return false;
    }

    /**
     * Accumulates pages since the last clear(). The whole list is given to the adapter after each
     * non-empty page.
     */
    private List<BookingListResInfo.BookingListDetailInfo> infoList = new ArrayList<>();
    private FrameLayout noData;
    private RecyclerView listView;
    private BookingOperator operator;
    private CommonRefreshLayout refreshLayout;
    private BookingsListAdapter adapter;
    /**
     * Backing field for getInstance(). It is set to null in onDestroy only if it still refers to
     * this fragment.
     */
    private static ToCommentFragment instance;
    /**
     * Entered and posted on a visible hint, and left on a hidden hint or on destroy.
     */
    private ViewToCommentBookingListEvent event = new ViewToCommentBookingListEvent();
    BaseActivity activity;
    private LinearLayout llNoNetworkView;
    private TextView tvReLoad;

    /**
     * Lazily creates one shared instance; later calls return the same fragment object until it is
     * destroyed, so page state and the list carry over.
     */
    public static ToCommentFragment getInstance() {
        if (instance == null) {
            instance = new ToCommentFragment();
        }
        return instance;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // initView finishes with refresh(), so the first page is requested as soon as the view is
        // built.
        View view = inflater.inflate(R.layout.to_comment_fragment, null);
        initView(view);

        return view;
    }

    /**
     * operator has to exist before the final refresh(), because requestBookingList() does nothing
     * while it is null.
     */
    void initView(View view) {
        // Kept for loadMore and completeRequest, which show and dismiss the loading dialog on it.
        activity = (BaseActivity) getActivity();
        listView = (RecyclerView) view.findViewById(R.id.all_books_listview);
        listView.setLayoutManager(new LinearLayoutManager(getActivity()));
        refreshLayout = (CommonRefreshLayout) view.findViewById(R.id.refreshLayout);
        noData = (FrameLayout) view.findViewById(R.id.nodata);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        // A pull-down reloads from page 1, and a pull-up fetches the next page if totalPages
        // allows it.
        refreshLayout.setOnRefreshListener((OnRefreshListener) layout -> refresh());

        refreshLayout.setOnLoadMoreListener((OnLoadMoreListener) layout -> loadMore());

        adapter = new BookingsListAdapter();
        adapter.setOperatorListener(this);
        listView.setAdapter(adapter);
        // listener is usable here because field initializers have already run when the fragment
        // was constructed.
        operator = new BookingOperator(4, getActivity(),
                listener);

        llNoNetworkView = (LinearLayout) view.findViewById(R.id.llNoNetworkView);
        tvReLoad = (TextView) view.findViewById(R.id.tvReLoad);
        // Reload reruns refresh() and then reports the click to analytics.
        tvReLoad.setOnClickListener(v -> {
            refresh();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        refresh();
    }


    /**
     * Handles list responses. Both callbacks start with completeRequest so the pull indicators and
     * dialog stop on success and on failure alike.
     */
    BookingOperator.BookingListRequestListener listener =
            new BookingOperator.BookingListRequestListener() {
                @Override
                public void onSuccess(BookingListResInfo info) {
                    completeRequest();

                    // Runs before the null check, so listeners receive 0 for a null response and
                    // the total of every later page too.
                    showTotalCommentNums(info);

                    llNoNetworkView.setVisibility(View.GONE);

                    // On a null response the empty view shows only for a refresh, and pages
                    // already loaded stay on screen.
                    if (info == null) {
                        showNoData(isRefresh);
                        return;
                    }
                    // For a non-empty page the totals are taken from the response and the page is
                    // appended. For example, totalPages 4 allows loadMore to advance from page 3
                    // but not from page 4.
                    if (info.getBookingVoList() != null
                            && info.getBookingVoList().size() != 0) {
                        noData.setVisibility(View.GONE);
                        totalNums = info.getTotalCount();
                        totalPages = info.getTotalPages();
                        infoList.addAll(info.getBookingVoList());
                        adapter.setDatas(infoList);
                    } else {
                        // An empty page shows the empty view only for a refresh, so an empty
                        // load-more page changes nothing visible.
                        showNoData(isRefresh);
                    }
                }

                @Override
                public void onFail(String statusCode, String errorCode, String errorMsg) {
                    completeRequest();
                    // Takes back the increment loadMore made, so the next pull-up retries the same
                    // page. A refresh leaves page at 1.
                    if (!isRefresh) {
                        page -= 1;
                    }
                    // Status "-1" with Utils.isNetworkConnected() false shows the no-network view; statusCode must
                    // be non-null. Otherwise the empty view appears only if nothing is loaded.
                    if (!Utils.isNetworkConnected() && statusCode.equals("-1")) {
                        llNoNetworkView.setVisibility(View.VISIBLE);
                    } else {
                        showNoData(infoList.size() == 0);
                    }
                }
            };

    /**
     * Publishes the response's total count on RxBus under the key
     * "booking_list_comment_total_count". A null response publishes 0.
     */
    private void showTotalCommentNums(BookingListResInfo info) {
        int num = info == null ? 0 : info.getTotalCount();

        MsgEvent<Integer> event = new MsgEvent<>(
                "booking_list_comment_total_count",
                num);
        RxBus.getInstance().post(event);
    }

    /**
     * page is the 1-based page last requested, and isRefresh marks whether refresh() or loadMore()
     * issued the pending request. totalPages is 0 until a non-empty response sets it.
     */
    int page = 1;
    boolean isRefresh;
    int totalPages;
    int totalNums;


    /**
     * Example: after page 1 with totalPages 2, page becomes 2 and is fetched. A further pull finds
     * 2 not below 2 and only closes the footer.
     */
    private void loadMore() {
        isRefresh = false;
        if (page < totalPages) {
            page += 1;
            activity.showDefaultLoadingDialog();
            requestBookingList();
        } else {
            // No request follows here, so the load-more indicator is stopped directly instead of
            // by completeRequest.
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * Resets the page and empties the shown list. totalPages is left until the next non-empty
     * response overwrites it.
     */
    public void clear() {
        page = 1;
        isRefresh = true;
        if (infoList != null) {
            infoList.clear();
        }
        // adapter stays null until initView, which lets clear() run before the view exists.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private void showNoData(boolean shown) {
        noData.setVisibility(shown ? View.VISIBLE : View.GONE);
    }

    /**
     * Before initView, activity is null, so refresh() then only clears state and skips the dialog.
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
     * Each visible hint enters and posts the event. A hidden hint leaves it only if a visible hint
     * came first.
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
     * Set on a visible hint and reset when the event is left.
     */
    boolean isTracker;

    @Override
    public void itemClick(BookingListResInfo.BookingListDetailInfo info) {
        // Passes row clicks and row actions straight to the operator built in initView.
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
        if (instance == this) {
            // With the shared reference gone, the next getInstance() creates a new fragment.
            instance = null;
        }

        // Left here regardless of isTracker, which is then reset.
        event.leave();

        isTracker = false;
    }
}
