/*
 * Declares the home-screen HTTP calls as a Retrofit interface, covering content, ad banners, boot
 * animation, notices, hot cities, hotel availability, booking check, hot hotels, order-or-coupon
 * and live data. Each method returns an RxJava Observable wrapping its payload in BaseResponse, so
 * callers unwrap BaseResponse before using the data. GET methods take a header map and a query map
 * that the caller builds. The two POST methods take headers plus a request entity that Retrofit's
 * configured converter turns into the body. Nothing is sent until an Observable is subscribed.
 */
package com.symerel.consumer.network

import com.symerel.consumer.home.model.BookingCheckInfo
import com.symerel.consumer.home.model.FullScreenAdRespBean
import com.symerel.consumer.home.model.HomeAdBannerRespBean
import com.symerel.consumer.home.model.HomeContentRespBean
import com.symerel.consumer.home.model.HomeHasHotelBean
import com.symerel.consumer.home.model.HomeHotCityBean
import com.symerel.consumer.home.model.HomeHotHotelBean
import com.symerel.consumer.home.model.HomeLiveDataRespBean
import com.symerel.consumer.homepage.entity.HomeHotHotelReqEntity
import com.symerel.consumer.homepage.entity.HomeOrderOrCouponReqEntity
import com.symerel.consumer.homepage.entity.HomeOrderOrCouponRespEntity
import com.symerel.consumer.network.retrofitstyle.error.BaseResponse

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * Paths have no leading slash, so Retrofit resolves them against the base URL of the instance that
 * creates this interface. Every subscription to a returned Observable issues a fresh HTTP call.
 * Each header map entry becomes one request header, and each query map entry becomes one
 * URL-encoded query parameter. Empty maps are allowed, but a null key or value makes Retrofit fail
 * the call with an IllegalArgumentException.
 */
interface HomeApiService {

    /**
     * 首页内容查询
     */
    @GET("api/oyo-cms/appcontent/getAppContendByCode")
    fun fetchHomeContent(@HeaderMap headers: Map<String, String>,
                         @QueryMap queries: Map<String, String>): Observable<BaseResponse<List<HomeContentRespBean>>>

    /**
     * 首页金刚坞
     */
    @GET("api/oyo-cms/appcontent/getAdContent")
    fun fetchAdContent(@HeaderMap headers: Map<String, String>,
                       @QueryMap queries: Map<String, String>): Observable<BaseResponse<List<HomeAdBannerRespBean>>>

    /**
     * 首页查询闪屏广告
     */
    @GET("api/oyo-cms/appcontent/getBootAnimation")
    fun fetchBootAnimation(@HeaderMap headers: Map<String, String>,
                           @QueryMap queries: Map<String, String>): Observable<BaseResponse<List<FullScreenAdRespBean>>>

    /**
     * 获取公告
     */
    @GET("api/oyo-cms/appNotice/getContent")
    fun fetchAppNotices(@HeaderMap headers: Map<String, String>,
                     @QueryMap queries: Map<String, String>): Observable<BaseResponse<List<String>>>

    /**
     * 热门城市列表
     */
    @GET("csa/search/getHotCities")
    fun fetchHotCities(@HeaderMap headers: Map<String, String>,
                       @QueryMap queries: Map<String, String>): Observable<BaseResponse<HomeHotCityBean>>

    /**
     * 城市下是否有运营酒店
     */
    @GET("csa/homepage/hasHotels")
    fun fetchHasHotels(@HeaderMap headers: Map<String, String>,
                       @QueryMap queries: Map<String, String>): Observable<BaseResponse<HomeHasHotelBean>>

    /**
     * GET with caller-supplied headers and query parameters. Its path sits outside the csa/ and
     * api/ prefixes used by the other calls. The response payload is parsed into BookingCheckInfo
     * inside BaseResponse.
     */
    @GET("booking/getCreateBookingByCheck")
    fun fetchBookingCheckInfo(@HeaderMap headers: Map<String, String>,
                              @QueryMap queries: Map<String, String>): Observable<BaseResponse<BookingCheckInfo>>

    /**
     * 热门推荐
     */
    @POST("csa/homepage/hotHotels")
    fun fetchHomeHotHotels(@HeaderMap headers: Map<String, String>,
                           @Body reqHotHotel: HomeHotHotelReqEntity): Observable<BaseResponse<HomeHotHotelBean>>

    /**
     * 首页查询有订单或有可使用优惠券
     */
    @POST("csa/homepage/indexPageShowOrderOrCoupon")
    fun fetchHomeOrderOrCoupon(@HeaderMap headers: Map<String, String>,
                               @Body orderOrCouponReq: HomeOrderOrCouponReqEntity): Observable<BaseResponse<HomeOrderOrCouponRespEntity>>

    /**
     * 首页 查询正在直播的酒店
     */
    @GET("csa/livedata/getHomePageOrderLiveData")
    fun fetchHomeOrderLiveData(@HeaderMap headers: Map<String, String>,
                               @QueryMap queries: Map<String, String>): Observable<BaseResponse<HomeLiveDataRespBean>>

}
