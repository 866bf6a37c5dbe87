/*
 * Hands out the booking list fragment for its route. Each execute call builds a new
 * BookListFragmentV2 and ignores the request.
 */
package com.symerel.consumer.booking.module

import cn.symerel.android.core.AppContext
import cn.symerel.android.core.route.RouteHandler
import cn.symerel.android.core.route.RouteRequest
import com.symerel.consumer.booking.ui.BookListFragmentV2
import unnamed.BaseFragment

class BookingListFragmentHandler : RouteHandler<BaseFragment> {
    override fun execute(request: RouteRequest<BaseFragment>?): BaseFragment {
        return BookListFragmentV2()
    }

    override fun getUrl(): String {
        // The route is the app scheme followed by the booking list path.
        return AppContext.getScheme() + "booking/bookingListFragment"
    }
}
