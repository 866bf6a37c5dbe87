/*
 * Renders a sticky bar with the check-in and check-out dates and the guest and room counts, and
 * opens a calendar when the user taps it. bind stores the date and guest data and the slot
 * details, then builds the display text. Later taps read that stored state in openCalendar, so a
 * tap before a successful bind does nothing. The hosting context must implement ICalendarAction,
 * and construction fails otherwise.
 */
package com.lormevan.consumer.hotel_v2.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.lormevan.consumer.R
import com.lormevan.consumer.hotel_v2.listeners.ICalendarAction
import com.lormevan.consumer.hotel_v2.model.DatesGuestsData
import com.lormevan.consumer.hotel_v2.model.HotelStickyDateGuestViewData
import com.lormevan.consumer.hotel_v2.model.MicroStaySlot
import com.lormevan.consumer.hotel_v2.model.StayTypeDetails
import com.lormevan.consumer.hotel_v2.model.bindingmodels.DateGuestClickListener
import com.lormevan.consumer.hotel_v2.model.bindingmodels.DateGuestDataBinding
import unnamed.AnimationHelper
import unnamed.BooleanUtils
import unnamed.DateGuestStickyBinding
import unnamed.DateUtils
import unnamed.FontManager
import unnamed.ResourceUtils
import unnamed.StringUtils4

class HotelDateGuestStickyView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflates the layout and attaches it to this view. The first access happens in init.
     */
    private val binding by lazy {
        DateGuestStickyBinding.inflate(LayoutInflater.from(context), this, true)
    }
    private var dateGuestData: DatesGuestsData? = null
    private var stayTypeDetails: StayTypeDetails? = null

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        // Throws IllegalArgumentException during construction if the host cannot open the
        // calendar, so the later cast in openCalendar cannot fail.
        require(context is ICalendarAction) {
            "context must have ICalendarAction Implemented"
        }

        // The date section passes its own flag through. The guest and room section always passes
        // 2.
        binding.setClickListener(object : DateGuestClickListener {
            override fun onDateSectionClick(isCheckOut: Int) {
                openCalendar(isCheckOut)
            }

            override fun onGuestRoomSectionClick() {
                openCalendar(2)
            }
        })

        binding.titleText.typeface = FontManager.semiBoldTypeface
        binding.subtitleText.typeface = FontManager.semiBoldTypeface
    }

    /**
     * Does nothing until bind has stored date data.
     */
    private fun openCalendar(isCheckOut: Int) {
        dateGuestData?.let { dateGuestsData ->
            var micro: MicroStaySlot? = null
            // Only a "powerbreak" stay type produces a MicroStaySlot with its check-in time,
            // check-out time and title. A null type does not match, so micro stays null.
            if (stayTypeDetails != null && stayTypeDetails?.type.equals("powerbreak")) {
                micro = MicroStaySlot(stayTypeDetails?.checkInTime,
                        stayTypeDetails?.checkOutTime,
                        stayTypeDetails?.title)
            }
            (context as ICalendarAction).openCalendar(dateGuestsData, 5,
                    isCheckOut, micro)
        }
    }

    /**
     * A null data object or null date data hides the container. Otherwise the date and guest text
     * is rebuilt and the container is shown.
     */
    fun bind(data: HotelStickyDateGuestViewData?) {
        data?.dateGuestData?.let {
            val rtl = AnimationHelper()
            // generate date text
            stayTypeDetails = data.selectedSlotsData
            // Stored for openCalendar, so a later bind replaces what a tap opens.
            this.dateGuestData = data.dateGuestData
            // A null time becomes an empty string before parsing. A strict yyyy-MM-dd value is
            // formatted directly as "dd MMM", and any other value goes through convertDate with
            // the same patterns.
            var checkInDate = if (DateUtils.isStrictDate(it.checkinTime
                            ?: "", "yyyy-MM-dd"))
                DateUtils.formatDate(it.checkinTime
                        ?: "", "dd MMM")
            else if (DateUtils.isStrictDate(it.checkinTime
                            ?: "", "yyyy-MM-dd"))
                DateUtils.formatDate(it.checkinTime
                        ?: "", "dd MMM")
            else
                DateUtils.convertDate(it.checkinTime
                        ?: "", "yyyy-MM-dd", "dd MMM")
            var checkOutDate = if (DateUtils.isStrictDate(it.checkoutTime
                            ?: "", "yyyy-MM-dd"))
                DateUtils.formatDate(it.checkoutTime
                        ?: "", "dd MMM")
            else
                DateUtils.convertDate(it.checkoutTime
                        ?: "", "yyyy-MM-dd", "dd MMM")
            // If either date fails to produce text, both fall back to the "today" and "tomorrow"
            // strings.
            if (checkInDate.isEmpty() || checkOutDate.isEmpty()) {
                checkInDate = ResourceUtils.getString(R.string.today)
                checkOutDate = ResourceUtils.getString(R.string.tomorrow)
            }

            // show members & rooms info
            val mem = ResourceUtils.getQuantityString(R.plurals.guests,
                    BooleanUtils.toIntOrZero(it.roomOccupancy?.guestCount),
                    BooleanUtils.toIntOrZero(it.roomOccupancy?.guestCount))
            // A missing count becomes 0, and that 0 both picks the plural form and fills the
            // number. For example, a roomCount of 2 selects the plural form and shows 2.
            val room = ResourceUtils.getQuantityString(R.plurals.rooms,
                    BooleanUtils.toIntOrZero(it.roomOccupancy?.roomCount),
                    BooleanUtils.toIntOrZero(it.roomOccupancy?.roomCount))

            // Show date with time information for slot bookings
            if (BooleanUtils.isTrue(data.isSlots) && !StringUtils4.isEmpty(it.formattedCheckInCheckOutTime) &&
                    (data.dateGuestData?.checkinTime == data.dateGuestData?.checkoutTime)) {
                // For a same-day slot booking, the time range is appended to the check-in date and
                // the check-out date is cleared. The date string then shows a single day.
                checkInDate = checkInDate + " (" + it.formattedCheckInCheckOutTime + ")"
                checkOutDate = ""
            }

            // date string generate
            val dateString = if (!StringUtils4.isEmpty(checkOutDate)) {
                // When rtl.isRtl is true, the check-out date comes first. For example, check-in A
                // and check-out B give "B - A" instead of "A - B".
                if (rtl.isRtl) "$checkOutDate - $checkInDate"
                else "$checkInDate - $checkOutDate"
            } else checkInDate

            // EXECUTE BINDING
            binding.container.visibility = VISIBLE
            // The date string and a combined "rooms, guests" text are the only non-null fields
            // passed to the binding.
            binding.setData(DateGuestDataBinding(dateString, null, null, null,
                    "$room, $mem", null))
        } ?: run {
            binding.container.visibility = GONE
        }
    }
}
