/*
 * A Runnable that pushes the held list, together with the presenter's filterState as read when it
 * runs, into the view's updateList.
 */
package com.lormevan.consumer.hotel_v2.presenter

class ApplyListRunnable(private val list: List<Any>,
                        widgets: List<*>,
                        private val presenter: HotelPagePresenter,
                        filters: List<*>) : Runnable {

    override fun run() {
        presenter.view.updateList(list, presenter.filterState)
    }
}
