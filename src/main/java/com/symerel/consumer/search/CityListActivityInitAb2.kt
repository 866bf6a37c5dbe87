package com.symerel.consumer.search

import io.reactivex.functions.Consumer

import oyo.consumer.com.baselibrary.util.LoggerUtil

/**
 * Error consumer that logs only the received throwable's message through LoggerUtil.
 */
object CityListActivityInitAb2 : Consumer<Throwable> {

    override fun accept(t: Throwable?) {
        LoggerUtil.log(t!!.message)
    }
}
