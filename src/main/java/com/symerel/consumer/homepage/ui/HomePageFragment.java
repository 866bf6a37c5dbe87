/*
 * Home screen fragment that shows slideshow, ad images, hot hotels, hot cities, coupon or order
 * notices and live-data bubbles, with pull-to-refresh and load-more. onViewCreated finds the
 * views, creates and starts the presenter, subscribes to RxBus and wires the listeners; the
 * presenter then answers through the show* callbacks, which fill the components and switch their
 * visibility, and hideProgress or showNoMoreDataView end the refresh state. onHiddenChanged,
 * onResume and onStop post page enter and leave analytics and clear showDialogEnable, which blocks
 * the evaluation dialog. An ad dialog that arrives while the fragment is not visible is parked in
 * PersistentManager and shown the next time it becomes visible. Clicks on the two ad images go
 * from onClick through AspectDoubleClick and the closure into onClick_aroundBody0.
 */
package com.symerel.consumer.homepage.ui;

import android.Manifest;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.symerel.android.core.image.DisplayImageOptions;
import cn.symerel.android.core.image.ImageLoaderManager;
import cn.symerel.android.core.image.configuration.ScaleType;
import cn.symerel.consumer.home.R;

import com.baidu.location.BDLocation;
import com.makeramen.roundedimageview.RoundedImageView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.symerel.consumer.ab.repos.AbRepo;
import com.symerel.consumer.ab.repos.AbRepoPostCouponPrice;
import com.symerel.consumer.account.route.AccountCouponRequest;
import com.symerel.consumer.api.model.booking.BookingListResInfo;
import com.symerel.consumer.booking.route.BookingOrderDetailRequest;
import com.symerel.consumer.booking.route.search.PoiListRequest;
import com.symerel.consumer.booking.route.search.SearchPageRequest;
import com.symerel.consumer.booking.route.search.data.PoiListRequestData;
import com.symerel.consumer.click.AspectDoubleClick;
import com.symerel.consumer.comment.route.EvaluateDialogRequest;
import unnamed.BaseFragment;
import com.symerel.consumer.home.model.HomeAdBannerRespBean;
import com.symerel.consumer.home.model.HomeContentRespBean;
import com.symerel.consumer.home.model.HomeHotCityBean;
import com.symerel.consumer.home.model.HomeHotHotelBean;
import com.symerel.consumer.home.model.HomeLiveDataRespBean;
import com.symerel.consumer.home.model.HomeTimeBean;
import com.symerel.consumer.home.model.LiveDataInfoBean;
import com.symerel.consumer.homepage.ab.repos.AbRepoDiscountCouponTip;
import com.symerel.consumer.homepage.ab.repos.AbRepoOrderNotify;
import unnamed.TimeUtils;
import com.symerel.consumer.homepage.contract.HomePageContract;
import com.symerel.consumer.homepage.entity.HomeCouponRespEntity;
import com.symerel.consumer.homepage.entity.HomeOrderRespEntity;
import com.symerel.consumer.homepage.event.ClickDiscountCouponViewEvent;
import com.symerel.consumer.homepage.event.ClickHomeBannerViewEvent;
import com.symerel.consumer.homepage.event.ClickHomeFloatBannerViewEvent;
import com.symerel.consumer.homepage.event.ClickHomeHourRoomEvent;
import com.symerel.consumer.homepage.event.ClickHomeNearByEvent;
import com.symerel.consumer.homepage.event.ClickHomeSearchViewEvent;
import com.symerel.consumer.homepage.event.ClickHomeSlideshowViewEvent;
import com.symerel.consumer.homepage.event.ClickHotCityViewEvent;
import com.symerel.consumer.homepage.event.ClickHotHotelViewEvent;
import com.symerel.consumer.homepage.event.ClickMoreHotCityViewEvent;
import com.symerel.consumer.homepage.event.ClickOrderNotifyViewEvent;
import com.symerel.consumer.homepage.event.ClickPermissionLocationEvent;
import com.symerel.consumer.homepage.event.ShowHomeEvaluateDialogEvent;
import com.symerel.consumer.homepage.event.ViewHomePageEvent;
import com.symerel.consumer.homepage.presenter.HomePagePresenter;
import com.symerel.consumer.managers.PersistentManager;
import com.symerel.consumer.msg.MsgEvent;
import com.symerel.consumer.msg.RxBus;
import com.symerel.consumer.route.RouteUtil;
import com.symerel.consumer.ui.BubbleWidget;
import com.symerel.consumer.ui.view.OYOWaterDropHeader;
import com.symerel.consumer.utils.ScreenUtils;
import com.symerel.consumer.utils.SystemUICompat;
import com.symerel.consumer.widgets.CustomShowToast;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import oyo.consumer.com.baselibrary.util.LoggerUtil;

@NBSInstrumented
public class HomePageFragment extends BaseFragment implements HomePageContract.View, View.OnClickListener {

    @Override
    public boolean requiresLogin() {
        return false;
    }

