/*
 * Opens the stay-date calendar from the hotel list's date bar. A click goes through
 * CalendarClickAroundClosure and AspectDoubleClick.aroundClick to handleCalendarClick. That method
 * measures the date layout's on-screen rectangle to anchor the picker, seeds a SearchParams with
 * the dates stored in PersistentManager, and shows the picker made from the activity's
 * calendarBuilder. A CalendarObserver receives the chosen range and applies it to the activity,
 * and the click is then posted as an analytics event and tracked.
 */
package com.symerel.consumer.ui

import android.graphics.Rect
import android.view.View
import android.widget.RelativeLayout
import com.lormevan.consumer.api.model.SearchParams
import com.symerel.consumer.calendar.CalendarPickUtil
import com.symerel.consumer.click.AspectDoubleClick
import com.symerel.consumer.hotel.ui.event.hotellist.ClickHotelListCalendarEvent
import com.symerel.consumer.managers.PersistentManager
import com.symerel.consumer.utils.Utils
import com.symerel.search.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory

class CalendarClickListener(val activity: HotelListActivity) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(view: View) {
        // State order listener, view, join point must match the slots CalendarClickAroundClosure
        // casts.
        AspectDoubleClick.getInstance().aroundClick(CalendarClickAroundClosure(arrayOf(this, view, Factory.makeJP(staticPart, this, this, view))).linkClosureAndJoinPoint(69648))
    }

    companion object {
        private var staticPart: JoinPoint.StaticPart? = null

        init {
            initStaticPart()
        }

        // Join point metadata used by the double-click aspect
        private fun initStaticPart() {
            val factory = Factory("<Unknown>", CalendarClickListener::class.java)
            staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("11", "onClick", "com.symerel.consumer.ui.HotelListActivity\$initView\$1", "android.view.View", "arg0", "", "void"), 0)
        }

        fun handleCalendarClick(calendarClickListener: CalendarClickListener, view: View, joinPoint: JoinPoint) {
            // The rectangle is taken at click time, so it follows the date bar wherever it is laid
            // out now; a null result is passed on to setAnchorRect unchanged.
            val viewRect: Rect? = Utils.getViewRect(calendarClickListener.activity.findViewById<RelativeLayout>(R.id.hotelListDateLayout))
            val searchParams = SearchParams()
            searchParams.setDates(PersistentManager.getCheckInDate(), PersistentManager.getCheckOutDate())
            // calendarBuilder must be set on the activity before the first click; the !! throws
            // NullPointerException if it is still null.
            val builder: CalendarPickUtil.Builder = calendarClickListener.activity.calendarBuilder!!
            // Each click attaches a new CalendarObserver that holds this listener, which is how
            // the picked dates reach the activity.
            builder.create().setAnchorRect(viewRect).setSearchParams(searchParams).show().build().dispatchData(CalendarObserver(calendarClickListener))
            ClickHotelListCalendarEvent().post()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }
}
