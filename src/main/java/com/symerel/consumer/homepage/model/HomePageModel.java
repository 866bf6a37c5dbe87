package com.symerel.consumer.homepage.model;

import com.symerel.consumer.home.model.HomeAdBannerRespBean;
import com.symerel.consumer.home.model.HomeContentRespBean;
import com.symerel.consumer.home.model.HomeHasHotelBean;
import com.symerel.consumer.home.model.HomeHotCityBean;
import com.symerel.consumer.home.model.HomeHotHotelBean;
import com.symerel.consumer.home.model.HomeLiveDataRespBean;
import com.symerel.consumer.homepage.base.RequestCallback;
import com.symerel.consumer.homepage.entity.HomeHotHotelReqEntity;
import com.symerel.consumer.homepage.entity.HomeOrderOrCouponReqEntity;
import com.symerel.consumer.homepage.entity.HomeOrderOrCouponRespEntity;
import com.symerel.consumer.network.HomeApiService;
import com.symerel.consumer.network.retrofitstyle.error.BaseResponse;
import com.symerel.consumer.network.retrofitstyle.observer.BaseObserver;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import oyo.consumer.com.baselibrary.network.RetrofitModule;
import oyo.consumer.com.baselibrary.util.rxutil.RxSchedulerUtils;
import unnamed.ApiHeaders;

/**
 * The home page's requests: each goes out with the app's headers and hands its data, or its
 * error, to the caller's callback on the main thread.
 */
public class HomePageModel {

    private HomeApiService service() {
        return RetrofitModule.createService(HomeApiService.class);
    }

    private static <T> void request(Observable<BaseResponse<T>> call, RequestCallback<T> callback) {
        call.compose(RxSchedulerUtils.applySchedulers())
                .subscribe(new BaseObserver<T>() {
                    @Override
                    public void onSuccess(T result) {
                        callback.onSuccess(result);
                    }

                    @Override
                    public void onFailure(String code, String error, String display) {
                        super.onFailure(code, error, display);
                        callback.onFailure(code, error, display);
                    }
                });
    }

    public void requestHotCity(Map<String, String> params, RequestCallback<HomeHotCityBean> callback) {
        request(service().fetchHotCities(ApiHeaders.getDefaultHeaders(), params), callback);
    }

    public void requestHasHotels(Map<String, String> params, RequestCallback<HomeHasHotelBean> callback) {
        request(service().fetchHasHotels(ApiHeaders.getDefaultHeaders(), params), callback);
    }

    public void requestHotHotels(HomeHotHotelReqEntity entity, RequestCallback<HomeHotHotelBean> callback) {
        request(service().fetchHomeHotHotels(ApiHeaders.getDefaultHeaders(), entity), callback);
    }

    public void requestSlideshow(Map<String, String> params, RequestCallback<List<HomeContentRespBean>> callback) {
        request(service().fetchHomeContent(ApiHeaders.getDefaultHeaders(), params), callback);
    }

    public void requestAdBanner(Map<String, String> params, RequestCallback<List<HomeAdBannerRespBean>> callback) {
        request(service().fetchAdContent(ApiHeaders.getDefaultHeaders(), params), callback);
    }

    public void requestBubbleData(Map<String, String> params, RequestCallback<HomeLiveDataRespBean> callback) {
        request(service().fetchHomeOrderLiveData(ApiHeaders.getDefaultHeaders(), params), callback);
    }

    public void requestRoomContent(Map<String, String> params, RequestCallback<List<String>> callback) {
        request(service().fetchAppNotices(ApiHeaders.getDefaultHeaders(), params), callback);
    }

    public void requestCouponOrOrderNotifyInfo(HomeOrderOrCouponReqEntity entity, BaseObserver<HomeOrderOrCouponRespEntity> observer) {
        service().fetchHomeOrderOrCoupon(ApiHeaders.getDefaultHeaders(), entity)
                .compose(RxSchedulerUtils.applySchedulers())
                .subscribe(observer);
    }
}
