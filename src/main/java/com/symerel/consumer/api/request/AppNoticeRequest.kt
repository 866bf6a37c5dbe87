package com.symerel.consumer.api.request

import com.symerel.consumer.network.HomeApiService
import com.symerel.consumer.network.retrofitstyle.ApiParams
import com.symerel.consumer.network.retrofitstyle.error.BaseResponse
import io.reactivex.Observable
import oyo.consumer.com.baselibrary.network.RetrofitModule
import oyo.consumer.com.baselibrary.util.rxutil.RxSchedulerUtils
import unnamed.ApiHeaders

/**
 * Asks for the notices to show: those of a hotel when its id is given, else the app's.
 */
class AppNoticeRequest(private val hotelId: String?) : ApiRequest<BaseResponse<List<String>>> {

    override fun getData(): Observable<BaseResponse<List<String>>> {
        val params = ApiParams.getCommonParams()
        if (!hotelId.isNullOrEmpty()) {
            params["hotelId"] = hotelId
        }
        return RetrofitModule.createService(HomeApiService::class.java)
                .fetchAppNotices(ApiHeaders.getDefaultHeaders(), params)
                .compose(RxSchedulerUtils.applySchedulers())
    }
}
