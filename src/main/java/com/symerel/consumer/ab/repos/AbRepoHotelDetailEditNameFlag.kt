/*
 * Maps a flag value to an Observable that is false only for "1", triggering the fetched and detail
 * view events on each call.
 */
package com.symerel.consumer.ab.repos

import io.reactivex.Observable
import io.reactivex.functions.Function

object AbRepoHotelDetailEditNameFlag : Function<String, Observable<Boolean>> {

    override fun apply(result: String): Observable<Boolean> {
        AbRepoHotelDetailEditName.trackFlagsFetched()
        AbRepoHotelDetailEditName.trackDetailView()
        return Observable.just(result != "1")
    }
}
