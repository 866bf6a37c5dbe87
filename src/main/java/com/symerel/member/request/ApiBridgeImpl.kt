/*
 * Implements ApiBridge by turning each request into a call on a MemberApi Retrofit service and
 * reporting the outcome through an ApiBridge.CallBack. Every method takes the same path:
 * RetrofitModule.createService builds the service, the endpoint returns an observable,
 * RxSchedulerUtils.applySchedulers() is composed onto it, and an anonymous BaseObserver
 * subscribes. On success the body goes straight to callBack.success. On failure BaseObserver runs
 * its own handling first, then callBack.error is called. No state is shared between calls and no
 * subscription is kept, so results reach the caller only through the callback.
 */
package com.symerel.member.request

import com.symerel.consumer.network.retrofitstyle.observer.BaseObserver
import com.symerel.member.ApiBridge
import com.symerel.member.request.apidata.MemberApi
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
import oyo.consumer.com.baselibrary.network.RetrofitModule
import oyo.consumer.com.baselibrary.util.rxutil.RxSchedulerUtils

/**
 * Holds no fields. Each of the ten overrides builds its own service instance, so the calls are
 * independent and can be made in any order.
 */
class ApiBridgeImpl :ApiBridge
{

    // Posts memberPayReqBody to MemberApi.createSignature unchanged and hands the resulting
    // MemberPayBean to callBack.
    override fun createSignature(memberPayReqBody: MemberPayReqBody, callBack: ApiBridge.CallBack<MemberPayBean>) {
        RetrofitModule.createService(MemberApi::class.java)
            .createSignature(memberPayReqBody)
                .compose(RxSchedulerUtils.applySchedulers())
                .subscribe(object : BaseObserver<MemberPayBean>() {
                    // super.onFailure runs before callBack.error(), so BaseObserver handles code,
                    // message and detail first. Only the no-argument error is reported here, so
                    // the caller never sees the code.
                    override fun onFailure(code: String?, message: String?, detail: String?) {
                        super.onFailure(code, message, detail)
                        callBack.error()
                    }

                    // data arrives already typed by BaseObserver's generic parameter, so nothing
                    // is converted before callBack.success.
                    override fun onSuccess(data: MemberPayBean) {
                        callBack.success(data)
                    }
                })
    }

    // body may be null and is forwarded to MemberApi.doOrder as it is, with no check at this
    // layer.
    override fun doOrder(body: DoOrderReqBody?, callBack: ApiBridge.CallBack<OrderInfo>) {
        RetrofitModule.createService(MemberApi::class.java)
            .doOrder(body)
                .compose(RxSchedulerUtils.applySchedulers())
                .subscribe(object : BaseObserver<OrderInfo>(){
                    override fun onFailure(code: String?, message: String?, detail: String?) {
                        super.onFailure(code, message, detail)
                        callBack.error()
                    }

                    override fun onSuccess(data: OrderInfo) {
                        callBack.success(data)
                    }
                })
    }

    // Calls MemberApi.getIsAuth with no arguments and returns a RealNameIsAuthBean on success.
    override fun getIsAuth(callBack: ApiBridge.CallBack<RealNameIsAuthBean>) {
            RetrofitModule.createService(MemberApi::class.java)
                .getIsAuth()
                    .compose(RxSchedulerUtils.applySchedulers())
                    .subscribe(object : BaseObserver<RealNameIsAuthBean>(){
                        override fun onFailure(code: String?, message: String?, detail: String?) {
                            super.onFailure(code, message, detail)
                            callBack.error()
                            // This failure path reports twice, first error() and then error(code).
                            // A callback that implements both overloads gets two notifications for
                            // one failure, and the second carries a code that may be null.
                            callBack.error(code)
                        }

                        override fun onSuccess(data: RealNameIsAuthBean) {
                            callBack.success(data)
                        }
                    })
    }

    // orderId is nullable and goes straight into MemberApi.orderDetail; the OrderDetailInfo result
    // is forwarded unchanged.
    override fun orderDetail(orderId: String?, callBack: ApiBridge.CallBack<OrderDetailInfo>) {
        RetrofitModule.createService(MemberApi::class.java)
            .orderDetail(orderId)
            .compose(RxSchedulerUtils.applySchedulers())
            .subscribe(object : BaseObserver<OrderDetailInfo>(){
                override fun onFailure(code: String?, message: String?, detail: String?) {
                    super.onFailure(code, message, detail)
                    callBack.error()
                }

                override fun onSuccess(data: OrderDetailInfo) {
                    callBack.success(data)
                }
            })

    }

