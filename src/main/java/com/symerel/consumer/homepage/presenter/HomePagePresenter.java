/*
 * Drives the home screen. It obtains the device location, sends the requests for hot cities, hot
 * hotels, banners, popup and floating ads, live bubbles, room content and order or coupon notices,
 * and passes each result to the attached view. start() is the entry point: with location
 * permission it first waits for a fix and only then runs the location-dependent fetches, and
 * without permission it runs them at once. Several flows first resolve an A/B value and then pass
 * it into the real request. The last fix is kept in mBDLocation and shared by the requests and the
 * hotel-list routes. Every view update is guarded by isViewAttached(), so results that arrive
 * after detachView() are dropped.
 */
package com.symerel.consumer.homepage.presenter;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.lormevan.hotel.bizlibrary.cc.CCUtil;
import com.symerel.consumer.ab.repos.AbRepoHomeComment;
import com.symerel.consumer.ab.repos.AbRepoHomeLoginCity;
import com.symerel.consumer.ab.repos.home.AbRepoHomeHotHotel;
import com.symerel.consumer.api.model.booking.BookingListResInfo;
import com.symerel.consumer.api.model.hotel.HotelListIntentBean;
import com.symerel.consumer.api.request.ab.AbHomeCommentParam;
import com.symerel.consumer.api.request.ab.AbHomeLoginCity;
import com.symerel.consumer.booking.route.UncommentBookingListRequest;
import com.symerel.consumer.booking.route.hotel.HourRoomListRequest;
import com.symerel.consumer.booking.route.hotel.OpenHotelListRequest;
import com.symerel.consumer.cache.aop.CacheRead;
import com.symerel.consumer.cache.aop.CacheWrite;
import com.symerel.consumer.config.SwitchRepo;
import com.symerel.consumer.home.model.HomeAdBannerRespBean;
import com.symerel.consumer.home.model.HomeContentRespBean;
import com.symerel.consumer.home.model.HomeHasHotelBean;
import com.symerel.consumer.home.model.HomeHotCityBean;
import com.symerel.consumer.home.model.HomeHotHotelBean;
import com.symerel.consumer.home.model.HomeLiveDataRespBean;
import com.symerel.consumer.homepage.base.RequestCallback;
import unnamed.TimeUtils;
import com.symerel.consumer.homepage.contract.HomePageContract;
import com.symerel.consumer.homepage.entity.HomeHotHotelReqEntity;
import com.symerel.consumer.homepage.entity.HomeOrderOrCouponReqEntity;
import com.symerel.consumer.homepage.entity.HomeOrderOrCouponRespEntity;
import com.symerel.consumer.homepage.model.HomePageModel;
import com.symerel.consumer.interfaces.LocationConnectionCallbacks;
import com.symerel.consumer.managers.PersistentManager;
import com.symerel.consumer.managers.UserData;
import unnamed.ApiHeaders;
import com.symerel.consumer.network.retrofitstyle.ApiParams;
import com.symerel.consumer.network.retrofitstyle.observer.BaseObserver;
import com.symerel.consumer.route.RouteUtil;
import com.symerel.consumer.thirdsdk.tongdun.TongDunRequest;
import com.symerel.consumer.utils.LocationHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

import oyo.consumer.com.baselibrary.util.rxutil.RxSchedulerUtils;

