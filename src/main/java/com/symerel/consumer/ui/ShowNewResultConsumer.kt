/*
 * Passes each Boolean from the filter flag subscription straight to the activity's
 * showNewResultTip.
 */
package com.symerel.consumer.ui

import io.reactivex.functions.Consumer

class ShowNewResultConsumer(private val listener: FilterClickListener) : Consumer<Boolean> {
    override fun accept(isShowNew: Boolean) {
        val activity: HotelListActivity = listener.activity
        activity.showNewResultTip(isShowNew)
    }
}
