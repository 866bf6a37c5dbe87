/*
 * Declares the HTTP endpoints this module uses: saved hotels and browsing history, CMS content,
 * profile update, feedback, coupons, invitation and promotion data, share templates, cities and
 * activities. Retrofit builds the implementation from the annotations, and each method returns an
 * RxJava Observable that performs the request when it is subscribed to. All of them wrap their
 * result in BaseResponse except the WeChat banner call, which returns WeiXinImageUrlResp directly.
 * Header and query maps are passed in by the caller on each call, so this interface adds no shared
 * headers itself.
 */
package com.symerel.module.utility.network

import com.symerel.consumer.api.model.AboutOyo
import com.symerel.consumer.api.model.FeedBackResponse
import com.symerel.consumer.api.model.FeedbackModel
import com.symerel.consumer.api.model.User
import com.symerel.consumer.api.model.UserProfile
import com.symerel.consumer.api.model.invite.InvitationAccessResp
import com.symerel.consumer.api.model.invite.InviteDetailResp
import com.symerel.consumer.api.model.utility.AccountCMSModel
import com.symerel.consumer.api.model.utility.AccountCMSRequestBody
import com.symerel.consumer.api.model.utility.BrowsingHistoryListModel
import com.symerel.consumer.api.model.utility.BrowsingHistoryModel
import com.symerel.consumer.api.model.utility.CollectionModel
import com.symerel.consumer.api.model.utility.HotelCollectionListModel
import com.symerel.consumer.api.model.utility.QueryCollectionListRequestBody
import com.symerel.consumer.api.model.utility.SpreadActivityResp
import com.symerel.consumer.config.bean.CityBean
import com.symerel.consumer.config.bean.ShareTemplateBean
import com.symerel.consumer.homeyou.model.WeiXinImageUrlRequest
import com.symerel.consumer.homeyou.model.WeiXinImageUrlResp
import com.symerel.consumer.modules.coupons.entity.MyCouponRequestEntity
import com.symerel.consumer.modules.coupons.entity.MyCouponResponseEntity
import com.symerel.consumer.network.retrofitstyle.error.BaseResponse

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface UtilityApiService {

    //<editor-fold desc="账户--我的收藏、足迹查询">

    /**
     * 查询用户收藏酒店数量
     */
    @GET("csa/collection/queryCountByUserId")
    fun queryCollectionCount(
        @Query("userId") userId: String): Observable<BaseResponse<CollectionModel>>

    /**
     * 查询用户收藏酒店列表
     */
    @POST("csa/collection/queryListByUserId")
    fun queryCollectionList(@Body queryCollectionListRequestBody: QueryCollectionListRequestBody): Observable<BaseResponse<HotelCollectionListModel>>

    /**
     * 查询用户足迹数量
     */
    @GET("csa/lookHistory/queryLookHistoryCountByUserId")
    fun queryBrowsingHistoryCount(): Observable<BaseResponse<BrowsingHistoryModel>>

    /**
     * 查询用户足迹列表
     */
    @POST("csa/lookHistory/queryLookHistoryListByUserId")
    fun queryBrowsingHistoryList(@Body queryCollectionListRequestBody: QueryCollectionListRequestBody): Observable<BaseResponse<BrowsingHistoryListModel>>


    /**
     * 查询账户CMS内容
     */
    @POST("api/oyo-cms/appcontent/getAppContendByCodeList")
    fun getAppContentByCodeList(@Body accountCMSRequestBody: AccountCMSRequestBody): Observable<BaseResponse<AccountCMSModel>>
    //</editor-fold>

    /**
     * 获取关于OYO相关属性值
     */
    @GET("api/oyo-cms/getUeditorContentByOyoInfo")
    fun getAboutOyo(@QueryMap params: Map<String, String>): Observable<BaseResponse<AboutOyo>>

    //<editor-fold desc="账户--用户信息获取、更新">

    /**
     * user_mode[] 参数传两次
     */
    @PUT("crs/updateUser/{userId}")
    fun updateUser(@HeaderMap headers: Map<String, String>, @Path("userId") userId: Int,
        @QueryMap params: Map<String, String>,
        @Query("user_mode[]") sex0: String, @Query("user_mode[]") sex1: String,
        @Body params2: User): Observable<BaseResponse<UserProfile>>
    //</editor-fold>

    @POST("wechat/miniapp/code/banner_url")
    fun getWeiXinBannerImageUrl(@HeaderMap headers: Map<String, String>, @Body body: WeiXinImageUrlRequest): Observable<WeiXinImageUrlResp>

    /**
     * 查询推广推荐资格
     */
    @GET("csa/user/getPromoteRecommendQualifications")
    fun getPromoteRecommendQualifications(
        @HeaderMap headers: Map<String, String>,
        @QueryMap req: Map<String, String>
    ): Observable<BaseResponse<InvitationAccessResp>>

    /**
     * 意见反馈
     */
    @POST("crs/feedback")
    fun submitFeedback(@HeaderMap headers: Map<String, String>, @QueryMap params: Map<String, String>, @Body feedBackModel: FeedbackModel):
            Observable<BaseResponse<FeedBackResponse>>

    /**
     * 查询用户优惠券列表
     */
    @POST("coupon/getUserCouponList")
    fun getUserCouponList(@HeaderMap headers: Map<String, String>, @QueryMap params: Map<String, String>, @Body myCouponRequestEntity: MyCouponRequestEntity): Observable<BaseResponse<MyCouponResponseEntity?>>

    /**
     * 兑换优惠券
     */
    @POST("coupon/couponCodeExchange")
    fun exchangeCouponCode(@HeaderMap headers: Map<String, String>,
                           @QueryMap params: Map<String, String>, @Body params2: Map<String, String>): Observable<BaseResponse<Any?>>

    /**
     * 获取分享模板列表
     */
    @GET("api/oyo-cms/getAllShareTemplateList")
    fun getAllShareTemplateList(@QueryMap params: Map<String, String>): Observable<BaseResponse<ShareTemplateBean>>

    /**
     * 获取推荐记录
     */
    @GET("csa/user/getPromoteRecoder")
    fun getPromoteRecord(@HeaderMap headers: Map<String, String>, @QueryMap params: Map<String, String>): Observable<BaseResponse<InviteDetailResp>>

    /**
     * 获取城市数据
     */
    @GET("api/oyo-cms/getCityList")
    fun getCityList(@QueryMap params: Map<String, String>): Observable<BaseResponse<CityBean>>

    /**
     * 获取爆款活动
     */
    @GET("csa/user/getAvtivityDetailByPlanNoAndActivityNo")
    fun getActivityDetailByPlanNoAndActivityNo(@HeaderMap headers: Map<String, String>, @QueryMap params: Map<String, String>): Observable<BaseResponse<SpreadActivityResp>>


}