public class HomePagePresenter implements HomePageContract.Presenter {
    /**
     * Request tag key and the two tag values that select the popup ad and the floating ad from the
     * ad endpoint.
     */
    private static final String REQUEST_TAG_KEY = "tagCode";
    private static final String REQUEST_TAG_VALUE_POPUP_AD = "POPUP_AD";
    private static final String REQUEST_TAG_VALUE_SUSPEND_BALL = "SUSPEND_BALL";
    private Context mContext;
    /**
     * Long-lived model used for the has-hotels check, hot hotels and the order or coupon request;
     * the other fetches build a fresh HomePageModel on each call.
     */
    private HomePageModel mHomePageModel;
    HomePageContract.View mView;
    /**
     * Last location fix. The location callbacks set it, but only while a view is attached, and
     * they may set it to null. requestHotHotels also fills it from
     * LocationHelper.getLastLocation(). Every request that sends a city or coordinates reads it.
     */
    private BDLocation mBDLocation;
    private LocationHelper mLocationHelper;
    /**
     * Separate helper for the hour-room flow, so its callback does not replace the one that
     * fetchLocation or startHotelListPage installs on mLocationHelper.
     */
    private LocationHelper mHourRoomLocationHelper;
    private String pushId;
    private final String STYLE_DEFAULT = "0";
    private final String STYLE_B = "1";

    /**
     * Total hot-hotel count from the last successful response. It starts at 0, so a load-more
     * before any success stops at once with the no-more-data view.
     */
    int mHotHotelCount;
    /**
     * Offset of the current hot-hotel page; each load-more adds 10 and a refresh resets it to 0.
     */
    int mOffset = 0;
    private int mPageCount = 10;

    public HomePagePresenter(Context context) {
        this.mContext = context;
        // Shared by the methods that use mHomePageModel; mView stays null until attachView, so
        // nothing is shown before then.
        mHomePageModel = new HomePageModel();

    }

    @Override
    public void fetchHotCityData() {
        final AbHomeLoginCity abParam = new AbHomeLoginCity();
        // The login state is the A/B parameter. On success the returned version drives the
        // hot-city request and is also reported to tracking. On error the repo's default version
        // is used, so the request is made in both cases.
        abParam.setLogin(UserData.isLogin());
        AbRepoHomeLoginCity.INSTANCE.setParams(abParam);
        AbRepoHomeLoginCity.INSTANCE.fetchLoginCity().subscribe((s) -> {
            _fetchHotCityData(s);
            SensorsDataAutoTrackHelper.trackTabHost(s);
        },(throwable) ->{
            _fetchHotCityData(AbRepoHomeLoginCity.INSTANCE.getDefaultValue());
        });
    }

    private void _fetchHotCityData(String version) {
        HomePageModel homePageModel = new HomePageModel();
        Map<String, String> paramMap = ApiParams.getCommonParams();
        // An unknown city is sent as an empty string rather than left out.
        paramMap.put("cityName", (mBDLocation != null && mBDLocation.getCity() != null) ? mBDLocation.getCity() : "");
        paramMap.put("abVersion", version);
        homePageModel.requestHotCity(paramMap,new RequestCallback<HomeHotCityBean>() {

            // onFailure and onSuccess carry CacheRead and CacheWrite with the same key, which ties
            // both handlers to one cache entry. On failure the view still receives a null bean
            // together with the version.
            @CacheRead(key = "HomeHotCityBean")
            @Override
            public void onFailure(@Nullable String errorCode, @Nullable String errorMsg, @Nullable String errorTitle) {
                if (isViewAttached()) {
                    mView.showHotCityData(null, version);
                }
            }

            @CacheWrite(key = "HomeHotCityBean")
            @Override
            public void onSuccess(HomeHotCityBean result) {
                if (isViewAttached()) {
                    mView.showHotCityData(result, version);
                }
            }
        });

    }

    @Override
    public void fetchHotHotels(boolean isRefresh) {
        // It asks whether the city has hotels only when permission is granted and a city is known.
        // A false flag goes through A/B sampling, and a true flag or a failed check requests
        // hotels with an empty A/B version. Without permission or a city it always samples.
        if (checkPermissions() && (mBDLocation != null && mBDLocation.getCity() != null)) {
            Map<String, String> paramMap =  new HashMap<>();
            paramMap.put("cityName", mBDLocation.getCity());
            paramMap.put("firstChannel", "Android");
            mHomePageModel.requestHasHotels(paramMap, new RequestCallback<HomeHasHotelBean>() {
                @Override
                public void onFailure(@Nullable String errorCode, @Nullable String errorMsg, @Nullable String errorTitle) {
                    requestHotHotels(isRefresh, "");
                }

                @Override
                public void onSuccess(HomeHasHotelBean result) {
                    if (!result.getFlag()) {
                        requestHotHotelAB(isRefresh);
                    } else {
                        requestHotHotels(isRefresh, "");
                    }
                }
            });
        } else {
            requestHotHotelAB(isRefresh);
        }
    }

