/*
 * Declares the Retrofit endpoints for member features: real-name checks, orders, points, payment
 * signatures, profile data and invoices. Every method returns an RxJava Observable of a nullable
 * BaseResponse whose payload is also nullable, so callers must null-check both layers. The POST
 * methods serialize request classes from the reqdata package as the body. The GET methods take no
 * body, and only orderDetail adds a query parameter.
 */
package com.symerel.member.request.apidata

import com.symerel.consumer.network.retrofitstyle.error.BaseResponse
import com.symerel.member.request.apidata.reqdata.DoOrderReqBody
import com.symerel.member.request.apidata.reqdata.InvoiceInfoReqBody
import com.symerel.member.request.apidata.reqdata.MemberPayReqBody
import com.symerel.member.request.apidata.reqdata.PointFlowsReqBody
import com.symerel.member.request.apidata.reqdata.RealNameReqBody
import com.symerel.member.request.apidata.responsedata.InvoiceInfoBean
import com.symerel.member.request.apidata.responsedata.MemberDetail
import com.symerel.member.request.apidata.responsedata.MemberInfo
import com.symerel.member.request.apidata.responsedata.MemberPayBean
import com.symerel.member.request.apidata.responsedata.OrderDetailInfo
import com.symerel.member.request.apidata.responsedata.OrderInfo
import com.symerel.member.request.apidata.responsedata.OrdersBean
import com.symerel.member.request.apidata.responsedata.PointsData
import com.symerel.member.request.apidata.responsedata.RealNameAuthBean
import com.symerel.member.request.apidata.responsedata.RealNameIsAuthBean
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface MemberApi {

    @POST("csa/member/realNameAuth")
    fun realNameAuth(@Body body: RealNameReqBody): Observable<BaseResponse<RealNameAuthBean?>?>

    @GET("csa/member/orders")
    fun queryOrders(): Observable<BaseResponse<List<OrdersBean?>?>?>

    /**
     * Unlike the other POST methods, the body is declared nullable here. The order body comes from
     * DoOrderReqBody, whose totals default to the string "0".
     */
    @POST("csa/member/doOrder")
    fun doOrder(@Body body: DoOrderReqBody?): Observable<BaseResponse<OrderInfo?>?>

    /**
     * Paging is set by pageNum in the body, which defaults to 1 when the caller does not set it.
     */
    @POST("csa/member/pointsFlows")
    fun queryPoints(@Body body: PointFlowsReqBody): Observable<BaseResponse<PointsData?>?>

    @POST("csa/member/createSignature")
    fun createSignature(@Body body: MemberPayReqBody): Observable<BaseResponse<MemberPayBean?>?>

    @GET("csa/member/getMemberBaseInfo")
    fun myMemberInfo(): Observable<BaseResponse<MemberInfo?>?>

    @GET("csa/member/getMemberDetailInfo")
    fun memberInfo(): Observable<BaseResponse<MemberDetail?>?>

    /**
     * sn is sent as the orderSn query parameter. Retrofit leaves the parameter out of the URL when
     * the value is null.
     */
    @GET("csa/member/orderDetail")
    fun orderDetail(@Query("orderSn") sn: String?): Observable<BaseResponse<OrderDetailInfo?>?>

    @GET("csa/member/getIsAuth")
    fun getIsAuth(): Observable<BaseResponse<RealNameIsAuthBean?>?>

    @POST("csa/member/saveInvoiceInfo")
    fun saveInvoiceInfo(@Body body: InvoiceInfoReqBody): Observable<BaseResponse<InvoiceInfoBean?>?>
}
