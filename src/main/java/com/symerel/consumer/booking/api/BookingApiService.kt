/*
 * Declares the booking, coupon and server-time HTTP endpoints as a Retrofit interface, which
 * Retrofit implements at runtime. Every method returns an RxJava Observable of BaseResponse
 * wrapping a nullable payload, so callers unwrap the envelope and must handle a missing body. Most
 * methods take a header map from the caller and many take a query map, with request entities sent
 * as the body on POST and PUT. getCurrentTimeData takes no arguments. Request classes such as
 * HotelHourRoomBookingInfoRequest build these maps and choose the threads.
 */
package com.symerel.consumer.booking.api

import com.symerel.consumer.api.model.CreateOrderForHotelModel
import com.symerel.consumer.api.model.booking.BookingCreateResultModule
import com.symerel.consumer.api.model.booking.BookingListResInfo
import com.symerel.consumer.api.model.booking.CancellationChargeResponse
import com.symerel.consumer.api.model.booking.NoCommentHotel
import com.symerel.consumer.api.model.booking.OrderDetailModule
import com.symerel.consumer.api.model.booking.UpdateBookingResponse
import com.symerel.consumer.api.model.hotel.BookingInfo
import com.symerel.consumer.booking.model.BookingEditResponse
import com.symerel.consumer.modules.booking.BookingCancelRequestEntity
import com.symerel.consumer.modules.booking.BookingUpdateRequestEntity
import com.symerel.consumer.modules.booking.DeleteOrderReqInfo
import com.symerel.consumer.modules.coupons.entity.AvailableCouponRequestEntity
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

interface BookingApiService {

    /**
     * The path lacks the csa/ prefix that most endpoints here use. The order model is serialized
     * into the body by the configured converter.
     */
    @POST("booking/createBooking")
    fun createOrder(
            @HeaderMap header: Map<String, String>,
            @QueryMap params: Map<String, String>,
            @Body model: CreateOrderForHotelModel
    ):Observable<BaseResponse<BookingCreateResultModule?>>

    /**
     * Query values are typed Any, so Retrofit turns each one into a string through its string
     * converter, which calls toString by default.
     */
    @GET("csa/booking/getBookingDetail/v2")
    fun fetchBookingDetail(
            @HeaderMap Header:Map<String, String>,
            @QueryMap Param:Map<String, Any>
    )
            : Observable<BaseResponse<OrderDetailModule?>>

    //获取预订信息
    @GET("csa/booking/reservationBooking")
    fun getBookingInfo(@HeaderMap header: Map<String, String>,
                       @QueryMap params: Map<String, String?>
    ): Observable<BaseResponse<BookingInfo?>>


    /**
     * Returns the same payload type as getBookingInfo but uses a separate hour-room path.
     * HotelHourRoomBookingInfoRequest calls this with its parameter map.
     */
    @GET("csa/hourroom/getHourRoomReservation")
    fun getHotelHourRoomBooking(@HeaderMap header: Map<String, String>,
                                @QueryMap params: Map<String, String?>
    ): Observable<BaseResponse<BookingInfo?>>


    @GET("csa/booking/getBookingList/v2")
    fun getBookingListInfo(@HeaderMap header: Map<String, String>,
                           @QueryMap params: Map<String, String>
    ): Observable<BaseResponse<BookingListResInfo?>>

    /**
     * Sends no query map, so all input besides the headers goes in the body entity.
     */
    @POST("csa/booking/updateBooking")
    fun updateBooking(@HeaderMap header: Map<String, String>,
                      @Body model: BookingUpdateRequestEntity
    ): Observable<BaseResponse<BookingEditResponse?>>

    @PUT("booking/cancleBooking/{bookingNo}")
    fun cancelBooking(@HeaderMap header: Map<String, String>,
                      @Path("bookingNo") bookingNo: String,
                      @QueryMap params: Map<String, String>,
                      @Query("user_mode[]") open: String,
                      @Query("user_mode[]") current: String,
                      @Body request: BookingCancelRequestEntity
    ): Observable<BaseResponse<UpdateBookingResponse?>>

    //获取可用优惠券列表
    @POST("coupon/getAvailableCouponList")
    fun getAvailableCouponList(
            @HeaderMap header: Map<String, String>,
            @QueryMap params: Map<String, String>,
            @Body request: AvailableCouponRequestEntity
    ): Observable<BaseResponse<MyCouponResponseEntity?>>

    //获取未评价酒店订单
    @GET("csa/comment/queryNoCommentBookingList")
    fun getNoCommentBookingList(@HeaderMap header: Map<String, String>
    ): Observable<BaseResponse<NoCommentHotel?>>

    //获取当前时间
    @GET("csa/booking/getCurrentTime")
    fun getCurrentTimeData(): Observable<BaseResponse<String?>>

    /**
     * The Void? payload means only the BaseResponse envelope carries the outcome.
     */
    @POST("csa/booking/deteleBooking")
    fun deleteOrder(@HeaderMap Header:Map<String, String>,
                         @Body Param: DeleteOrderReqInfo):
            Observable<BaseResponse<Void?>>

    /**
     * Uses the crs/ prefix. The Int bookingId is written as text in the path, so 42 gives
     * crs/getCancelReason/42.
     */
    @GET("crs/getCancelReason/{bookingId}")
    fun getApplicableCancellationCharge(
            @HeaderMap header: Map<String, String>,
            @Path("bookingId") bookingId: Int,
            @QueryMap params: Map<String, String>
    ): Observable<BaseResponse<CancellationChargeResponse?>>

    //获取所有未使用的优惠券列表
    @POST("csa/coupon/getNotUseCouponList")
    fun getNotUseCouponList(@HeaderMap header: Map<String, String>,
                            @QueryMap params: Map<String, String>,
                            @Body request: AvailableCouponRequestEntity
    ): Observable<BaseResponse<MyCouponResponseEntity?>>


}