    private void requestHotHotelAB(boolean isRefresh) {
        // Both outcomes of the flag fetch end in requestHotHotels; when sampling fails, the repo's
        // default value is used.
        AbRepoHomeHotHotel.INSTANCE.retriveFlagsAndSample(true).subscribe((s) -> {
            requestHotHotels(isRefresh,s);
        },(throwable) ->{
            requestHotHotels(isRefresh,AbRepoHomeHotHotel.INSTANCE.getDefaultValue());
        });

    }

    /**
     * Pages through hot hotels 10 at a time. Example with a total of 25: a refresh sends offset 0,
     * and load-mores send 10 and then 20. The next load-more raises the offset to 30, which is at
     * least 25, so the view is told there is no more data and no request is made.
     */
    private void requestHotHotels(boolean isRefresh, String result) {
        if (isRefresh) {
            mOffset = 0;
            mPageCount = 10;
        } else {
            // The offset is advanced before the request goes out and is rolled back on
            // failure, so a failed page is requested again on the next load-more.
            mOffset = mOffset + 10;
            // mOffset keeps the raised value on this early return, so later load-mores also stop
            // here until a refresh resets it.
            if (mOffset >= mHotHotelCount) {
                if (isViewAttached()) {
                    mView.showNoMoreDataView();
                }
                return;
            }
        }
        HomeHotHotelReqEntity entity = new HomeHotHotelReqEntity();
        entity.setAbVersion(result);
        entity.setCount(mPageCount + "");
        entity.setOffset(mOffset + "");
        // Uses the helper's last known location when no fix has arrived; the value is also stored
        // for later requests.
        if (mBDLocation == null) {
            mBDLocation = LocationHelper.getLastLocation();
        }

        // City and coordinates are optional. Without a location the request carries only version,
        // count and offset.
        if (mBDLocation != null) {
            if (mBDLocation.getCity() != null) {
                entity.setCityName(mBDLocation.getCity());
            }
            entity.setLatitude(mBDLocation.getLatitude() + "");
            entity.setLongitude(mBDLocation.getLongitude() + "");
        }

        mHomePageModel.requestHotHotels(entity, new RequestCallback<HomeHotHotelBean>() {

            @CacheRead(key = "HomeHotHotelBean")
            @Override
            public void onFailure(String errorCode, String errorMsg, String errorTitle) {
                // A refresh needs no rollback because it always restarts at offset 0. In both
                // cases the view shows an empty result as a first page.
                if (!isRefresh) {
                    mOffset = mOffset - 10;
                }
                if (isViewAttached()) {
                    mView.showHotHotelsData(null, true);
                    mView.hideProgress();
                }
            }

            @CacheWrite(key = "HomeHotHotelBean")
            @Override
            public void onSuccess(HomeHotHotelBean result) {
                // The total is updated only while a view is attached. The second argument tells
                // the view whether this response is the first page.
                if (isViewAttached()) {
                    if (result != null && result.getCount() != null) {
                        mHotHotelCount = result.getCount();
                    }
                    mView.showHotHotelsData(result, mOffset == 0);
                    mView.hideProgress();
                }
            }
        });
    }

