package com.symerel.consumer.payment

import com.symerel.consumer.api.model.payment.PaymentBookingResponse
import com.symerel.consumer.api.model.payment.PaymentBookingResultResponse
import com.symerel.consumer.api.model.payment.PaymentChannelResponse
import com.symerel.consumer.modules.booking.BookingPaymentEntity
import com.symerel.consumer.network.retrofitstyle.ApiParams
import com.symerel.consumer.network.retrofitstyle.ApiService
import com.symerel.consumer.network.retrofitstyle.observer.BaseObserver
import com.symerel.consumer.payment.interfaces.PaymentInteractotListener
import com.symerel.consumer.payment.model.PayApiTrack
import com.symerel.consumer.payment.network.PaymentApiService
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import oyo.consumer.com.baselibrary.network.RetrofitModule
import oyo.consumer.com.baselibrary.util.rxutil.RxSchedulerUtils
import unnamed.ApiHeaders

/**
 * The payment requests of a booking: its pay channels, the signed order for the chosen channel
 * and where its payment stands. Each answer goes to the listener; a failure is reported with the
 * request's error type (channels 4097, signature 4098, status 4099).
 */
class PaymentInteractor {

    private val disposables = CompositeDisposable()

    fun loadChannelList(bookingId: Int, listener: PaymentInteractotListener) {
        RetrofitModule.createService(ApiService::class.java)
                .fetchPaymentChannels(ApiHeaders.getDefaultHeaders(), bookingId, ApiParams.getCommonParams())
                .compose(RxSchedulerUtils.applySchedulers())
                .subscribe(object : BaseObserver<PaymentChannelResponse>() {
                    override fun onSubscribe(d: Disposable) {
                        disposables.add(d)
                    }

                    override fun onSuccess(response: PaymentChannelResponse?) {
                        listener.onChannelListLoaded(response)
                    }

                    override fun onFailure(code: String?, error: String?, display: String?) {
                        super.onFailure(code, error, display)
                        listener.onRequestError(ERROR_CHANNELS, display ?: error)
                    }
                })
    }

    fun loadSignature(entity: BookingPaymentEntity?, listener: PaymentInteractotListener) {
        if (entity == null) {
            listener.onRequestError(ERROR_SIGNATURE, null)
            return
        }
        RetrofitModule.createService(PaymentApiService::class.java)
                .requestSignature(ApiHeaders.getDefaultHeaders(), ApiParams.getCommonParams(), entity)
                .compose(RxSchedulerUtils.applySchedulers())
                .subscribe(object : BaseObserver<PaymentBookingResponse>() {
                    override fun onSubscribe(d: Disposable) {
                        disposables.add(d)
                    }

                    override fun onSuccess(response: PaymentBookingResponse?) {
                        listener.onSignatureLoaded(entity.payChannel ?: "", response)
                    }

                    override fun onFailure(code: String?, error: String?, display: String?) {
                        super.onFailure(code, error, display)
                        listener.onRequestError(ERROR_SIGNATURE, display ?: error)
                    }
                })
    }

    fun loadPaymentResult(bookingId: Int, track: PayApiTrack, listener: PaymentInteractotListener) {
        val params = ApiParams.getCommonParams()
        track.paymentMethod?.let { params["paymentMethod"] = it }
        params["product"] = track.product
        params["productForm"] = track.productForm
        params["platform"] = track.platform
        RetrofitModule.createService(PaymentApiService::class.java)
                .fetchPayStatus(ApiHeaders.getDefaultHeaders(), bookingId, params)
                .compose(RxSchedulerUtils.applySchedulers())
                .subscribe(object : BaseObserver<PaymentBookingResultResponse>() {
                    override fun onSubscribe(d: Disposable) {
                        disposables.add(d)
                    }

                    override fun onSuccess(response: PaymentBookingResultResponse?) {
                        listener.onPaymentResultLoaded(response)
                    }

                    override fun onFailure(code: String?, error: String?, display: String?) {
                        super.onFailure(code, error, display)
                        listener.onRequestError(ERROR_STATUS, display ?: error)
                    }
                })
    }

    /** Drops the requests still running. */
    fun stop() {
        disposables.clear()
    }

    companion object {
        const val ERROR_CHANNELS = 4097
        const val ERROR_SIGNATURE = 4098
        const val ERROR_STATUS = 4099
    }
}
