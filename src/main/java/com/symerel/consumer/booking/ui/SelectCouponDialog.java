/*
 * Bottom-sheet dialog that lists coupons for a booking, loads more of them page by page, and
 * passes the one the user confirms back to the caller. The caller supplies the first page through
 * setData and then calls showDialog. Pulling up for more calls fetchCouponData, which requests the
 * next page and either replaces or extends the list. onClick wraps the click into a closure for
 * the ClickThrottle aspect, and that closure's run calls onClickBody. mCouponEntityList is shared
 * by setData, fetchCouponData and showDialog, which sizes the window from it. mLastPosition
 * carries the confirmed selection from one showing to the next.
 */
package com.symerel.consumer.booking.ui;

import unnamed.UserSession;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.lormevan.hotel.bizlibrary.ui.view.CommonRefreshLayout;
import com.symerel.booking.R;
import com.symerel.consumer.booking.api.BookingApiService;
import com.symerel.consumer.modules.coupons.entity.CouponEntity;
import com.symerel.consumer.modules.coupons.entity.MyCouponResponseEntity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import unnamed.BaseDialog;
import unnamed.ClickThrottle;
import unnamed.HttpCallback;
import unnamed.ParamsUtils;
import unnamed.RxSchedulers;
import unnamed.ServiceFactory;
import unnamed.SessionUtils;
import unnamed.ToastHelper;
import unnamed.aop;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
public class SelectCouponDialog extends BaseDialog implements View.OnClickListener {

    private Context mContext;
    private TextView confirmTv;
    private CommonRefreshLayout smartRefreshLayout;
    private RecyclerView recycleView;
    private ImageView closeIv;
    private LinearLayout bottomLayout;
    private OrderCouponsRecycleViewAdapter mRecycleViewAdapter;
    private String mHotelId;
    /**
     * Local copy of every coupon loaded so far. setData and a first-page reply replace it, and
     * later pages extend it. showDialog reads its size to pick a height. It becomes null if the
     * server sends a null list for the first page.
     */
    private List<CouponEntity> mCouponEntityList = new ArrayList<>();
    /**
     * Paging state: mPageNum is the 1-based page to request next, mPageSize is the page length
     * sent with each request, and mPageCount is the server's total page count.
     */
    private int mPageNum = 1;
    private int mPageSize = 10;
    private int mPageCount = 0;
    private double mOrderPrice;                     // 订单价格
    private double mFirstNightPrice;
    private int mRoomCategoryId;
    private String mCheckInTime;
    private int paymentType;

    /**
     * Adapter position saved when the user confirms, then restored by showDialog so a reopened
     * dialog shows the same choice; it starts at the first row.
     */
    private int mLastPosition = 0;

    private String callId = null;

    public final static String COUPONS_UNUSED_STATUS = "0";
    public final static String SELECT_COUPON_DIALOG = "SelectCouponDialog";

    /**
     * Callback that receives the adapter's selected coupon when the user confirms; only called if
     * one has been set.
     */
    public interface CouponItemListener {
        void getCouponItemData(CouponEntity couponEntity);
    }

    private CouponItemListener mCouponItemListener;


    public void setCallId(String callId) {
        this.callId = callId;
    }

    public SelectCouponDialog(Context context) {
        this(context, R.style.SheetDialog);
    }