    @Override
    public void fetchSlideshow() {
        HomePageModel homePageModel = new HomePageModel();
        // Banner carousel request. A failure leaves the view untouched and a null list is ignored.
        Map<String, String> paramMap = ApiParams.getCommonParams();
        paramMap.put("tagCode", "BANNER");
        paramMap.put("targetUser", UserData.isLogin() ? "login" : "noLogin");
        homePageModel.requestSlideshow(paramMap, new RequestCallback<List<HomeContentRespBean>>() {
            @CacheRead(key = "fetchSlideshow", elementType = "com.symerel.consumer.home.model.HomeContentRespBean")
            @Override
            public void onFailure(String errorCode, String errorMsg, String errorTitle) {
            }

            @CacheWrite(key = "fetchSlideshow")
            @Override
            public void onSuccess(List<HomeContentRespBean> result) {
                if (isViewAttached()) {
                    if (result != null) {
                        mView.showSlideshowData(result);
                    }
                }
            }
        });
    }

    @Override
    public void fetchAdBanner() {
        HomePageModel homePageModel = new HomePageModel();
        Map<String, String> paramMap = ApiParams.getCommonParams();
        // Only the first returned item is shown. A failure passes null to the view, but a null or
        // empty success list makes no view call at all.
        paramMap.put("tagCode", "REGISTER_ACTIVITIES");
        paramMap.put("targetUser", UserData.isLogin() ? "login" : "noLogin");

        homePageModel.requestSlideshow(paramMap, new RequestCallback<List<HomeContentRespBean>>() {
            @Override
            public void onFailure(String errorCode, String errorMsg, String errorTitle) {
                if (isViewAttached()) {
                    mView.showAdBannerData(null);
                }
            }

            @Override
            public void onSuccess(List<HomeContentRespBean> result) {
                if (isViewAttached()) {
                    if (result != null && result.size() > 0) {
                        mView.showAdBannerData(result.get(0));
                    }
                }
            }
        });
    }

    /**
     * Popup ad request. Every branch of fetchHomeEvaluateData falls back to it. As in
     * fetchAdBanner, only the first item is passed on, and an empty success list calls nothing.
     */
    public void fetchAdBannerDialog() {
        HomePageModel homePageModel = new HomePageModel();
        Map<String, String> paramMap = ApiParams.getCommonParams();
        paramMap.put(REQUEST_TAG_KEY, REQUEST_TAG_VALUE_POPUP_AD);
        paramMap.put("targetUser", UserData.isLogin() ? "login" : "noLogin");

        homePageModel.requestAdBanner(paramMap, new RequestCallback<List<HomeAdBannerRespBean>>() {
            @Override
            public void onFailure(String errorCode, String errorMsg, String errorTitle) {
                if (isViewAttached()) {
                    mView.showAdBannerDialogData(null);
                }
            }

            @Override
            public void onSuccess(List<HomeAdBannerRespBean> result) {
                if (isViewAttached()) {
                    if (result != null && result.size() > 0) {
                        mView.showAdBannerDialogData(result.get(0));
                    }
                }
            }
        });
    }

    @Override
    public void fetchAdBannerFloat() {
        // Same shape as fetchAdBannerDialog, but it uses the floating tag and its own view method.
        HomePageModel homePageModel = new HomePageModel();
        Map<String, String> paramMap = ApiParams.getCommonParams();
        paramMap.put(REQUEST_TAG_KEY, REQUEST_TAG_VALUE_SUSPEND_BALL);
        paramMap.put("targetUser", UserData.isLogin() ? "login" : "noLogin");
        homePageModel.requestAdBanner(paramMap, new RequestCallback<List<HomeAdBannerRespBean>>() {
            @Override
            public void onFailure(String errorCode, String errorMsg, String errorTitle) {
                if (isViewAttached()) {
                    mView.showAdBannerFloatData(null);
                }
            }

            @Override
            public void onSuccess(List<HomeAdBannerRespBean> result) {
                if (isViewAttached()) {
                    if (result != null && result.size() > 0) {
                        mView.showAdBannerFloatData(result.get(0));
                    }
                }
            }
        });
    }

