package com.symerel.consumer.search

import com.symerel.consumer.ab.repos.search.AbSearchListFromCityList

import io.reactivex.functions.Consumer

/**
 * Success consumer for an A/B flag that records a city-list user, whatever Boolean arrives.
 */
object CityListActivityInitAb1 : Consumer<Boolean> {

    override fun accept(t: Boolean?) {
        AbSearchListFromCityList.recordCityUser()
    }
}
