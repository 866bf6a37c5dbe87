/*
 * Error handler for the filter flag subscription: whatever the Throwable, it calls
 * showNewResultTip(false) on the activity.
 */
package com.symerel.consumer.ui

import io.reactivex.functions.Consumer

class ErrorConsumer(private val listener: FilterClickListener) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        val activity: HotelListActivity = listener.activity
        activity.showNewResultTip(false)
    }
}
