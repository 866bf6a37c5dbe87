/*
 * Loads recommended hotels behind an A/B flag. getData reads the flag and calls loadData when the
 * flag is true or cannot be read. loadData sends the request through the hotel API and subscribes
 * the caller's observer to the response.
 */
package com.symerel.consumer.hotel.repo

import com.symerel.consumer.ab.repos.AbRepoHotelDetailRecommendHotel
import com.symerel.consumer.api.model.hotel.RecommendHotelRequest
import com.symerel.consumer.api.model.hotel.RecommendHotelResponse
import unnamed.ApiHeaders
import com.symerel.consumer.network.HotelApiService
import com.symerel.consumer.network.retrofitstyle.error.BaseResponse
import io.reactivex.Observer
import oyo.consumer.com.baselibrary.network.RetrofitModule
import oyo.consumer.com.baselibrary.util.rxutil.RxSchedulerUtils

class RecommendHotelRepo(var request: RecommendHotelRequest?) {
    /**
     * 先检测实验才取数据
     */
    fun getData(observer: Observer<BaseResponse<RecommendHotelResponse>>) {
        AbRepoHotelDetailRecommendHotel.getFlag().subscribe({
            // A false flag loads nothing, so the observer gets no callback at all.
            if (it) {
                loadData(observer)
            }
        }, {
            // A failed flag lookup falls back to loading anyway.
            loadData(observer)
        })
    }

    fun loadData(observer: Observer<BaseResponse<RecommendHotelResponse>>) {
        // A null request skips the call silently, again leaving the observer uncalled.
        request?.let {
            val create = RetrofitModule.createService(HotelApiService::class.java)
            create.fetchRecommendHotels(ApiHeaders.getDefaultHeaders(), it)
                    .compose(RxSchedulerUtils.applySchedulers())
                    .subscribe(observer)
        }

    }
}