    @Override
    public void fetchBubbleLiveData(String rowno) {
        HomePageModel homePageModel = new HomePageModel();
        // Unlike most requests here, this one sends only rowno and no common parameters. A failure
        // leaves the view unchanged.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("rowno", rowno);
        homePageModel.requestBubbleData(paramMap, new RequestCallback<HomeLiveDataRespBean>() {
            @Override
            @CacheRead(key = "HomeLiveDataRespBean")
            public void onFailure(String errorCode, String errorMsg, String errorTitle) {

            }

            @Override
            @CacheWrite(key = "HomeLiveDataRespBean")
            public void onSuccess(HomeLiveDataRespBean result) {
                if (isViewAttached()) {
                    mView.showBubbleLiveData(result);
                }
            }
        });
    }

    @Override
    public void fetchHomeEvaluateData() {
        // Chooses between the review dialog and the popup ad; each path ends in either
        // showEvaluateDialog or fetchAdBannerDialog. Logged-out users always get the popup ad.
        if (!UserData.isLogin()) {
            fetchAdBannerDialog();
            return;
        }
        //已登录：评论弹窗与推广弹窗限制弹出频率
        Calendar lastH5PopupTime = PersistentManager.getLastPopupTime();
        // A logged-in user whose stored popup time passes the TimeUtils interval check also gets
        // the popup ad and no review prompt.
        if (lastH5PopupTime != null && TimeUtils.isWithinInterval(Calendar.getInstance(), lastH5PopupTime)) {
            fetchAdBannerDialog();
            return;
        }

        PersistentManager.readPreference("get_home_compulsive_comment_flag");

        // 获取从未评论
        if (SwitchRepo.INSTANCE.isHomeCommentAb()) {
            // A/B branch: it loads the uncommented bookings first, then asks the A/B repo whether
            // to show the prompt.
            try {
                new UncommentBookingListRequest("1")
                        .toObservable()
                        .subscribe(
                                data -> {
                                    final BookingListResInfo _data = data;
                                    final List<BookingListResInfo.BookingListDetailInfo> _data2 = _data.getBookingVoList();
                                    // The view is checked before the AB fetch, and again before
                                    // showEvaluateDialog.
                                    if (_data2 == null || _data2.isEmpty() || !isViewAttached()) {
                                        fetchAdBannerDialog();
                                        return;
                                    }

                                    // Reached only with at least one booking and an attached view.
                                    AbRepoHomeComment.INSTANCE.setParams(new AbHomeCommentParam(true));
                                    AbRepoHomeComment.INSTANCE.fetchFlag().compose(RxSchedulerUtils.applySchedulers()).subscribe(flag -> {
                                        AbRepoHomeComment.INSTANCE.trackFlagsFetched();      ///上报数数
                                        // The timestamp is saved whenever the flag arrives,
                                        // whatever its value, before the flag is tested.
                                        PersistentManager.savePreference("get_home_compulsive_comment_flag", System.currentTimeMillis());

                                        // Only the flag value "1" with a view still attached shows
                                        // the dialog, for the first uncommented booking. Any other
                                        // value falls back to the popup ad.
                                        if ("1".equals(flag) && isViewAttached()) {
                                            mView.showEvaluateDialog(_data2.get(0));
                                        } else {
                                            fetchAdBannerDialog();
                                        }

                                    }, throwable -> {
                                        fetchAdBannerDialog();
                                    });
                                }, throwable -> fetchAdBannerDialog());

            } catch (Exception e) {
                // The catch covers exceptions thrown while building or subscribing. Errors
                // delivered later go to the throwable lambdas, which also fall back to the popup
                // ad.
                fetchAdBannerDialog();
            }
        } else if (SwitchRepo.INSTANCE.isHomeCommentOn()) {
            // Switch-on branch without A/B: the first uncommented booking is shown whenever the
            // list is non-empty and the view is attached. It fetches no flag and saves no
            // timestamp.
            try {
                new UncommentBookingListRequest("1")
                        .toObservable()
                        .subscribe(
                                data -> {
                                    if (data.getBookingVoList() != null) {
                                        List<BookingListResInfo.BookingListDetailInfo> data2 = data.getBookingVoList();
                                        if (!data2.isEmpty() && isViewAttached()) {
                                            mView.showEvaluateDialog(data2.get(0));
                                            return;
                                        }
                                    }
                                    fetchAdBannerDialog();

                                }, throwable -> fetchAdBannerDialog());
            } catch (Exception e) {
                fetchAdBannerDialog();
            }
        } else {
            // With both switches off, the popup ad is the only outcome.
            fetchAdBannerDialog();
        }
    }


