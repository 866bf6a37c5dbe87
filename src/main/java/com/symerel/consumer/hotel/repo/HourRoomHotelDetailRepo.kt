package com.symerel.consumer.hotel.repo

import com.symerel.consumer.api.model.hotel.HourRoomHotelBean
import unnamed.ApiHeaders
import com.symerel.consumer.network.HotelApiService
import com.symerel.consumer.network.retrofitstyle.ApiParams
import com.symerel.consumer.network.retrofitstyle.error.BaseResponse
import io.reactivex.Observer
import io.reactivex.functions.Consumer
import oyo.consumer.com.baselibrary.network.RetrofitModule
import oyo.consumer.com.baselibrary.util.rxutil.RxSchedulerUtils

class HourRoomHotelDetailRepo(var hotelId: Int, var checkIn: String?) {
    companion object {
        var last: HourRoomHotelBean? = null
    }

    fun getData(observer: Observer<BaseResponse<HourRoomHotelBean>>) {
        last = null
        RetrofitModule.createService(HotelApiService::class.java)
                .fetchHourRoomDetail(hotelId,
                        ApiHeaders.getDefaultHeaders(),
                        ApiParams.getHotelDetailParams(checkIn, checkIn))
                .compose(RxSchedulerUtils.applySchedulers())
                .doOnNext(Consumer<BaseResponse<HourRoomHotelBean>> { response ->
                    last = response.data
                })
                .subscribe(observer)
    }
}
