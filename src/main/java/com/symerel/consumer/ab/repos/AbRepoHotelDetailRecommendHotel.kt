/*
 * Resolves the recommend-hotel experiment with the same inverted Boolean. With the Ab switch set,
 * a fetched "1" yields false and anything else yields true. With only the On switch set the result
 * is false, and with neither it is true.
 */
package com.symerel.consumer.ab.repos

import com.symerel.consumer.api.request.ab.AbCustom
import com.symerel.consumer.config.SwitchRepo

import io.reactivex.Observable

object AbRepoHotelDetailRecommendHotel : AbRepo<AbCustom>() {

    override var custom = AbCustom()

    fun getFlag(): Observable<Boolean> {
        return when {
            SwitchRepo.isAbHotelDetailRecommendHotelAb() -> fetchFlag().flatMap {
                trackFlagsFetched()
                Observable.just(it != "1")
            }

            SwitchRepo.isAbHotelDetailRecommendHotelOn() -> Observable.just(false)

            else -> Observable.just(true)
        }
    }

    override val isSwitchOn: Boolean get() {
        return SwitchRepo.isAbHotelDetailRecommendHotelAb()
    }

    override val config: String get() {
        return if (SwitchRepo.isAbHotelDetailRecommendHotelOn()) "1" else "0"
    }

    fun trackSubmitOrder() {
        trackEvent("rick_1903_hoteldetail_submitorder")
    }

    fun trackRecommendHotel(hotelId: String?) {
        // The parameter is nullable, so a missing hotel id is still accepted and wrapped into the
        // event's custom object.
        trackEvent("rick_1903_hoteldetail_frontpage", RecommendHotelCustom(hotelId))
    }

    override val flagKey: String get() {
        return "rick_recommend_hotel_switch"
    }

    override val defaultValue: String get() {
        return "0"
    }


    /**
     * AbCustom subclass whose only addition is the hotel id, held in a private field; how it
     * reaches the event depends on how trackEvent handles the custom object.
     */
    class RecommendHotelCustom(r_hotelid: String?): AbCustom() {
        private var hotelId = r_hotelid
    }
}