    @Override
    public void fetchLocation() {
        // The helper is created lazily and shared with startHotelListPage. Setting a callback
        // replaces whichever callback was installed before.
        if (mLocationHelper == null) {
            mLocationHelper = new LocationHelper();
        }
        mLocationHelper.setCallback(new LocationConnectionCallbacks() {
            public void onLocationUpdateStarted() {

            }

            // Only the BDLocation overload below does any work; this overload and
            // onLocationUpdateStarted are empty.
            public void onLocationReceived(Location location, boolean fromCache) {

            }

            @Override
            public void onLocationReceived(BDLocation location) {
                // The helper is stopped and released on the first fix, so each fetchLocation call
                // handles a single location.
                if (mLocationHelper != null) {
                    mLocationHelper.setCallback(null);
                    mLocationHelper.stopLocating();
                    mLocationHelper = null;
                }

                // With no view the fix is thrown away, not stored. With a view, the fix replaces
                // mBDLocation even when it is null. A non-null fix's coordinates are also set on a
                // static companion. Then the hot-city, hot-hotel refresh and order or coupon
                // fetches run.
                if (isViewAttached()) {
                    mBDLocation = location;
                    if (location != null) {
                        TongDunRequest.Companion.setLatitude(location.getLatitude());
                        TongDunRequest.Companion.setLongitude(location.getLongitude());
                    }
                    fetchHotCityData();
                    fetchHotHotels(true);
                    fetchCouponOrOrderNotifyInfo();
                }
            }
        });
        mLocationHelper.startLocating();
    }

    @Override
    public void fetchRoomContentData() {
        HomePageModel model = new HomePageModel();
        // Failure sends null to the view, and success forwards the list as it is, null included.
        Map<String, String> requestMap = ApiParams.getCommonParams();
        requestMap.put("tagCode", "INDEX_CITY_AND_ROOM_NUMBER");
        model.requestRoomContent(requestMap, new RequestCallback<List<String>>() {
            @Override
            public void onFailure(@Nullable String errorCode, @Nullable String errorMsg, @Nullable String errorTitle) {
                if (isViewAttached()) {
                    mView.showRoomContentData(null);
                }
            }

            @Override
            public void onSuccess(List<String> result) {
                if (isViewAttached()) {
                    mView.showRoomContentData(result);
                }
            }
        });
    }

    @Override
    public void fetchCouponOrOrderNotifyInfo() {
        // Logged-out users have both notices cleared and no request is made.
        if (!UserData.isLogin()) {
            if (isViewAttached()) {
                mView.showOrderNotifyData(null);
                mView.showCouponTipData(null);
            }
            return;
        }
        HomeOrderOrCouponReqEntity reqEntity = new HomeOrderOrCouponReqEntity();
        reqEntity.setAccess_token(ApiHeaders.getAccessToken());
        // Coordinates are sent only when a fix exists.
        if (mBDLocation != null) {
            reqEntity.setLatitude(String.valueOf(mBDLocation.getLatitude()));
            reqEntity.setLongitude(String.valueOf(mBDLocation.getLongitude()));
        }

        mHomePageModel.requestCouponOrOrderNotifyInfo(reqEntity, new BaseObserver<HomeOrderOrCouponRespEntity>(false) {
            @Override
            public void onFailure(String errorCode, String errorMsg, String errorTitle) {
                // The base observer's failure handling runs before both notices are cleared.
                super.onFailure(errorCode, errorMsg, errorTitle);
                if (isViewAttached()) {
                    mView.showOrderNotifyData(null);
                    mView.showCouponTipData(null);
                }
            }

            @Override
            public void onSuccess(HomeOrderOrCouponRespEntity entity) {
                if (isViewAttached()) {
                    // A null entity clears both notices, the same as a failure.
                    if (entity != null) {
                        mView.showOrderNotifyData(entity.getOrder());
                        mView.showCouponTipData(entity.getCoupon());
                    } else {
                        mView.showOrderNotifyData(null);
                        mView.showCouponTipData(null);
                    }
                }
            }
        });
    }