    /**
     * Order matters: initView finds the views that initEvent attaches listeners to, and initData
     * sets the adapter on the recycleView that initView configured.
     */
    public SelectCouponDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
        initView();
        initEvent();
        initData();
    }

    private void initView() {
        setContentView(LayoutInflater.from(mContext).inflate(R.layout.dialog_select_coupon, null));
        confirmTv = (TextView) findViewById(R.id.confirmTv);
        smartRefreshLayout = (CommonRefreshLayout) findViewById(R.id.smartRefreshLayout);
        recycleView = (RecyclerView) findViewById(R.id.recycleView);
        closeIv = (ImageView) findViewById(R.id.closeIv);
        bottomLayout = (LinearLayout) findViewById(R.id.bottomLayout);

        // Gradient runs from opaque white at the bottom to fully transparent at the top, so the
        // bottom bar fades into the list above it.
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, new int[]{0xFFFFFFFF, 0x00000000});
        bottomLayout.setBackgroundDrawable(drawable);

        recycleView.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.setLayoutManager(mLayoutManager);

    }

    private void initEvent() {
        closeIv.setOnClickListener(this);
        confirmTv.setOnClickListener(this);
        smartRefreshLayout.c(false);
        // The callback's onLoadMore forwards every load-more gesture to fetchCouponData.
        smartRefreshLayout.a(new aop() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                fetchCouponData();
            }
        });
    }

    /**
     * Creates the adapter that setData, showDialog and onClickBody all read; those calls need this
     * to have run first.
     */
    public void initData() {
        mRecycleViewAdapter = new OrderCouponsRecycleViewAdapter(mContext, SELECT_COUPON_DIALOG, COUPONS_UNUSED_STATUS);
        recycleView.setAdapter(mRecycleViewAdapter);
    }

    /**
     * entity must be non-null because it is dereferenced here. It supplies page 1, so mPageNum
     * jumps to 2 and the next load-more asks for page 2. mPageSize is left as is. The adapter's
     * data is replaced (flag true).
     */
    public void setData(String hotelId, int roomCategoryId, double orderPrice, double firstNightPrice, String checkInTime, int paymentType, MyCouponResponseEntity entity) {
        mHotelId = hotelId;
        mCheckInTime = checkInTime;
        this.paymentType = paymentType;
        mOrderPrice = orderPrice;
        mFirstNightPrice = firstNightPrice;
        mRoomCategoryId = roomCategoryId;
        mCouponEntityList = entity.getCouponList();
        mPageNum = 2;
        mPageCount = entity.getPageCount();
        mRecycleViewAdapter.updateData(mCouponEntityList, true);
    }

    public void setListener(CouponItemListener listener) {
        mCouponItemListener = listener;
    }

    /**
     * Restores the saved selection, makes the dialog impossible to dismiss by back press or an
     * outside tap, shows it, and then pins the window to the bottom at full width.
     */
    public void showDialog() {
        if (mRecycleViewAdapter != null) {
            mRecycleViewAdapter.setSelectPosition(mLastPosition);
        }
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        show();
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        //去除系统默认的那些留距
        WindowManager.LayoutParams params = window.getAttributes();
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);

        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        //动态显示原则是1条还是2条以上两个高度

        params.height = metrics.heightPixels / 2;
        if (null != mCouponEntityList) {
            if (mCouponEntityList.size() > 1) {
                params.height = metrics.heightPixels / 5 * 4;
            } else {
                params.height = metrics.heightPixels / 2;
            }
        }

        window.setAttributes(params);
    }

    /**
     * Each click is bracketed by the NBS enter and exit calls. The dialog, the view and a fresh
     * join point go into the closure handed to ClickThrottle.aroundClick, and any throwable from
     * that path is rethrown unchecked.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        try {
            NBSActionInstrumentation.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            ClickThrottle aspect = ClickThrottle.aspectOf();
            Object[] args = {this, v, joinPoint};
            aspect.aroundClick(new SelectCouponDialog$OnClickClosure(args).linkClosureAndJoinPoint(69648));
            NBSActionInstrumentation.onClickEventExit();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Static description of the onClick execution, built once in the static initializer and reused
     * by Factory.makeJP on every click.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    private static void ajc$preClinit() {
        Factory factory = new Factory("SelectCouponDialog.java", SelectCouponDialog.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.symerel.consumer.booking.ui.SelectCouponDialog", "android.view.View", "view", "", "void"), 198);

    }

    static {
        ajc$preClinit();
    }

    /**
     * Runs only through the closure. Close just dismisses. Confirm saves the position and passes
     * the selected item only when a listener is set, but dismisses either way. Every click,
     * whatever its id, is reported to SensorsDataAutoTrackHelper.
     */
    static final void onClickBody(SelectCouponDialog selectCouponDialog, View view, JoinPoint joinPoint) {
        int id = view.getId();
        if (id == R.id.closeIv) {  //关闭页面
            selectCouponDialog.dismiss();
        } else if (id == R.id.confirmTv) {  //确定
            if (selectCouponDialog.mCouponItemListener != null) {
                selectCouponDialog.mLastPosition = selectCouponDialog.mRecycleViewAdapter.getSelectPosition();
                selectCouponDialog.mCouponItemListener.getCouponItemData(selectCouponDialog.mRecycleViewAdapter.getSelectedItem());
            }
            selectCouponDialog.dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 根据入住时间、房型id获取可用现金券列表
     */
    public void fetchCouponData() {
        // Page 1 is always allowed, which covers a first load where mPageCount is still 0. Later
        // requests stop once the next page passes the count: with 3 pages and mPageNum 4 it shows
        // a toast and makes no request.
        if (mPageNum != 1 && mPageNum > mPageCount) {
            ToastHelper.getInstance().show("没有更多数据了");
            smartRefreshLayout.h();
            return;
        }
        // The first-night price is rounded half-up to a whole number and sent as an Integer, so
        // 199.5 is sent as 200 and 199.4 as 199. Scale 0 keeps a decimal point out of toString.
        BigDecimal bd = new BigDecimal(mFirstNightPrice).setScale(0, BigDecimal.ROUND_HALF_UP);
        // The request carries the session user's id as a string, the hotel, room category, order
        // price, rounded first-night price, check-in time, payment type and the current page and
        // size.
        ServiceFactory.create(BookingApiService.class)
                .getAvailableCouponList(SessionUtils.getToken(), ParamsUtils.getCommonParams(), ParamsUtils.buildCouponListParams(UserSession.getInstance().getUser().id + "", mHotelId,
                        mRoomCategoryId, mOrderPrice, Integer.valueOf(bd.toString()), mCheckInTime, paymentType, mPageNum, mPageSize))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpCallback<MyCouponResponseEntity>() {
                    @Override
                    public void onSuccess(MyCouponResponseEntity entity) {

                        if (recycleView == null) {
                            return;
                        }
                        // The page counter only moves forward once a body arrives, so a null
                        // reply leaves that page to be requested again.
                        if (entity == null) {
                            smartRefreshLayout.g();
                            smartRefreshLayout.h();
                            return;
                        }
                        // The counter is advanced before the checks, so mPageNum == 2 below means
                        // the reply was page 1. The server's page size and count then replace the
                        // local values.
                        mPageNum++;
                        mPageSize = entity.getPageSize();
                        mPageCount = entity.getPageCount();
                        List<CouponEntity> pageList = entity.getCouponList();
                        // An empty or null first page hides the list and stores that list as-is.
                        // An empty later page falls through and adds nothing.
                        if (pageList == null || pageList.size() == 0) {
                            if (mPageNum == 2) {
                                mCouponEntityList = pageList;
                                recycleView.setVisibility(View.GONE);
                                smartRefreshLayout.g();
                                return;
                            }
                        }
                        recycleView.setVisibility(View.VISIBLE);
                        // For the first page, both the local list and the adapter are replaced.
                        // For later pages, the adapter gets only the new page with flag false,
                        // while mCouponEntityList keeps the full concatenation: 10 coupons then 5
                        // gives a local list of 15 and hands 5 to the adapter.
                        if (mPageNum == 2) {
                            smartRefreshLayout.g();
                            mCouponEntityList = pageList;
                            mRecycleViewAdapter.updateData(pageList, true);
                        } else {
                            smartRefreshLayout.h();
                            // A new list is built because mCouponEntityList may be null or the
                            // list taken from an earlier reply, and neither is modified in place.
                            List<CouponEntity> allCoupons = new ArrayList<>();
                            if (mCouponEntityList != null) {
                                allCoupons.addAll(mCouponEntityList);
                            }
                            if (pageList != null) {
                                allCoupons.addAll(pageList);
                            }
                            mCouponEntityList = allCoupons;
                            mRecycleViewAdapter.updateData(pageList, false);
                        }
                    }

                    @Override
                    public void onFailure(String httpCode, String errCode, String message) {
                        super.onFailure(httpCode, errCode, message);
                        if (recycleView == null) {
                            return;
                        }
                        smartRefreshLayout.g();
                        smartRefreshLayout.h();
                    }
                });
    }
}
