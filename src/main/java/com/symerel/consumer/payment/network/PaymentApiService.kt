/*
 * Retrofit endpoints for payment, each returning an RxJava Observable of a BaseResponse: one posts
 * a booking order for a signature, the other reads a booking's pay status.
 */
package com.symerel.consumer.payment.network

import com.symerel.consumer.api.model.payment.PaymentBookingResponse
import com.symerel.consumer.api.model.payment.PaymentBookingResultResponse
import com.symerel.consumer.modules.booking.BookingPaymentEntity
import com.symerel.consumer.network.retrofitstyle.error.BaseResponse
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface PaymentApiService {

    /**
     * Sends the map entries as headers and query parameters and serializes the order as the
     * request body.
     */
    @POST("csa/pay/getSignature")
    fun requestSignature(
            @HeaderMap headers: Map<String, String>,
            @QueryMap q: Map<String, String>,
            @Body order: BookingPaymentEntity
    ): Observable<BaseResponse<PaymentBookingResponse>>


    /**
     * The Int bookingId is substituted into the {bookingId} path segment.
     */
    @GET("csa/pay/getPayStatus/{bookingId}")
    fun fetchPayStatus(
            @HeaderMap headers: Map<String, String>,
            @Path("bookingId") bookingId: Int,
            @QueryMap q: Map<String, String>
    ): Observable<BaseResponse<PaymentBookingResultResponse>>

}