    /**
     * Static descriptor of the onClick execution, built once by ajc$preClinit when the class loads
     * and passed to Factory.makeJP on every click.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    private SmartRefreshLayout smartRefreshLayout;
    private OYOWaterDropHeader header;
    private NestedScrollView homeScrollView;
    private BGABanner banner;
    private RoundedImageView adBannerIv;
    private Button backTopBtn;

    private HomePageContract.Presenter mPresenter;
    private HotHotelComponent mHotHotelComponent;
    private OrderNotifyComponent mOrderNotifyComponent;
    private DiscountCouponTipComponent mDiscountCouponTipComponent;
    private HotCityComponent mHotCityComponent;
    /**
     * Last value given to showAdBannerData, kept even when null; onClick_aroundBody0 reads it when
     * adBannerIv is tapped.
     */
    private HomeContentRespBean mHomeAdBannerRespBean;
    /**
     * Last value given to showAdBannerFloatData; its type and typeValue decide the route opened
     * when floatAdIv is tapped.
     */
    private HomeAdBannerRespBean mHomeAdBannerFloatRespBean;
    /**
     * Last live-data response; getRowNO indexes its list with the bubble widget's current index,
     * so it must be in the same order as the texts passed to bubbleWidget.setData.
     */
    private HomeLiveDataRespBean mHomeLiveDataRespBean;
    private BubbleWidget bubbleWidget;
    private LinearLayout logoLinearLayout;
    private FrameLayout contentFrameLayout;
    private TextView noMoreDataTv;
    private RecyclerView recycleView;
    /**
     * RxBus subscription made in initEventBus and handed back to RxBus.unregister in onDestroy.
     */
    private Disposable disposable = null;
    /**
     * Reused across showSlideshowData calls and cleared at the start of each, so the banner only
     * ever gets the latest URLs.
     */
    private List<String> imageUrlList = new ArrayList<>();
    private HotelSearchCenterComponent hotelSearchCenterComponent;
    private HotelSearchTopComponent hotelSearchTopComponent;
    private TextView roomContentTv;
    private TextView roomContentBottomTv;
    private TextView statusBarTv;
    private LinearLayout topSearchLayout;
    private ImageView logoImageView;
    private ImageView floatAdIv;
    private FrameLayout topFloatLayout;
    /**
     * Starts true; onStop while shown and onHiddenChanged(true) set it to false, and once false
     * showEvaluateDialog no longer posts the evaluation dialog.
     */
    private Boolean showDialogEnable = true;
    /**
     * Replaced by the abStyle passed to showHotCityData, even when no city ends up shown, and
     * forwarded in the hot-city click event.
     */
    String abHomeLocationStyle = "0";

