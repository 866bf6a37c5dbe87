/*
 * Shows the calendar picker for a CalendarRequest and hands the chosen check-in and check-out
 * dates back through an RxJava Consumer, via an ICalendarObservable callback.
 */
package com.symerel.consumer.ui.calendar

import cn.symerel.android.core.AppContext
import cn.symerel.android.core.ui.popup.Popup
import com.lormevan.consumer.api.model.SearchDate
import cn.symerel.android.ui.calendar.CalendarRequest
import com.symerel.consumer.calendar.CalendarPickUtil
import com.symerel.consumer.calendar.ICalendarObservable
import io.reactivex.functions.Consumer

class CalendarPopup: Popup<CalendarRequest, MutableList<SearchDate>> {
    override fun show(request: CalendarRequest, data: Consumer<MutableList<SearchDate>>?) {
        CalendarPickUtil.Builder(AppContext.peekContext())
            .create()?.setSourceTag(request.sourceTag)?.setRequest(request)?.show()?.build()?.dispatchData(object: ICalendarObservable {

            override fun onDateRangeSelected(checkinDate: SearchDate, checkoutDate: SearchDate) {
                // Index 0 holds the check-in date and index 1 the check-out date.
                var list = mutableListOf<SearchDate>()
                list.add(checkinDate)
                list.add(checkoutDate)

                data?.accept(list)
            }

            // Dismissing sends nothing, so the consumer hears only about completed selections.
            override fun onCalendarDismissed() {
            }
        })
    }

    override fun requestClass(): Class<*> {
        return CalendarRequest::class.java
    }
}
