/*
 * Shows a hotel's stay dates, night count and room count as a card, and lets the user change them.
 * Taps on the date rows open a calendar; the chosen range updates the card, goes to the listener
 * and is saved through PersistentManager. The room-count row opens RoomSelectDialog, and a second
 * confirmation dialog can cap the count at what the listener reports as remaining. bind fills the
 * card from outside, and the fields are kept in step with the text they show.
 */
package com.symerel.consumer.view

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.lormevan.consumer.api.model.SearchDate
import cn.symerel.android.ui.calendar.CalendarRequest
import cn.symerel.android.utils.CalendarUtil
import com.symerel.consumer.api.model.hotel.RoomTypeInfo
import com.symerel.consumer.dialog.RoomSelectDialog
import com.symerel.consumer.hotel.ui.event.hoteldetail.ClickHotelCheckInEvent
import com.symerel.consumer.hotel.ui.event.hoteldetail.ClickHotelCheckOutEvent
import com.symerel.consumer.hotel.ui.event.hoteldetail.ClickHotelSelectRoomCountEvent
import com.symerel.consumer.managers.PersistentManager
import com.symerel.consumer.utils.Utils
import com.symerel.consumer.widgets.CommonDialog
import com.symerel.hotel.R
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

class RoomNightCard constructor(
    context: Context,
    attr: AttributeSet
) : LinearLayout(context, attr) {

    var hotelId: Int = 0
    private var roomTypes: List<RoomTypeInfo>? = null
    var checkInDate: String? = null
    var checkOutDate: String? = null
    var nightCount: Int = 1
    var roomCount: Int = 1
    private var roomSelectDialog: RoomSelectDialog? = null
    private var commonDialog: CommonDialog? = null
    var listener: RoomNightListener? = null
    /**
     * Stays -1 until bind receives a non-empty room type list; after that it holds the first
     * entry's id.
     */
    var roomTypeId: Int = -1
    var hourRoomSwitch: String? = null

    /**
     * Inflates the layout into this view, so every findViewById below searches this card's own
     * children.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.layout_hotel_detail_room_night, this)
        this.setBackgroundColor(Color.WHITE)
        this.findViewById<LinearLayout>(R.id.layoutCheckIn).setOnClickListener {
            ClickHotelCheckInEvent().post()
            loadCalendar()
        }
        this.findViewById<LinearLayout>(R.id.layoutCheckOut).setOnClickListener {
            ClickHotelCheckOutEvent().post()
            loadCalendar()
        }
        // Tapping this row does not change the card itself; it only asks the listener to clear its
        // room-night selection.
        this.findViewById<LinearLayout>(R.id.layoutTimeRoom).setOnClickListener {
            if (listener != null) {
                listener!!.clearRoomNightSelection()
            }
        }
        this.findViewById<LinearLayout>(R.id.layoutRoomCount).setOnClickListener {
            showRoomSelectDialog()
        }
    }

    private fun loadCalendar() {
        // The calendar starts from the current dates, using SearchDate.getDefaultSearchDate when a
        // date is still null. The result is read as index 0 for check-in and index 1 for
        // check-out.
        CalendarRequest(
            SearchDate.getDefaultSearchDate(checkInDate),
            SearchDate.getDefaultSearchDate(checkOutDate),
            Utils.getActivity(this.findViewById<LinearLayout>(R.id.layoutCheckIn))
        ).request(Consumer<MutableList<SearchDate>> { result ->
            listener?.onRoomNightRangeChanged(result[0].getDate(), result[1].getDate())
            // The listener is told about the new range before the card's fields and text change,
            // so during that callback checkInDate and checkOutDate still hold the old values.
            updateDates(result[0].getDate(), result[1].getDate())
            PersistentManager.saveCheckInDate(result[0].getDate())
            PersistentManager.saveCheckOutDate(result[1].getDate())
        })
    }

    /**
     * Returns at once while an earlier confirmation is still showing, so a second shortfall is
     * dropped rather than stacked. Confirming runs the action and then dismisses the dialog;
     * cancelling only dismisses it.
     */
    private fun showRoomInsufficientDialog(maxCount: Int, action: Action?) {
        if (commonDialog != null && commonDialog!!.isShowing) {
            return
        }
        commonDialog = CommonDialog(getContext())
        commonDialog?.setMessage("该价格仅剩${maxCount}间，是否将房间数减少到${maxCount}间")
        commonDialog?.setPositiveText("确认")
        commonDialog?.setNegativeText("取消")
        commonDialog?.setOnNegativeClickListener(View.OnClickListener {
            commonDialog?.dismiss()
        })
        commonDialog?.setOnPositiveClickListener(View.OnClickListener {
            action?.run()
            commonDialog?.dismiss()
        })
        commonDialog?.show()
    }

    /**
     * Stores the dates and then redraws both labels, converting yyyy-MM-dd to the MM月dd日 form. The
     * night count is whatever CalendarUtil.daysBetween returns for the pair.
     */
    private fun updateDates(checkInDate: String, checkOutDate: String) {
        this.checkInDate = checkInDate
        this.checkOutDate = checkOutDate
        findViewById<TextView>(R.id.tvCheckIn).text =
            CalendarUtil.convertDateFormat(checkInDate, "yyyy-MM-dd", "MM月dd日")
        findViewById<TextView>(R.id.tvCheckOut).text =
            CalendarUtil.convertDateFormat(checkOutDate, "yyyy-MM-dd", "MM月dd日")
        updateNightCountText(CalendarUtil.daysBetween(checkInDate, checkOutDate, "yyyy-MM-dd"))
    }

    private fun showRoomSelectDialog() {
        // An open dialog is dismissed first, so only one room picker is ever held in the field.
        if (roomSelectDialog != null && roomSelectDialog!!.isShowing) {
            roomSelectDialog!!.dismiss()
        }
        roomSelectDialog = RoomSelectDialog(
            context,
            roomCount,
            Consumer<Int> { count ->
                if (roomCount == count) {
                    return@Consumer
                }
                // Both values come from the same listener call but with different defaults. With
                // no listener, listenerRoomCount is 0, so the shortfall check below is skipped and
                // the picked count is applied.
                val max = listener?.getRoomNightCount() ?: 1
                val listenerRoomCount = listener?.getRoomNightCount() ?: 0
                // Fewer rooms left than requested: offer to lower the count to what remains
                if (listenerRoomCount in 1 until count) {
                    showRoomInsufficientDialog(max, Action {
                        PersistentManager.saveRoomCount(max)
                        updateRoomCountText(max)
                        listener?.setRoomNightSelected(max, true)
                    })
                    return@Consumer
                }

                // The count is saved and shown before the listener is told, so roomCount already
                // matches when the listener runs.
                PersistentManager.saveRoomCount(count)
                updateRoomCountText(count)
                listener?.setRoomNightSelected(count, true)
            }
        )
        roomSelectDialog!!.show()
        ClickHotelSelectRoomCountEvent().post()
    }

    private fun updateNightCountText(count: Int) {
        nightCount = count
        findViewById<TextView>(R.id.tvNightCount).text = "${count}晚"
    }

    fun updateRoomCountText(count: Int) {
        roomCount = count
        findViewById<TextView>(R.id.tvRoomCount).text = "${count}间"
    }

    fun bind(
        roomTypes: List<RoomTypeInfo>?,
        checkInDate: String,
        checkOutDate: String,
        guideContent: String,
        hotelId: Int,
        hourRoomSwitch: String?
    ) {
        this.roomTypes = roomTypes
        this.hotelId = hotelId
        this.hourRoomSwitch = hourRoomSwitch
        updateDates(checkInDate, checkOutDate)
        // The room count comes from PersistentManager and not from the caller, so it carries over
        // the last saved choice.
        updateRoomCountText(PersistentManager.getRoomCount())
        if (!roomTypes.isNullOrEmpty()) {
            findViewById<TextView>(R.id.tvRoomCount).text = "${roomCount}间"
            roomTypeId = roomTypes[0].getRoomTypeId()
        }
        // An empty guideContent hides both the tip row and its gap view together.
        if (!TextUtils.isEmpty(guideContent)) {
            findViewById<LinearLayout>(R.id.llOneDiscountTip).visibility = View.VISIBLE
            findViewById<View>(R.id.roomNightPopGap).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvOneDiscountTip).text = guideContent
        } else {
            findViewById<LinearLayout>(R.id.llOneDiscountTip).visibility = View.GONE
            findViewById<View>(R.id.roomNightPopGap).visibility = View.GONE
        }
        // Kotlin's String.toBoolean is true only for "true" in any letter case, so null or any
        // other text hides the hourly-room row.
        if (hourRoomSwitch?.toBoolean() == true) {
            findViewById<LinearLayout>(R.id.layoutTimeRoom).visibility = View.VISIBLE
        } else {
            findViewById<LinearLayout>(R.id.layoutTimeRoom).visibility = View.GONE
        }
    }
}
