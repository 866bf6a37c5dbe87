/*
 * A card that shows the check-in date, the room count and an all-day-room row that can be hidden.
 * bind fills all three from caller values. Each click posts a tracking event, and only the
 * all-day-room row also notifies the optional CheckInInfoListener.
 */
package com.symerel.consumer.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import cn.symerel.android.utils.CalendarUtil
import com.symerel.consumer.hotel.ui.event.hoteldetail.ClickHotelSelectRoomCountEvent
import com.symerel.consumer.hotel.ui.event.hourroom.ClickHourDetailJumpToHotelDetailEvent
import com.symerel.hotel.R

class HotelCheckInInfoCard constructor(context: Context, attr: AttributeSet) : LinearLayout(context, attr) {
    init {
        LayoutInflater.from(context).inflate(R.layout.layout_hotel_check_in_info, this)
        findViewById<LinearLayout>(R.id.layoutAllDayRoom).setOnClickListener {
            ClickHourDetailJumpToHotelDetailEvent().post()
            // Safe-call, so the click still posts its event when no listener is set.
            listener?.onCheckInInfoChanged()
        }
        findViewById<LinearLayout>(R.id.layoutRoomCount)
                .setOnClickListener {
                    ClickHotelSelectRoomCountEvent().post()
                }
    }

    private fun setRoomCountText(roomCount: String) {
        // A count of "2" is shown as "2间房".
        findViewById<TextView>(R.id.tvRoomCount).text = "${roomCount}间房"
    }

    private fun setCheckInText(checkInDate: String) {
        // Reformats a yyyy-MM-dd date into the month-day pattern.
        findViewById<TextView>(R.id.tvCheckIn).text = CalendarUtil.convertDateFormat(checkInDate, "yyyy-MM-dd", "MM月dd日")
    }

    fun bind(checkInDate: String, roomCount: String, isAllDayRoom: Boolean) {
        setCheckInText(checkInDate)
        setRoomCountText(roomCount)
        findViewById<LinearLayout>(R.id.layoutAllDayRoom).visibility = if (isAllDayRoom) View.VISIBLE else View.GONE
    }

    /**
     * Replaced by setListener; passing null stops notifications.
     */
    private var listener: CheckInInfoListener? = null

    fun setListener(listener: CheckInInfoListener?) {
        this.listener = listener
    }
}
