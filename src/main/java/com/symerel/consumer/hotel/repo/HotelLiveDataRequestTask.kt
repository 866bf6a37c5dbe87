package com.symerel.consumer.hotel.repo

import cn.tongdun.android.shell.utils.LogUtil
import com.symerel.consumer.modules.hotel.LiveDataHotelBean
import unnamed.ApiHeaders
import com.symerel.consumer.network.HotelApiService
import com.symerel.consumer.network.retrofitstyle.ApiParams
import com.symerel.consumer.network.retrofitstyle.error.BaseResponse
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import oyo.consumer.com.baselibrary.network.RetrofitModule
import oyo.consumer.com.baselibrary.util.LoggerUtil
import oyo.consumer.com.baselibrary.util.rxutil.RxSchedulerUtils
import java.util.concurrent.TimeUnit

class HotelLiveDataRequestTask{
    private var mDisposable:Disposable ?=null
    fun cancelTask(){
        if(mDisposable !=null){
            if(!mDisposable!!.isDisposed){
                mDisposable!!.dispose()
                LogUtil.e("")

            }
        }
    }

    fun getHotelLiveData(hotelId:Int,observer: Observer<BaseResponse<LiveDataHotelBean>>) {
        // requests the live data right away and then every five minutes
        Observable.interval(0L, 5 * 60 * 1000, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                override fun onComplete() {
                }
                override fun onSubscribe(d: Disposable) {
                    mDisposable=d
                    observer.onSubscribe(d)
                }
                override fun onNext(t: Long) {
                    RetrofitModule.createService(HotelApiService::class.java)
                        .fetchHotelLiveData(ApiHeaders.getDefaultHeaders(),
                            ApiParams.getHotelLiveDataParams(hotelId))
                        .compose(RxSchedulerUtils.applySchedulers())
                        .doOnNext(Consumer<BaseResponse<LiveDataHotelBean>> { response ->
                            response.data
                        })
                        .subscribe({ observer.onNext(it) }, { observer.onError(it) })
                }
                override fun onError(e: Throwable) {
                    LoggerUtil.log(e.toString())
                }
            })
    }
}
