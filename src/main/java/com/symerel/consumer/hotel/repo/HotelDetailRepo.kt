package com.symerel.consumer.hotel.repo

import com.symerel.consumer.api.model.hotel.HotelDetail
import unnamed.ApiHeaders
import com.symerel.consumer.network.HotelApiService
import com.symerel.consumer.network.retrofitstyle.ApiParams
import com.symerel.consumer.network.retrofitstyle.error.BaseResponse
import io.reactivex.Observer
import io.reactivex.functions.Consumer
import oyo.consumer.com.baselibrary.network.RetrofitModule
import oyo.consumer.com.baselibrary.util.rxutil.RxSchedulerUtils

class HotelDetailRepo(var hotelId: Int, var checkIn: String?, var checkOut: String?) {

    companion object {
        var last: HotelDetail? = null
    }

    fun getData(observer: Observer<BaseResponse<HotelDetail>>) {
        last = null
        RetrofitModule.createService(HotelApiService::class.java)
                .fetchHotelDetail(hotelId,
                        ApiHeaders.getDefaultHeaders(),
                        ApiParams.getHotelDetailParams(checkIn, checkOut))
                .compose(RxSchedulerUtils.applySchedulers())
                .doOnNext(Consumer<BaseResponse<HotelDetail>> { response ->
                    last = response.data
                })
                .subscribe(observer)
    }
}