    static {
        // Runs at class load so ajc$tjp_0 exists before the first onClick needs it.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("<Unknown>", HomePageFragment.class);
        // Describes the execution of the public void onClick(View) method of this class.
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.symerel.consumer.homepage.ui.HomePageFragment", "android.view.View",
                        "arg0", "", "void"), 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The order matters: the views must exist before initData and initEvent use them, and
        // initData creates mPresenter, which the listeners set up in initEvent call.
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        initData();
        initEventBus();
        initEvent();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Leave analytics and dialog blocking only apply when the page was on screen; a hidden
        // fragment already did this in onHiddenChanged(true).
        if (!isHidden()) {
            new ViewHomePageEvent().leave();
            showDialogEnable = false;
        }
        // Banner auto-play and the bubble timer are stopped whether hidden or not.
        banner.stopAutoPlay();
        bubbleWidget.stopTimer();
    }

    /**
     * Builds a white, centred row holding the title logo with 5dp of top and bottom padding;
     * onHeaderMoving later toggles logoImageView.
     */
    private void initLogoImage() {
        logoLinearLayout = new LinearLayout(context);
        logoLinearLayout.setBackgroundColor(getResources().getColor(android.R.color.white));
        logoLinearLayout.setGravity(Gravity.CENTER);

        logoImageView = new ImageView(getContext());
        logoImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_home_page_title));
        logoImageView.setBackgroundColor(getResources().getColor(R.color.white));
        logoImageView.setPadding(0, ScreenUtils.dpToPx(getContext(), 5), 0, ScreenUtils.dpToPx(getContext(), 5));
        logoLinearLayout.addView(logoImageView);

    }

    private void initView(View rootView) {
        contentFrameLayout = rootView.findViewById(R.id.contentFrameLayout);
        smartRefreshLayout = rootView.findViewById(R.id.smartRefreshLayout);
        header = rootView.findViewById(R.id.header);
        backTopBtn = rootView.findViewById(R.id.backTopBtn);
        floatAdIv = rootView.findViewById(R.id.floatAdIv);
        mHotHotelComponent = rootView.findViewById(R.id.hotHotelComponent);
        mHotCityComponent = rootView.findViewById(R.id.hotCityComponent);
        mDiscountCouponTipComponent = rootView.findViewById(R.id.discountCouponTipComponent);
        mOrderNotifyComponent = rootView.findViewById(R.id.orderNotifyComponent);
        noMoreDataTv = rootView.findViewById(R.id.noMoreDataTv);
        homeScrollView = rootView.findViewById(R.id.homeScrollView);
        banner = rootView.findViewById(R.id.banner);
        adBannerIv = rootView.findViewById(R.id.adBannerIv);
        hotelSearchCenterComponent = rootView.findViewById(R.id.selectCityCardView);
        hotelSearchTopComponent = rootView.findViewById(R.id.selectCityCardViewTop);
        bubbleWidget = rootView.findViewById(R.id.bubbleWidget);
        roomContentTv = rootView.findViewById(R.id.roomContentTv);
        topSearchLayout = rootView.findViewById(R.id.topSearchLayout);
        statusBarTv = rootView.findViewById(R.id.statusBarTv);
        roomContentBottomTv = rootView.findViewById(R.id.roomContentBottomTv);

        // Makes the spacer as tall as the status bar plus 6dp, e.g. a 72px status bar at density 3
        // gives 72 + 18 = 90px; the cast requires statusBarTv's parent to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) statusBarTv.getLayoutParams();
        layoutParams.height = SystemUICompat.getStatusBarHeight(getContext()) + ScreenUtils.dpToPx(getContext(), 6);
        statusBarTv.setLayoutParams(layoutParams);


        // Each banner page gets its URL string as model and loads it into the page ImageView, with
        // the default slideshow drawable used both while loading and on error.
        banner.setAdapter((BGABanner.Adapter<ImageView, String>) (banner, itemView, model, position) -> {
            ImageLoaderManager.getInstance().displayImage(context, model, itemView,
                    new DisplayImageOptions.Builder()
                            .placeholder(R.drawable.ic_slideshow_default)
                            .error(R.drawable.ic_slideshow_default)
                            .build()
            );
        });

        // Red primary colour with white as the accent of the refresh header.
        setThemeColor(android.R.color.holo_red_light);
        // Footer shown while load-more runs; load-more itself is switched on and off below and in
        // the show callbacks.
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));

        initLogoImage();

    }

    private void initEvent() {
        adBannerIv.setOnClickListener(this);
        backTopBtn.setOnClickListener(this);
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onHeaderReleased(RefreshHeader header, int headerHeight, int maxDragHeight) {
                LoggerUtil.log("######**********onHeaderReleased");
            }

            @Override
            public void onHeaderFinish(RefreshHeader header, boolean success) {
                LoggerUtil.log("######**********onHeaderFinish");
            }

            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {
                LoggerUtil.log("######**********onHeaderMoving");
                // A positive percent means the header is pulled down, so the logo is hidden while
                // pulling and shown again once the header is back at zero.
                if (percent > 0) {
                    logoImageView.setVisibility(View.INVISIBLE);
                } else {
                    logoImageView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onHeaderStartAnimator(RefreshHeader header, int headerHeight, int extendHeight) {
                LoggerUtil.log("######**********onHeaderStartAnimator");
            }
        });
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // With location permission, fetchLocationData takes the place of the direct hot hotel,
            // hot city and coupon or order requests made in the else branch; it also posts the
            // location-allowed event on each such refresh.
            if (mPresenter.checkPermissions()) {
                fetchLocationData();
            } else {
                mPresenter.fetchHotHotels(true);
                mPresenter.fetchHotCityData();
                mPresenter.fetchCouponOrOrderNotifyInfo();
            }

            // These four requests run on every refresh, with or without permission.
            mPresenter.fetchSlideshow();
            mPresenter.fetchAdBanner();
            mPresenter.fetchAdBannerFloat();
            mPresenter.fetchRoomContentData();
            // Undoes what showNoMoreDataView did, so paging can start again after a refresh.
            smartRefreshLayout.setEnableLoadMore(true);
            noMoreDataTv.setVisibility(View.GONE);
        });
        // Load-more stays off until a refresh, onHiddenChanged(false) or showHotHotelsData turns
        // it on.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Load-more asks for hot hotels with false, where a refresh passes true.
            mPresenter.fetchHotHotels(false);
        });
        mHotCityComponent.setClickHotCityListener(new HotCityComponent.OnClickHotCityListener() {
            @Override
            public void onMoreClick() {
                //全部城市点击
                new SearchPageRequest(1, null, null, null, true).post();

                // The label depends on the presenter's location having a non-empty city; a null
                // location or empty city gives the not-located label.
                String locationStatus = "";
                if (mPresenter.getLocation() != null && !TextUtils.isEmpty(mPresenter.getLocation().getCity())) {
                    locationStatus = "定位";
                } else {
                    locationStatus = "未定位";
                }
                new ClickMoreHotCityViewEvent(locationStatus).post();
            }

            @Override
            public void onCityClick(int position, HomeHotCityBean.CityBean listBean, String abStyle) {
                // The city id becomes a string by concatenation, and position + 1 makes the rank
                // one-based, so the first city (position 0) is reported as 1.
                PoiListRequestData poiListRequestData = new PoiListRequestData(listBean.getCityId() + "", listBean.getCityName(), false, "", false);
                new PoiListRequest(poiListRequestData).post();

                boolean isLocation = false;
                if (mPresenter.getLocation() != null && !TextUtils.isEmpty(mPresenter.getLocation().getCity())) {
                    isLocation = true;
                }
                new ClickHotCityViewEvent(listBean.getCityName(), position + 1, isLocation, abHomeLocationStyle, AbRepo.Companion.getResponses()).post();
            }
        });

        mHotHotelComponent.setClickHotHotelItemListener((position, detailsBean, poiRecommend,abStyle) -> {
            // The click is reported and startHotelDetailPage is called even when detailsBean is
            // null; only the analytics event below needs a bean.
            AbRepoPostCouponPrice.INSTANCE.reportHotelClick();
            mPresenter.startHotelDetailPage(detailsBean);
            if (detailsBean != null) {
                // The nearest-hotel label needs both abStyle "1" and the bean's nearby flag
                // "true"; TextUtils.equals returns false for nulls, so any missing value gives the
                // other label.
                if (TextUtils.equals("1", abStyle) && TextUtils.equals("true", detailsBean.getNearbyHotel())) {
                    new ClickHotHotelViewEvent(detailsBean.getHotelId(), detailsBean.getHotelName(), position + 1, poiRecommend ? "定位" : "未定位", "最近酒店_是", AbRepo.Companion.getResponses()).post();
                } else {
                    new ClickHotHotelViewEvent(detailsBean.getHotelId(), detailsBean.getHotelName(), position + 1, poiRecommend ? "定位" : "未定位", "最近酒店_否", AbRepo.Companion.getResponses()).post();
                }
            }
        });

        homeScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // Once scrollY reaches the centre search card's top minus the status bar height, the
            // top search bar and light status bar appear; e.g. a top of 600 and a height of 90
            // give 510, so 510 shows it and 509 hides it.
            int centerTop = hotelSearchCenterComponent.getTop();
            int statusBarHeight = statusBarTv.getHeight();

            // scrollY > 0 keeps the top bar hidden at the very top even when the card's top is not
            // below the status bar.
            if (scrollY > 0 && scrollY >= centerTop - statusBarHeight) {
                SystemUICompat.setLightStatusBar(getActivity(), true);
                topSearchLayout.setVisibility(View.VISIBLE);
            } else {
                SystemUICompat.setLightStatusBar(getActivity(), false);
                topSearchLayout.setVisibility(View.INVISIBLE);
            }
        });

        hotelSearchCenterComponent.setOnClickCitySelectListener(new HotelSearchCenterComponent.OnClickCitySelectListener() {

            @Override
            public void onHourRoomClick() {
                mPresenter.startHourRoomListPage();
                new ClickHomeHourRoomEvent().post();
            }

            @Override
            public void onCitySelected(View singleDateView, View startDateView, View endDateView) {
                //点击切换城市事件
                new SearchPageRequest(2, singleDateView, startDateView, endDateView, true).post();

                new ClickHomeSearchViewEvent().post();

            }

            @Override
            public void onAgainLocationClick() {
                //重新定位
                mPresenter.startHotelListPage();
                new ClickHomeNearByEvent().post();
            }
        });

        hotelSearchTopComponent.setOnClickCitySelectListener(new HotelSearchTopComponent.OnClickCitySelectListener() {
            @Override
            public void onCitySelectClick() {
                //点击切换城市事件
                new SearchPageRequest(1, null, null, null, true).post();

                new ClickHomeSearchViewEvent().post();
            }

            @Override
            public void onAgainLocationClick() {
                //重新定位
                mPresenter.startHotelListPage();
                new ClickHomeNearByEvent().post();
            }
        });

        mOrderNotifyComponent.setOnComponentClickListener(entity -> {
            // A null entity does nothing; null hotel or booking ids become empty strings, other
            // ids go through String.valueOf, and the booking number is passed as it is.
            if (entity != null) {
                BookingOrderDetailRequest orderDetailRequest = new BookingOrderDetailRequest();
                orderDetailRequest.setHotelId(entity.getHotelId() == null ? "" : String.valueOf(entity.getHotelId()));
                orderDetailRequest.setBookingId(entity.getBookingId() == null ? "" : String.valueOf(entity.getBookingId()));
                orderDetailRequest.setBookingNo(entity.getBookingSn());
                orderDetailRequest.setBackFinish(true);
                orderDetailRequest.post();
                // 预订通知
                AbRepoOrderNotify.INSTANCE.reportClick();
                new ClickOrderNotifyViewEvent(entity.getHotelName()).post();
            }
        });
        mDiscountCouponTipComponent.setOnComponentClickListener(entity -> {
            // The coupon page opens and the click is reported even for a null entity; only the
            // analytics label needs a non-empty desc, and a desc containing the word for expired
            // picks the expiring label.
            AccountCouponRequest couponRequest = new AccountCouponRequest();
            couponRequest.post();
            // 优惠券
            AbRepoDiscountCouponTip.INSTANCE.reportClick();
            if (entity != null && !TextUtils.isEmpty(entity.getDesc())) {
                if (entity.getDesc().contains("过期")) {
                    new ClickDiscountCouponViewEvent("即将过期").post();
                } else {
                    new ClickDiscountCouponViewEvent("最大优惠券").post();
                }
            }
        });
    }

    private void setThemeColor(int color) {
        // Sets the refresh header's primary colour and white as its accent.
        smartRefreshLayout.setPrimaryColorsId(color, android.R.color.white);
    }

    private void initEventBus() {
        // Handles two bus keys: a Boolean false under the version-checked key requests evaluation
        // data, non-Boolean data is ignored, and the logout key clears the two stored
        // evaluation-dialog records.
        disposable = RxBus.getInstance().toObservable(MsgEvent.class).subscribe((Consumer<MsgEvent>) event -> {
            switch (event.getKey()) {
                case "is_version_checked":
                    if (event.getData() instanceof Boolean) {
                        Boolean showUpGradeHaveCheckedVersion = (Boolean) event.getData();
                        if (!showUpGradeHaveCheckedVersion) {
                            //请求是否需要评价的数据
                            mPresenter.fetchHomeEvaluateData();
                        }
                    }
                    break;
                case "action_chang_user_logout":
                    //用户退出登录后清除评价弹窗相关的两个记录
                    PersistentManager.remove("compulsive_comment_show_dialog");
                    PersistentManager.remove("compulsive_comment_done");
                    break;
                default:
                    break;
            }
        });
    }

    @Override
    public String getScreenName() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Posts the enter event at creation, before any view exists.
        new ViewHomePageEvent().enter();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // mPresenter is null-checked because this callback can come before initData or after
        // onDestroy has cleared it.
        if (!hidden) {
            if (mPresenter != null) {

                mPresenter.fetchSlideshow();
                mPresenter.fetchAdBanner();
                mPresenter.fetchAdBannerFloat();
                smartRefreshLayout.setEnableLoadMore(true);
                // The bubble request carries the row number of the bubble shown at this moment.
                mPresenter.fetchBubbleLiveData(getRowNO());
                mPresenter.fetchCouponOrOrderNotifyInfo();
            }
            if (mHotHotelComponent != null) {
                mHotHotelComponent.refreshHotels();
            }
            //处理广告弹窗
            HomeAdBannerRespBean bannerRespBean = PersistentManager.getPendingAdBanner();
            if (bannerRespBean != null) {
                showAdBannerDialog(bannerRespBean);
                PersistentManager.setPendingAdBanner((HomeAdBannerRespBean) null);
            }
            new ViewHomePageEvent().enter();
            new ViewHomePageEvent().post();

        } else {
            // Hiding stops the bubble timer and blocks dialogs, but leaves banner auto-play
            // running.
            new ViewHomePageEvent().leave();
            bubbleWidget.stopTimer();
            showDialogEnable = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //当前的fragment如果没有隐藏再进行页面数据的统计
        if (!isHidden()) {
            new ViewHomePageEvent().enter();
            new ViewHomePageEvent().post();
        }
    }


    private void showAdBannerDialog(HomeAdBannerRespBean adBannerRespBean) {
        // Needs a non-empty image URL. displayTimes 0 shows the dialog every time; 1 shows it at
        // most once per calendar day, so a stored date of yesterday shows it and one of today
        // skips it, and no stored date counts as not yet shown; any other value shows nothing.
        if (adBannerRespBean != null && !TextUtils.isEmpty(adBannerRespBean.getImgUrl())) {
            switch (adBannerRespBean.getDisplayTimes()) {
                case 0: {
                    adBannerDialogShow(adBannerRespBean);
                }
                break;
                case 1: {
                    Calendar calendar = PersistentManager.getAdBannerShowDate();
                    if (calendar != null) {
                        //在同一天为true，不同天为false
                        boolean isSameDay = TimeUtils.isSameDay(Calendar.getInstance(), calendar);
                        if (!isSameDay) {
                            adBannerDialogShow(adBannerRespBean);
                        }
                    } else {
                        adBannerDialogShow(adBannerRespBean);
                    }

                }
                break;
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Asks for bubble data with the current row number each time the fragment starts.
        mPresenter.fetchBubbleLiveData(getRowNO());
    }

    /**
     * desc:获取泡泡Id
     */
    public String getRowNO() {
        // Returns the row number of the bubble at the widget's current index, or "" when there is
        // no data, the index is past the end (a list of 3 with index 3) or the item at that index
        // is null.
        String rowNo = "";
        if (mHomeLiveDataRespBean != null && mHomeLiveDataRespBean.getOrderLiveDataInfoVo() != null) {
            if (mHomeLiveDataRespBean.getOrderLiveDataInfoVo().size() > bubbleWidget.getIndex()) {
                LiveDataInfoBean liveDataInfoBean = mHomeLiveDataRespBean.getOrderLiveDataInfoVo().get(bubbleWidget.getIndex());
                if (liveDataInfoBean == null) {
                    return "";
                }
                rowNo = liveDataInfoBean.getRowno();
            }
        }
        return rowNo;
    }

    @Override
    public void onDestroy() {
        // Unregisters the bus subscription and detaches the presenter; nulling mPresenter makes
        // the null-checked public methods do nothing afterwards.
        if (disposable != null) {
            RxBus.getInstance().unregister(disposable);
        }
        if (mPresenter != null) {
            mPresenter.detachView();
            mPresenter = null;
        }
        super.onDestroy();
    }

    /**
     * Refetches hotels, cities, slideshow and both ad images only; coupon or order notices, room
     * content and bubbles are not refetched here.
     */
    public void refreshHomePageData() {
        if (mPresenter != null) {
            mPresenter.fetchHotHotels(true);
            mPresenter.fetchHotCityData();
            mPresenter.fetchSlideshow();
            mPresenter.fetchAdBanner();
            mPresenter.fetchAdBannerFloat();
        }
    }

    public void backRefreshHomePageData() {
        //只刷新优惠券或订单通知的数据
        if (mPresenter != null) {
            mPresenter.fetchCouponOrOrderNotifyInfo();
        }
    }

    public void showProgress() {

    }

    @Override
    public void hideProgress() {
        // Ends both the refresh and the load-more animation, whichever of them is running.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }


    @Override
    public void showToast(String content) {
        CustomShowToast.getInstance().show(content);
    }

    private void initData() {
        mPresenter = new HomePagePresenter(getActivity());
        mPresenter.attachView(this);
        mPresenter.start();
    }

    //请求定位权限
    @Override
    public void requestLocationPermission() {
        // Asks for fine and coarse location together; the matching permission-result callback
        // receives 139 as the request code.
        ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 139);
    }

    @Override
    public void showHotHotelsData(HomeHotHotelBean hotHotelBean, boolean promotionEnable) {
        // A response with hotels sets the title from isIsNear, loads the list with the current
        // location and turns paging on; without hotels the component is only hidden and paging
        // turned off when promotionEnable is true, otherwise both stay as they were.
        if (hotHotelBean != null && hotHotelBean.getHotels() != null) {
            mHotHotelComponent.setHotHotelViewTitle(hotHotelBean.isIsNear());
            mHotHotelComponent.loadHotels(hotHotelBean, promotionEnable, mPresenter.getLocation());
            mHotHotelComponent.setVisibility(View.VISIBLE);
            smartRefreshLayout.setEnableLoadMore(true);
        } else {
            if (promotionEnable) {
                mHotHotelComponent.setVisibility(View.GONE);
                smartRefreshLayout.setEnableLoadMore(false);
            }
        }
    }

    @Override
    public void showOrderNotifyData(@NonNull HomeOrderRespEntity entity) {
        if (entity != null) {
            // A non-null entity is handed to setData without touching visibility here; only null
            // hides the component.
            mOrderNotifyComponent.setData(entity);
        } else {
            mOrderNotifyComponent.setVisibility(View.GONE);
        }
    }

    @Override
    public void showCouponTipData(@Nullable HomeCouponRespEntity entity) {
        // Null hides the tip; otherwise setData gets the entity without a visibility change here.
        if (entity == null) {
            mDiscountCouponTipComponent.setVisibility(View.GONE);
        } else {
            mDiscountCouponTipComponent.setData(entity);
        }
    }

    @Override
    public void showHotCityData(HomeHotCityBean hotCityBean, String abStyle) {
        abHomeLocationStyle = abStyle;
        if (hotCityBean != null && (hotCityBean.getOthers() != null || hotCityBean.getCurrent() != null)) {
            List<HomeHotCityBean.CityBean> cityBeans = new ArrayList<>();
            // Only cities with a non-empty hotel count are kept, e.g. others A("12"), B("") and
            // C(null) leave just A; the current city is kept under the same rule.
            if (hotCityBean.getOthers() != null) {
                for (int i = 0; i < hotCityBean.getOthers().size(); i++) {
                    if (!TextUtils.isEmpty(hotCityBean.getOthers().get(i).getHotelNums())) {
                        cityBeans.add(hotCityBean.getOthers().get(i));
                    }
                }
            }
            HomeHotCityBean.CityBean currentCityBean = null;
            if (hotCityBean.getCurrent() != null && !TextUtils.isEmpty(hotCityBean.getCurrent().getHotelNums())) {
                currentCityBean = hotCityBean.getCurrent();
            }

            // When the filter leaves nothing, the whole hot-city section is hidden.
            if (cityBeans.size() <= 0 && currentCityBean == null) {
                //最终显示列表为空时
                mHotCityComponent.setVisibility(View.GONE);
            } else {
                // The filtered list and current city are written back into the caller's bean
                // before it is loaded.
                hotCityBean.setCurrent(currentCityBean);
                hotCityBean.setOthers(cityBeans);
                //有数据需要显示
                mHotCityComponent.setRoomCountContentListener(roomCountContent -> {
                    // A room count of "0" shows the upper room text and hides the lower one; any
                    // other value does the reverse, and each value is also passed to trackTabHost.
                    if (TextUtils.equals(roomCountContent, "0")) {
                        roomContentTv.setVisibility(View.VISIBLE);
                        roomContentBottomTv.setVisibility(View.GONE);
                    } else {
                        roomContentTv.setVisibility(View.GONE);
                        roomContentBottomTv.setVisibility(View.VISIBLE);
                    }
                    SensorsDataAutoTrackHelper.trackTabHost(roomCountContent);
                });
                mHotCityComponent.loadCities(hotCityBean);
                mHotCityComponent.setVisibility(View.VISIBLE);
            }
        } else {
            mHotCityComponent.setVisibility(View.GONE);
        }

    }


    @Override
    public void showSlideshowData(List<? extends HomeContentRespBean> respBeans) {
        // A null or empty list leaves the banner's earlier data and click delegate in place,
        // because setData and setDelegate only run when there are URLs.
        imageUrlList.clear();
        if (respBeans != null) {
            for (int i = 0; i < respBeans.size(); i++) {
                imageUrlList.add(respBeans.get(i).getImgUrl());
            }
        }
        if (imageUrlList != null && imageUrlList.size() > 0) {
            // Auto-play only runs with two or more images, so a single image stays still.
            banner.setAutoPlayAble(imageUrlList.size() > 1);
            banner.setData(imageUrlList, null);
            banner.setDelegate((BGABanner.Delegate<ImageView, String>) (banner, itemView, model, position) -> {
                // The delegate reads respBeans by the banner position, so the URL list and
                // respBeans must keep the same order; analytics report position + 1.
                mPresenter.startSlideshowWebPage(respBeans.get(position));
                new ClickHomeSlideshowViewEvent(respBeans.get(position).getImgUrl(), respBeans.get(position).getTypeValue(), position + 1).post();
            });
        }
    }

    @Override
    public void showAdBannerData(HomeContentRespBean homeAdBannerRespBean) {
        this.mHomeAdBannerRespBean = homeAdBannerRespBean;
        // Only a null URL hides the image here; an empty string still shows the view with the
        // placeholder.
        if (homeAdBannerRespBean != null && homeAdBannerRespBean.getImgUrl() != null) {
            adBannerIv.setVisibility(View.VISIBLE);
            ImageLoaderManager.getInstance().displayImage(context, homeAdBannerRespBean.getImgUrl(), adBannerIv,
                    new DisplayImageOptions.Builder()
                            .placeholder(R.drawable.ic_home_placeholder)
                            .build()
            );
        } else {
            adBannerIv.setVisibility(View.GONE);
        }
    }

    @Override
    public void showAdBannerFloatData(HomeAdBannerRespBean homeAdBannerRespBean) {
        this.mHomeAdBannerFloatRespBean = homeAdBannerRespBean;
        // Both a null and an empty URL hide the float ad, and its click listener is only set once
        // an image is shown.
        if (homeAdBannerRespBean == null || TextUtils.isEmpty(homeAdBannerRespBean.getImgUrl())) {
            floatAdIv.setVisibility(View.GONE);
        } else {
            floatAdIv.setVisibility(View.VISIBLE);
            ImageLoaderManager.getInstance().displayImage(getContext(), homeAdBannerRespBean.getImgUrl(), floatAdIv,
                    new DisplayImageOptions.Builder()
                            .scaleType(ScaleType.CENTER_CROP)
                            .build());
            floatAdIv.setOnClickListener(this);
        }
    }

    @Override
    public void showAdBannerDialogData(HomeAdBannerRespBean homeAdBannerRespBean) {

        // Shows the dialog now if the fragment is visible; otherwise the banner is stored and
        // shown by onHiddenChanged(false).
        if (homeAdBannerRespBean == null) {
            return;
        }
        //如果当前的fragment处于未隐藏的状态就立刻展示弹框
        if (isVisible()) {
            showAdBannerDialog(homeAdBannerRespBean);
        } else {
            PersistentManager.setPendingAdBanner(homeAdBannerRespBean);
        }
    }

    private void adBannerDialogShow(HomeAdBannerRespBean adBannerRespBean) {
        // A new dialog with the common dialog style is built for every show.
        HomeAdBannerDialog adBannerDialog = new HomeAdBannerDialog(getActivity(), R.style.dialog_Common);
        adBannerDialog.setBannerData(adBannerRespBean);
        adBannerDialog.show();
    }

    @Override
    public void showEvaluateDialog(BookingListResInfo.BookingListDetailInfo datas) {

        if (datas == null) {
            return;
        }
        //当前的界面没有隐藏就显示评价弹窗
        if (isVisible() && showDialogEnable) {
            EvaluateDialogRequest request = new EvaluateDialogRequest(new EvaluateDialogRequest.RequestData(
                    false,
                    datas.getBookingId(),
                    datas.getHotelId(),
                    datas.getHotelName(),
                    datas.getCheckInDate() + " - " + datas.getCheckOutDate())
            );
            request.post();
            //弹出成功，记录弹出时间
            PersistentManager.setEvaluateDialogShowTime(Calendar.getInstance());
            new ShowHomeEvaluateDialogEvent().post();
        }
    }

    @Override
    public void showRoomContentData(List<String> list) {
        // Only the first entry is used, wrapped as "- text -" in both views, without changing
        // their visibility; a null or empty list hides both.
        if (list != null && list.size() > 0) {
            roomContentTv.setText("- " + list.get(0) + " -");
            roomContentBottomTv.setText("- " + list.get(0) + " -");
        } else {
            roomContentTv.setVisibility(View.GONE);
            roomContentBottomTv.setVisibility(View.GONE);
        }
    }

    @Override
    public void showBubbleLiveData(HomeLiveDataRespBean homeLiveDataRespBean) {
        this.mHomeLiveDataRespBean = homeLiveDataRespBean;
        // The bubble texts keep the response order, so the bubble index used by getRowNO points at
        // the matching item.
        if (homeLiveDataRespBean != null && homeLiveDataRespBean.getOrderLiveDataInfoVo() != null) {
            List<String> list = new ArrayList<>();
            bubbleWidget.setVisibility(View.VISIBLE);
            for (int i = 0; i < homeLiveDataRespBean.getOrderLiveDataInfoVo().size(); i++) {
                list.add(homeLiveDataRespBean.getOrderLiveDataInfoVo().get(i).getLiveDataInfo());
            }
            bubbleWidget.setData(list);
            bubbleWidget.startBubbles();
        } else {
            bubbleWidget.setVisibility(View.GONE);
        }
    }

    public void showHotelCheckTimeData(HomeTimeBean timeBean) {
    }

    public void showLocationData(BDLocation bdLocation, boolean locationError) {
    }

    @Override
    public void showNoMoreDataView() {
        // Ends the current load, turns paging off and shows the no-more-data text; a
        // pull-to-refresh turns these back.
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.setEnableLoadMore(false);
        noMoreDataTv.setVisibility(View.VISIBLE);
    }

    /**
     * Click body chosen by view id. The float ad needs a stored bean with a non-empty typeValue
     * before it posts analytics and opens the route; the ad banner always goes to the presenter,
     * even with a null bean, and posts analytics only for a non-null one. trackViewOnClick runs
     * for every view that gets here.
     */
    static final void onClick_aroundBody0(HomePageFragment fragment, View view, JoinPoint point) {
        if (view.getId() == R.id.floatAdIv) {
            if (fragment.mHomeAdBannerFloatRespBean != null && !TextUtils.isEmpty(fragment.mHomeAdBannerFloatRespBean.getTypeValue())) {
                new ClickHomeFloatBannerViewEvent(fragment.mHomeAdBannerFloatRespBean.getImgUrl(), fragment.mHomeAdBannerFloatRespBean.getTypeValue()).post();
                RouteUtil.INSTANCE.openRoute(fragment.mHomeAdBannerFloatRespBean.getType(), fragment.mHomeAdBannerFloatRespBean.getTypeValue(), true);
            }
        } else if (view.getId() == R.id.adBannerIv) {
            fragment.mPresenter.startAdBannerWebPage(fragment.mHomeAdBannerRespBean);
            if (fragment.mHomeAdBannerRespBean != null) {
                new ClickHomeBannerViewEvent(fragment.mHomeAdBannerRespBean.getImgUrl(), fragment.mHomeAdBannerRespBean.getTypeValue()).post();
            }

        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The enter and exit calls bracket the click for instrumentation; if aroundClick throws,
        // the exit call is not reached.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Builds the join point for this click from the static descriptor, the fragment and the
        // view.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
        // 点击经防重复点击切面处理后再执行 onClick_aroundBody0
        AspectDoubleClick doubleClick = AspectDoubleClick.getInstance();
        // The order fragment, view, join point must match the indexes the closure's run reads: 0,
        // 1 and 2.
        Object[] closureState = {this, v, joinPoint};
        try {
            doubleClick.aroundClick(new HomePageFragment$AjcClosure1(closureState).linkClosureAndJoinPoint(69648));
        } catch (Throwable t) {
            // Checked Throwables from the advice are rethrown wrapped in RuntimeException.
            throw new RuntimeException(t);
        }
        NBSActionInstrumentation.onClickEventExit();
    }


    //获取定位数据
    public void fetchLocationData() {
        // The location-allowed event is posted even when the presenter is null or permission is
        // missing.
        if (mPresenter != null) {
            if (mPresenter.checkPermissions()) {
                mPresenter.fetchLocation();
            }
        }

        clickPermissionAllowLocationEvent();
    }


    //查看附近酒店
    public void fetchNearLocationData() {
        // Opens the hotel list only with a presenter, but posts the location-allowed event in
        // every case.
        if (mPresenter != null) {
            mPresenter.startHotelListPage();
        }
        clickPermissionAllowLocationEvent();
    }


    public void clickPermissionAllowLocationEvent() {
        // Posts the location-permission event with the allowed label.
        new ClickPermissionLocationEvent("获取定位_允许").post();
    }

    public void clickPermissionRefuseLocationEvent() {
        // Posts the location-permission event with the refused label.
        new ClickPermissionLocationEvent("获取定位_拒绝").post();
    }
}
