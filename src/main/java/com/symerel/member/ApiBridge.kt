/*
 * Declares the member-service operations: member info and level, points history, real-name
 * verification, orders, payment signature and invoicing. Every operation returns Unit and takes a
 * CallBack typed to its response bean, so results reach the caller only through that callback.
 */
package com.symerel.member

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

interface ApiBridge {

    /**
     * Only success must be implemented; both error overloads have empty default bodies, so an
     * implementer that omits them does nothing on failure.
     */
    interface CallBack<T>{
        /**
         * Receives the response object; for queryOrders, T is a List of OrdersBean.
         */
        fun success(t: T)
        /**
         * Takes no argument and is a separate overload from error(null), so overriding one does
         * not affect calls to the other.
         */
        fun error() {

        }
        fun error(message:String?) {

        }
    }

    /**
     * 会员信息查询
     */
    fun queryMemberInfo(callBack: CallBack<MemberInfo>)

    /**
     * 会员等级详情
     */
    fun queryMemberDetail(callBack: CallBack<MemberDetail>)

    /**
     * 积分变动详情
     */
    fun queryPoints(requevtBody: PointFlowsReqBody, callBack: CallBack<PointsData>)

    /**
     * 实名认证
     */
    fun realNameAuth(reqBody: RealNameReqBody, callBack: CallBack<RealNameAuthBean>)

    /**
     * 实名认证信息查询
     */
    fun getIsAuth(callBack: CallBack<RealNameIsAuthBean>)

    /**
     * 订单列表
     */
    fun queryOrders(callBack: CallBack<List<OrdersBean>>)

    /**
     * 订单详情
     */
    fun orderDetail(orderId: String?, callBack: CallBack<OrderDetailInfo>)

    /**
     * 订单提交
     */
    fun doOrder(reqBody: DoOrderReqBody?, callBack: CallBack<OrderInfo>)

    /**
     * 获取支付参数
     */
    fun createSignature(reqBody: MemberPayReqBody, callBack: CallBack<MemberPayBean>)

    /**
     * 申请开票
     */
    fun saveInvoiceInfo(reqBody: InvoiceInfoReqBody, callBack: CallBack<InvoiceInfoBean>)

}