    @Override
    public void startAdBannerWebPage(HomeContentRespBean bean) {
        // Beans without a type value are ignored. Ad banners and slideshow items open the same
        // way, through RouteUtil with the bean's type and type value.
        if (bean != null && !TextUtils.isEmpty(bean.getTypeValue())) {
            RouteUtil.INSTANCE.openRoute(bean.getType(), bean.getTypeValue(), true);
        }
    }

    @Override
    public void startSlideshowWebPage(HomeContentRespBean bean) {
        if (bean != null && !TextUtils.isEmpty(bean.getTypeValue())) {
            RouteUtil.INSTANCE.openRoute(bean.getType(), bean.getTypeValue(), true);
        }
    }

    @Override
    public void startHotelDetailPage(HomeHotHotelBean.HotelsBean hotel) {
        if (hotel != null && !TextUtils.isEmpty(hotel.getHotelId())) {
            // The hotel id must be a decimal integer string, because Integer.valueOf throws
            // NumberFormatException for anything else.
            CCUtil.openHotelDetail(Integer.valueOf(hotel.getHotelId()), "", "");
        }
    }

    @Override
    public void startHotelListPage() {
        // Without permission, the view is asked to request it. With a known city the list opens at
        // once; otherwise a single fix is taken first.
        if (checkPermissions()) {
            if (mBDLocation != null && mBDLocation.getCity() != null) {
                _startHotelListPage();
            } else {
                if (mLocationHelper == null) {
                    mLocationHelper = new LocationHelper();
                }
                mLocationHelper.setCallback(new LocationConnectionCallbacks() {
                    public void onLocationUpdateStarted() {

                    }

                    public void onLocationReceived(Location location, boolean fromCache) {

                    }

                    @Override
                    public void onLocationReceived(BDLocation location) {
                        if (mLocationHelper != null) {
                            mLocationHelper.setCallback(null);
                            mLocationHelper.stopLocating();
                            mLocationHelper = null;
                        }

                        // Only a fix with a city refreshes hot cities and hot hotels and then
                        // opens the list. A null fix, or one without a city, shows a failure toast
                        // instead, although mBDLocation is still overwritten.
                        if (isViewAttached()) {
                            mBDLocation = location;
                            if (location != null) {
                                TongDunRequest.Companion.setLatitude(location.getLatitude());
                                TongDunRequest.Companion.setLongitude(location.getLongitude());

                                if (location.getCity() != null) {
                                    fetchHotCityData();
                                    fetchHotHotels(true);
                                    _startHotelListPage();
                                    return;
                                }
                            }
                            mView.showToast("数据请求失败，请稍后再试！");
                        }
                    }
                });
                mLocationHelper.startLocating();
            }
        } else {
            if (isViewAttached()) {
                mView.requestLocationPermission();
            }
        }
    }

