/*
 * A Runnable that, when run, passes the held list to the presenter view's showList without any
 * filter state.
 */
package com.lormevan.consumer.hotel_v2.presenter

class ShowListRunnable(private val list: List<Any>,
                       widgets: List<*>,
                       private val presenter: HotelPagePresenter,
                       filters: List<*>) : Runnable {

    override fun run() {
        presenter.view.showList(list)
    }
}
