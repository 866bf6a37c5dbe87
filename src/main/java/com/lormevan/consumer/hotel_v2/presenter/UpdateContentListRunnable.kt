/*
 * A Runnable that loads a list into the presenter's content adapter, applies any pending preferred
 * index to the view, and then binds the adapter.
 */
package com.lormevan.consumer.hotel_v2.presenter

class UpdateContentListRunnable(
        private val list: List<Any>,
        private val presenter: HotelPagePresenter)
    : Runnable {

    override fun run() {

        presenter.contentAdapter.setContentList(list)

        // Zero and the -1 reset value are both skipped.
        if (presenter.pendingIndex > 0) {
            presenter.view.setPreferredIndex(presenter.widgetMapper.findPreferredIndex(list, presenter.pendingIndex))

            // Clear the pending index once it has been applied
            presenter.pendingIndex = -1
        }

        presenter.view.bindContentAdapter(presenter.contentAdapter)
    }
}
