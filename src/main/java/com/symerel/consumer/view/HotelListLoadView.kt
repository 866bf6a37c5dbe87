/*
 * Supplies the footer layout and its loading, failed and end view ids to the adapter library,
 * which shows one of them for each load-more state.
 */
package com.symerel.consumer.view

import com.chad.library.adapter.base.loadmore.LoadMoreView
import com.symerel.search.R

class HotelListLoadView : LoadMoreView() {
    override fun getLayoutId(): Int {
        return R.layout.layout_hotel_load_status
    }

    override fun getLoadingViewId(): Int {
        return R.id.load_more_loading_view
    }

    override fun getLoadFailViewId(): Int {
        return R.id.load_more_load_fail_view
    }

    override fun getLoadEndViewId(): Int {
        return R.id.load_more_load_end_view
    }
}
