/*
 * Lists bookings of one category a page at a time, with pull-to-refresh, load-more and a reload
 * button for the offline case. A BookingOperator sends each request, and its listener appends the
 * pages to infoList before passing that list to the adapter. refresh() restarts at page 1 through
 * clear(), while loadMore() fetches another page only while page is below totalPages. The page,
 * isRefresh and totalPages fields carry the state between requests and callbacks, and a failed
 * load-more restores page. Visibility hints open and close an analytics event, which onDestroy
 * leaves as well.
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
import com.symerel.consumer.booking.booking.ui.event.list.ViewToPaymentBookingListEvent;
import unnamed.BaseFragment;
import com.symerel.consumer.utils.Utils;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * As the adapter's OperatorListener, it routes row clicks and row actions to the operator that
 * loads the list.
 */
public class ToPaymentFragment extends BaseFragment implements BookingsListAdapter.OperatorListener {

    @Override
    public String getScreenName() {
        return "ToPaymentFragment";
    }

    @Override
    public boolean requiresLogin() {
        return false;
    }

    /**
     * Collects every page since the last clear(). The adapter is given this whole list after each
     * non-empty page.
     */
    private List<BookingListResInfo.BookingListDetailInfo> infoList = new ArrayList<>();
    private FrameLayout noData;
    private RecyclerView listView;
    private BookingOperator operator;
    private CommonRefreshLayout refreshLayout;
    private BookingsListAdapter adapter;
    /**
     * Backing field for getInstance(). onDestroy clears it only if it still holds this fragment.
     */
    private static ToPaymentFragment instance;
    /**
     * Entered and posted on a visible hint, and left on a hidden hint and in onDestroy.
     */
    private ViewToPaymentBookingListEvent event = new ViewToPaymentBookingListEvent();
    BaseActivity activity;
    private LinearLayout llNoNetworkView;
    private TextView tvReLoad;

    /**
     * Lazily creates one shared instance; the same object and its state are reused on later calls
     * until it is destroyed.
     */
    public static ToPaymentFragment getInstance() {
        if (instance == null) {
            instance = new ToPaymentFragment();
        }
        return instance;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // initView ends with refresh(), so creating the view also requests page 1.
        View view = inflater.inflate(R.layout.to_payment_fragment, null);
        initView(view);

        return view;
    }

    /**
     * operator must be assigned before the closing refresh(), because requestBookingList() skips
     * the call while it is null.
     */
    void initView(View view) {
        // Stored for loadMore and completeRequest, which show and dismiss the loading dialog on
        // it.
        activity = (BaseActivity) getActivity();
        listView = (RecyclerView) view.findViewById(R.id.all_books_listview);
        listView.setLayoutManager(new LinearLayoutManager(getActivity()));
        refreshLayout = (CommonRefreshLayout) view.findViewById(R.id.refreshLayout);
        noData = (FrameLayout) view.findViewById(R.id.nodata);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        // A pull-down reloads page 1, and a pull-up asks for the next page if any remain.
        refreshLayout.setOnRefreshListener((OnRefreshListener) layout -> refresh());
        refreshLayout.setOnLoadMoreListener((OnLoadMoreListener) layout -> loadMore());
        adapter = new BookingsListAdapter();
        adapter.setOperatorListener(this);
        listView.setAdapter(adapter);
        // listener is already assigned, because field initializers ran when the fragment was
        // constructed.
        operator = new BookingOperator(2, getActivity(), listener);

        llNoNetworkView = (LinearLayout) view.findViewById(R.id.llNoNetworkView);
        tvReLoad = (TextView) view.findViewById(R.id.tvReLoad);
        // Reload runs a full refresh and then records the click for analytics.
        tvReLoad.setOnClickListener(v -> {
            refresh();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        refresh();
    }


    /**
     * Handles list responses. Each callback first calls completeRequest so indicators and dialog
     * stop on either outcome.
     */
    BookingOperator.BookingListRequestListener listener =
            new BookingOperator.BookingListRequestListener() {
                @Override
                public void onSuccess(BookingListResInfo info) {
                    completeRequest();
                    llNoNetworkView.setVisibility(View.GONE);
                    // On a null response the empty view is shown only for a refresh, and pages
                    // loaded before stay on screen.
                    if (info == null) {
                        showNoData(isRefresh);
                        return;
                    }
                    // For a non-empty page the totals are replaced and the page is appended. For
                    // example, with totalPages 2, one more page can be loaded after page 1.
                    if (info.getBookingVoList() != null
                            && info.getBookingVoList().size() != 0) {
                        noData.setVisibility(View.GONE);
                        totalNums = info.getTotalCount();
                        totalPages = info.getTotalPages();
                        infoList.addAll(info.getBookingVoList());
                        adapter.setDatas(infoList);
                    } else {
                        // An empty page shows the empty view only on a refresh.
                        showNoData(isRefresh);
                    }
                }

                @Override
                public void onFail(String statusCode, String errorCode, String errorMsg) {
                    completeRequest();
                    // Reverses loadMore's increment so the same page is requested on the next
                    // pull-up. A refresh keeps page at 1.
                    if (!isRefresh) {
                        page -= 1;
                    }
                    // Status "-1" with Utils.isNetworkConnected() false shows the no-network view; statusCode must
                    // be non-null.
                    if (!Utils.isNetworkConnected() && statusCode.equals("-1")) {
                        llNoNetworkView.setVisibility(View.VISIBLE);
                    } else {
                        // Any other failure shows the empty view only when no booking is loaded.
                        showNoData(infoList.size() == 0);
                    }
                }
            };

    /**
     * page is the 1-based last page requested, and isRefresh records which of refresh() or
     * loadMore() started the pending request. totalPages stays 0 until a non-empty response.
     */
    int page = 1;
    boolean isRefresh;
    int totalPages;
    int totalNums;


    /**
     * Example: with page 2 and totalPages 2, nothing is requested and only the footer animation is
     * stopped.
     */
    private void loadMore() {
        isRefresh = false;
        if (page < totalPages) {
            page += 1;
            activity.showDefaultLoadingDialog();
            requestBookingList();
        } else {
            // No request is made, so completeRequest will not run and the footer has to be closed
            // here.
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * Resets the page and empties the shown list. totalPages keeps its value until the next
     * non-empty response.
     */
    public void clear() {
        page = 1;
        isRefresh = true;
        if (infoList != null) {
            infoList.clear();
        }
        // adapter is null until initView, so clear() can run before the view exists.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private void showNoData(boolean shown) {
        noData.setVisibility(shown ? View.VISIBLE : View.GONE);
    }

    /**
     * activity is null before initView, so at that point the dialog is skipped and only clear()
     * and the request guard run.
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

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Each visible hint enters and posts the event. A hidden hint leaves it only after a
        // visible hint has set isTracker.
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
     * True from a visible hint until the event is left.
     */
    boolean isTracker;

    @Override
    public void itemClick(BookingListResInfo.BookingListDetailInfo info) {
        // Row clicks and row actions go unchanged to the operator set in initView.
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
            // Dropping the shared reference makes the next getInstance() build a new fragment.
            instance = null;
        }

        // Leaves the event without checking isTracker, then resets the flag.
        event.leave();
        isTracker = false;
    }
}