    // Fetches through MemberApi.memberInfo(), not the myMemberInfo() that queryMemberInfo uses,
    // and the result is typed as MemberDetail.
    override fun queryMemberDetail(callBack: ApiBridge.CallBack<MemberDetail>) {
        RetrofitModule
            .createService(MemberApi::class.java)
            .memberInfo()
                .compose(RxSchedulerUtils.applySchedulers())
                .subscribe(object : BaseObserver<MemberDetail>() {
                    // As in getIsAuth and queryOrders, a failure here calls both error() and
                    // error(code), in that order.
                    override fun onFailure(code: String?, message: String?, detail: String?) {
                        super.onFailure(code, message, detail)
                        callBack.error()
                        callBack.error(code)
                    }
                    override fun onSuccess(data: MemberDetail) {
                        callBack.success(data)
                    }
                })
    }

    // Uses MemberApi.myMemberInfo() and reports a failure through error() alone, without the code.
    override fun queryMemberInfo(callBack: ApiBridge.CallBack<MemberInfo>) {
        RetrofitModule
                .createService(MemberApi::class.java)
                .myMemberInfo()
                .compose(RxSchedulerUtils.applySchedulers())
                .subscribe(object : BaseObserver<MemberInfo>() {
                    override fun onFailure(code: String?, message: String?, detail: String?) {
                        super.onFailure(code, message, detail)
                        callBack.error()
                    }
                    override fun onSuccess(data: MemberInfo) {
                        callBack.success(data)
                   }
                })
    }

    // The observer is typed List<OrdersBean?>? to match what MemberApi.queryOrders emits. callBack
    // expects List<OrdersBean>, so onSuccess casts between the two.
    override fun queryOrders(callBack: ApiBridge.CallBack<List<OrdersBean>>) {
        RetrofitModule
                .createService(MemberApi::class.java)
                .queryOrders()
                .compose(RxSchedulerUtils.applySchedulers())
                .subscribe(object : BaseObserver<List<OrdersBean?>?>() {
                    // The error order is error() then error(code), the same as in getIsAuth and
                    // queryMemberDetail.
                    override fun onFailure(code: String?, message: String?, detail: String?) {
                        super.onFailure(code, message, detail)
                        callBack.error()
                        callBack.error(code)
                    }
                    override fun onSuccess(data: List<OrdersBean?>?) {
                        // MemberApi declares nullable orders; the list itself is handed on.
                        @Suppress("UNCHECKED_CAST")
                        callBack.success(data as MutableList<OrdersBean>)
                    }
                })
    }
    // pointFlowsReqBody carries the query for MemberApi.queryPoints, and the PointsData answer is
    // forwarded without changes.
    override fun queryPoints(pointFlowsReqBody: PointFlowsReqBody, callBack: ApiBridge.CallBack<PointsData>) {
        RetrofitModule
                .createService(MemberApi::class.java)
                .queryPoints(pointFlowsReqBody)
                .compose(RxSchedulerUtils.applySchedulers())
                .subscribe(object : BaseObserver<PointsData>() {
                    override fun onFailure(code: String?, message: String?, detail: String?) {
                        super.onFailure(code, message, detail)
                        callBack.error()
                    }
                    override fun onSuccess(data: PointsData) {
                        callBack.success(data)
                    }
                })

    }

    // Sends reqBody to MemberApi.realNameAuth. The outcome arrives as a RealNameAuthBean, while a
    // failure gives the caller only error().
    override fun realNameAuth(reqBody: RealNameReqBody, callBack: ApiBridge.CallBack<RealNameAuthBean>) {
            RetrofitModule.createService(MemberApi::class.java)
                .realNameAuth(reqBody)
                .compose(RxSchedulerUtils.applySchedulers())
                .subscribe(
                    object : BaseObserver<RealNameAuthBean>() {
                        override fun onFailure(code: String?, message: String?, detail: String?) {
                            super.onFailure(code, message, detail)
                            callBack.error()
                        }

                        override fun onSuccess(data: RealNameAuthBean) {
                            callBack.success(data)
                        }
                    }
                )


    }

    // Submits invoiceInfoReqBody through MemberApi.saveInvoiceInfo and returns the resulting
    // InvoiceInfoBean via callBack.success.
    override fun saveInvoiceInfo(
            invoiceInfoReqBody: InvoiceInfoReqBody,
            callBack: ApiBridge.CallBack<InvoiceInfoBean>
    ) {
        RetrofitModule.createService(MemberApi::class.java)
            .saveInvoiceInfo(invoiceInfoReqBody)
            .compose(RxSchedulerUtils.applySchedulers())
            .subscribe(object : BaseObserver<InvoiceInfoBean>() {
                override fun onFailure(code: String?, message: String?, detail: String?) {
                    super.onFailure(code, message, detail)
                    callBack.error()
                }

                override fun onSuccess(data: InvoiceInfoBean) {
                    callBack.success(data)
                }
            })
    }

}
