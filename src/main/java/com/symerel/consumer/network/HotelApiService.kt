/*
 * Declares the hotel-level Retrofit calls: hotel detail, collection toggling, recommended hotels,
 * hotel live data and hour-room detail. Each call returns an RxJava Observable of BaseResponse,
 * and each subscription sends a new request. The two detail calls take hotelId as a separate typed
 * query parameter next to a free query map, while the POST calls send request objects as bodies.
 */
package com.symerel.consumer.network

import com.symerel.consumer.api.model.hotel.CollectHotelRequest
import com.symerel.consumer.api.model.hotel.HotelDetail
import com.symerel.consumer.api.model.hotel.HourRoomHotelBean
import com.symerel.consumer.api.model.hotel.RecommendHotelRequest
import com.symerel.consumer.api.model.hotel.RecommendHotelResponse
import com.symerel.consumer.modules.hotel.LiveDataHotelBean
import com.symerel.consumer.network.retrofitstyle.error.BaseResponse

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * For the detail calls, the hotelId query parameter is appended alongside the QueryMap entries
 * rather than replacing them. Example: hotelId 42 plus a map that also holds hotelId sends the
 * parameter twice.
 */
interface HotelApiService {

    /**
     * 获取酒店详情
     */
    @GET("csa/hotel/getHotelDetailByHotelId/v3")
    fun fetchHotelDetail(@Query("hotelId") hotelId: Int,
                         @HeaderMap headers: Map<String, String>,
                         @QueryMap queries: Map<String, String>): Observable<BaseResponse<HotelDetail>>

    /**
     * 收藏酒店
     */
    @POST("csa/collection/addOrCancelCollection")
    fun toggleHotelCollection(@HeaderMap headers: Map<String, String>,
                              @Body requestBody: CollectHotelRequest): Observable<BaseResponse<Any>>

    /**
     * 获取推荐的酒店
     */
    @POST("csa/search/getRecommendHotelList")
    fun fetchRecommendHotels(@HeaderMap headers: Map<String, String>,
                             @Body request: RecommendHotelRequest): Observable<BaseResponse<RecommendHotelResponse>>

    /**
     * This call has no hotelId parameter, so any hotel identifier has to travel in the query map
     * or the headers. The returned list inside LiveDataHotelBean may be null.
     */
    @GET("csa/livedata/getHotelDetailLiveDataVo")
    fun fetchHotelLiveData(@HeaderMap headers: Map<String, String>,
                                    @QueryMap queries: Map<String, String>
    ): Observable<BaseResponse<LiveDataHotelBean>>

    /**
     * 获取钟点房酒店详情
     */
    @GET("csa/hourroom/getHourRoomDetail")
    fun fetchHourRoomDetail(@Query("hotelId") hotelId: Int,
                            @HeaderMap headers: Map<String, String>,
                            @QueryMap queries: Map<String, String>): Observable<BaseResponse<HourRoomHotelBean>>

}