    @Override
    public void startHourRoomListPage() {
        // Same permission and location logic as startHotelListPage, but a failed fix or one
        // without a city still opens the hour-room list, using the fallback bean.
        if (checkPermissions()) {
            if (mBDLocation != null && mBDLocation.getCity() != null) {
                route2HourRoomHotelList(false);
            } else {
                if (mHourRoomLocationHelper == null) {
                    mHourRoomLocationHelper = new LocationHelper();
                }
                mHourRoomLocationHelper.setCallback(new LocationConnectionCallbacks() {
                    public void onLocationUpdateStarted() {

                    }

                    public void onLocationReceived(Location location, boolean fromCache) {

                    }

                    @Override
                    public void onLocationReceived(BDLocation location) {
                        if (mHourRoomLocationHelper != null) {
                            mHourRoomLocationHelper.setCallback(null);
                            mHourRoomLocationHelper.stopLocating();
                            mHourRoomLocationHelper = null;
                        }

                        if (isViewAttached()) {
                            mBDLocation = location;
                            if (location != null) {
                                TongDunRequest.Companion.setLatitude(location.getLatitude());
                                TongDunRequest.Companion.setLongitude(location.getLongitude());
                            }
                            // locationFail is true when the fix is null or has no city, and it
                            // selects the fallback bean in route2HourRoomHotelList.
                            boolean locationFail = mBDLocation==null || mBDLocation.getCity()==null;
                            route2HourRoomHotelList(locationFail);
                        }
                    }
                });
                mHourRoomLocationHelper.startLocating();
            }
        } else {
            if (isViewAttached()) {
                mView.requestLocationPermission();
            }
        }
    }

    /**
     * When err is false, mBDLocation must be non-null with a city, because its fields are read
     * directly. When err is true, the bean gets a fixed city and number and no coordinates or
     * address.
     */
    void route2HourRoomHotelList(boolean err) {
        HotelListIntentBean hotelListIntentBean;
        if (!err) {//定位成功
            hotelListIntentBean = new HotelListIntentBean(
                    null,
                    mBDLocation.getCity(),
                    String.valueOf(mBDLocation.getLongitude()),
                    String.valueOf(mBDLocation.getLatitude()),
                    null,
                    mBDLocation.getAddrStr(),
                    "current_location",
                    null,
                    false);
        } else {
            hotelListIntentBean = new HotelListIntentBean(
                    550,
                    "深圳",
                    null,
                    null,
                    null,
                    null,
                    "current_location",
                    null,
                    false);
        }
        new HourRoomListRequest(hotelListIntentBean).post();
    }

    private void _startHotelListPage() {
        // Does nothing without a fix; both callers reach it only once a city is known.
        if (mBDLocation != null) {
            HotelListIntentBean hotelListIntentBean = new HotelListIntentBean(
                    null,
                    mBDLocation.getCity(),
                    String.valueOf(mBDLocation.getLongitude()),
                    String.valueOf(mBDLocation.getLatitude()),
                    null,
                    mBDLocation.getAddrStr(),
                    "current_location",
                    null,
                    false);
            OpenHotelListRequest hotelListRequest = new OpenHotelListRequest(hotelListIntentBean);
            hotelListRequest.post();
        }
    }

    @Override
    public void start() {
        // With permission, the location-dependent fetches wait inside fetchLocation for the fix.
        // Without permission they run at once with whatever mBDLocation holds. With no fix held,
        // hot city is sent an empty city name and hot hotels go through A/B sampling.
        if (checkPermissions()) {
            fetchLocation();
        } else {
            fetchHotCityData();
            fetchHotHotels(true);
            fetchCouponOrOrderNotifyInfo();
        }
        // These four fetches do not depend on location and always run.
        fetchSlideshow();
        fetchAdBanner();
        fetchAdBannerFloat();
        fetchRoomContentData();
    }

    private boolean checkGPS() {
        // Reports whether the GPS provider is enabled; this is separate from the permission state.
        LocationManager locationManager
                = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    @Override
    public boolean checkPermissions() {
        // Both fine and coarse location must be granted. Below API 23 permissions are granted at
        // install time, so this returns true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> list = new ArrayList<>();
            if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                list.add(Manifest.permission.ACCESS_FINE_LOCATION);
            }
            if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                list.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            }

            if (!list.isEmpty()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public BDLocation getLocation() {
        // Null before any fix, or after a callback delivered a null fix.
        return mBDLocation;
    }

    @Override
    public void attachView(HomePageContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        // Only the reference is cleared, so requests in flight still complete, but their view
        // updates are skipped.
        mView = null;
    }

    public boolean isViewAttached() {
        return mView != null;
    }
}
