package com.symerel.consumer.ab.repos

import com.symerel.consumer.api.request.ab.AbCustom
import com.symerel.consumer.config.SwitchRepo

import io.reactivex.Observable

/**
 * Recommend hotel experiment; like the label test, true means the recommendation variant is off.
 */
object AbRepoHotelDetailRecommendHotel : AbRepo<AbCustom>() {

    private var custom = AbCustom()

    fun getFlag(): Observable<Boolean> {
        return when {
            // The remote value "1" maps to false; every other value maps to true.
            SwitchRepo.isAbHotelDetailRecommendHotelAb() -> fetchFlag().flatMap {
                trackFlagsFetched()
                Observable.just(it != "1")
            }

            SwitchRepo.isAbHotelDetailRecommendHotelOn() -> Observable.just(false)

            else -> Observable.just(true)
        }
    }

    override fun isSwitchOn(): Boolean {
        return SwitchRepo.isAbHotelDetailRecommendHotelAb()
    }

    override fun getConfig2(): String {
        return if (SwitchRepo.isAbHotelDetailRecommendHotelOn()) "1" else "0"
    }

    fun trackSubmitOrder() {
        trackEvent("rick_1903_hoteldetail_submitorder")
    }

    fun trackRecommendHotel(hotelId: String?) {
        trackEvent("rick_1903_hoteldetail_frontpage", RecommendHotelCustom(hotelId))
    }

    override fun getFlagKey(): String {
        return "rick_recommend_hotel_switch"
    }

    override fun getDefaultValue(): String {
        return "0"
    }

    override fun getCustom(): AbCustom {
        return custom
    }

    /**
     * Tracking payload that carries the hotel id of the recommendation shown; the id may be null.
     */
    class RecommendHotelCustom(r_hotelid: String?): AbCustom() {
        private var hotelId = r_hotelid
    }
}
