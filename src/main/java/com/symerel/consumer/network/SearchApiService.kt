/*
 * Declares the search Retrofit calls: city list, hotel list, hour-room list, autocomplete and POI
 * list. GET calls take caller-built header and query maps. The two list POSTs take the same maps
 * plus a request entity as the body. Each method returns an RxJava Observable of BaseResponse, and
 * a request is sent only on subscription.
 */
package com.symerel.consumer.network

import com.symerel.consumer.api.model.hotel.HotelListBean
import com.symerel.consumer.api.model.search.AutoCompleteResp
import com.symerel.consumer.api.model.search.CityListResp
import com.symerel.consumer.api.model.search.HourRoomListApiRequest
import com.symerel.consumer.api.model.search.HourRoomListApiResponse
import com.symerel.consumer.api.model.search.PoiListResp
import com.symerel.consumer.modules.hotel.FetchHotelListEntity
import com.symerel.consumer.network.retrofitstyle.error.BaseResponse

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * Relative paths resolve against the Retrofit base URL. A null key or value in any header or query
 * map fails the call with an IllegalArgumentException.
 */
interface SearchApiService {

    /**
     * City data comes back as CityListResp. Both maps may be empty.
     */
    @GET("csa/search/getCityList")
    fun fetchCityList(@HeaderMap headers: Map<String, String>,
                      @QueryMap queries: Map<String, String>): Observable<BaseResponse<CityListResp>>

    /**
     * Query map entries go into the URL and the FetchHotelListEntity goes into the body. The
     * server therefore receives filters from both places, and a key put in both is sent twice.
     */
    @POST("csa/search/getHotelList")
    fun fetchHotelList(@HeaderMap headers: Map<String, String>,
                       @QueryMap queries: Map<String, String>,
                       @Body entity: FetchHotelListEntity): Observable<BaseResponse<HotelListBean>>

    /**
     * 钟点房列表接口
     */
    @POST("csa/hourroom/getHourRoomList")
    fun fetchHourRoomList(@HeaderMap headers: Map<String, String>,
                          @QueryMap queries: Map<String, String>,
                          @Body request: HourRoomListApiRequest): Observable<BaseResponse<HourRoomListApiResponse>>

    /**
     * 模糊词补全列表
     */
    @GET("csa/search/getAutoComplete")
    fun fetchAutoComplete(@HeaderMap headers: Map<String, String>,
                          @QueryMap queries: Map<String, String>): Observable<BaseResponse<AutoCompleteResp>>

    /**
     * 类目词模糊查询
     */
    @GET("csa/poi/getPoiList")
    fun fetchPoiList(@HeaderMap headers: Map<String, String>,
                     @QueryMap queries: Map<String, String>): Observable<BaseResponse<PoiListResp>>

}
