/*
 * Wraps a calendar picker in a LinearLayout that inflates its own layout, fills the weekday header
 * and restricts which dates can be chosen. Callers construct the view, optionally set limits and a
 * date listener, then call init, which stores the selection mode and day offset and runs
 * setupCalendar to wire up the picker. The picker's filter and the per-cell decorator both read
 * the shared fields minDate, maxSelectableDate, disabledDates and limitDate each time they run.
 * Date events from the picker pass through a fixed internal listener to whichever caller listener
 * is current.
 */
package com.squareup.timessquare

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.lormevan.consumer.R
import unnamed.AnimationHelper
import androidx.databinding.DataBindingUtil
import unnamed.CacheManager
import unnamed.CalendarCellBinder
import unnamed.CalendarCustomizedV2Binding
import unnamed.DateUtils
import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

class OyoCalendarV2 : LinearLayout {
    private lateinit var mContext: Context

    private var titleView: TextView? = null

    var calendarPickerView: CalendarPickerView? = null
        private set
    private var minDate: Date? = null
    private var maxSelectableDate: Date? = null
    private var titleVisible = false
    private var titleText: String? = null

    //Disabled Dates
    private var disabledDates: List<Date>? = null

    //Dates on or after the limit will be disabled
    private var limitDate: Date? = null
    private var rangeListener: CalendarPickerView.SelectionMode? = null

    /**
     * Caller-supplied listener that may be null and may be replaced at any time, because the
     * picker only ever holds internalDateListener.
     */
    private var dateListener: CalendarPickerView.j? = null

    private val binding: CalendarCustomizedV2Binding
    private var daysOffset: Int? = null
    private var calendarView: View? = null
    /**
     * Registered with the picker once in setupCalendar, and each callback reads dateListener at
     * call time, so a listener set before or after init takes effect either way.
     */
    private val internalDateListener: CalendarPickerView.j = object : CalendarPickerView.j {
        override fun a(date: Date): Boolean {
            // Answers false when no listener is set.
            return dateListener != null && dateListener?.a(date) == true
        }

        override fun b(date: Date) {
            if (dateListener != null) {
                dateListener?.b(date)
            }
        }

        override fun c(date: Date) {
            if (dateListener != null) {
                dateListener?.c(date)
            }
        }
    }
    /**
     * Delegates with a default style attribute of 0.
     */
    constructor(mContext: Context, attrs: AttributeSet?) : this(mContext, attrs, 0)

    constructor(mContext: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(mContext, attrs, defStyleAttr) {
        this.mContext = mContext
        // Attaches the inflated layout to this view, and binding supplies the title and picker
        // views used in setupCalendar.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.calendar_customized_v2, this, true)
    }

    /**
     * Adds maxCheckoutDays days, or one day fewer when daysOffset is 1: with 30 configured,
     * daysOffset 1 adds 29, while null or any other value adds 30.
     */
    fun offsetCalendar(calendar: Calendar) {
        val offset = CacheManager.getInstance().maxCheckoutDays
        calendar.add(Calendar.DATE, if (daysOffset == 1) offset - 1 else offset)
    }

    /**
     * Clear any dates that were previously selected in the calendar
     *
     * @param refresh refresh after clear
     */
    fun clearSelections(refresh: Boolean) {
        if (calendarPickerView != null) {
            calendarPickerView?.F()
        }
        if (refresh) {
            refreshCalendar()
        }
    }

    /**
     * Clear any highlighted dates that were previously active
     *
     * @param refresh refresh after clear
     */
    fun clearHighlights(refresh: Boolean) {
        if (calendarPickerView != null) {
            calendarPickerView?.G()
        }
        if (refresh) {
            refreshCalendar()
        }
    }

    private fun setupCalendar() {
        titleView = binding.title
        updateTitle()
        val locale = Locale.getDefault()
        val calendar = Calendar.getInstance(locale)
        val firstDayOfWeek = calendar.firstDayOfWeek
        // calendarView is only set by init, so a null here skips the weekday header.
        val weekLayout = if (calendarView == null) null else calendarView?.findViewById<ViewGroup>(R.id.week_layout)

        val dayNames = mContext.resources.getStringArray(R.array.day_list_medium)

        /*
     * Makes English day list.
     */
        val symbols = DateFormatSymbols(Locale.ENGLISH)
        // DateFormatSymbols indexes short weekday names by the Calendar day constants, so the
        // resource array's SUNDAY entry sits at index 1.
        symbols.shortWeekdays = dayNames
        val sdf = SimpleDateFormat(mContext.getString(R.string.day_name_format), symbols)

        if (weekLayout != null) {
            for (i in 0 until weekLayout.childCount) {
                // Column i shows firstDayOfWeek + i, and the lenient Calendar wraps values past 7:
                // a Monday start (2) uses 2..8, so column 6 shows Sunday.
                calendar[Calendar.DAY_OF_WEEK] = firstDayOfWeek + i
                // Children that are not TextViews are skipped but still use up their index.
                if (weekLayout.getChildAt(i) is TextView) {
                    val tvCalendarDay = weekLayout.getChildAt(i) as TextView
                    tvCalendarDay.text = sdf.format(calendar.time)
                }
            }
        }

        calendarPickerView = binding.calendar

        //keep the calendar left-to-right in rtl layouts
        if (AnimationHelper().isRtl) {
            // layoutDirection is only available from API 17.
            if (Build.VERSION.SDK_INT >= 17) {
                calendarPickerView?.layoutDirection = View.LAYOUT_DIRECTION_LTR
            }
        }

        val startDate = Calendar.getInstance()
        val nextYear = Calendar.getInstance()

        // nextYear ends up as the current time plus the offset days, and it is the last date
        // handed to the picker below.
        offsetCalendar(nextYear)

        // Between 00:00 and 06:59 the range starts on the previous day, so at 03:00 on the 10th
        // the first date is the 9th.
        if (startDate[Calendar.HOUR_OF_DAY] in 0..6) {
            startDate.add(Calendar.DATE, -1)
        }

        calendarPickerView?.setDateSelectableFilter { date: Date? -> isDateSelectable(this, date) }

        val decorators: MutableList<CalendarCellBinder> = ArrayList()
        decorators.add(CalendarCellBinder { view, cell ->
            decorateCell(
            this,
            view,
            cell
        ) })

        calendarPickerView?.decorators = decorators

        // The picker is given the span from startDate to nextYear, and rangeListener is passed to
        // the returned object.
        val holidays = calendarPickerView?.N(startDate.time, nextYear.time)
        holidays?.a(rangeListener)
        calendarPickerView?.setOnDateSelectedListener(internalDateListener)
    }

    /**
     * Must run after construction for the picker to be set up, and the fields are stored first
     * because setupCalendar reads daysOffset through offsetCalendar.
     */
    fun init(rangeListener: CalendarPickerView.SelectionMode?, daysOffset: Int?) {
        this.rangeListener = rangeListener
        this.daysOffset = daysOffset
        calendarView = binding.root
        setupCalendar()
    }

    /**
     * True when the date is in disabledDates by exact Date equality, or equals or follows
     * limitDate; a null date is reported as not disabled.
     */
    private fun isDisabledDate(date: Date?): Boolean {
        val disabledDates = disabledDates
        val limitDate = limitDate
        return if (disabledDates != null && disabledDates.contains(date)) {
            true
        } else limitDate != null && (limitDate == date || date != null && date.after(limitDate))
    }

    /**
     * Only the hour is zeroed, so the current minutes and seconds remain; with 30 configured days
     * the limit is 30 days after that time, without offsetCalendar's daysOffset adjustment.
     */
    fun setDefaultMaxDate() {
        val sDate = Calendar.getInstance()
        sDate[Calendar.HOUR_OF_DAY] = 0
        val offset = CacheManager.getInstance().maxCheckoutDays
        maxSelectableDate = DateUtils.addDays(sDate.time, offset)
    }

    /**
     * Does nothing until setupCalendar assigns titleView, and hides the title whenever
     * titleVisible is false.
     */
    fun updateTitle() {
        if (titleView != null) {
            titleView?.text = titleText
            titleView?.visibility = if (titleVisible) View.VISIBLE else View.GONE
        }
    }

    fun refreshCalendar() {
        if (calendarPickerView != null) {
            calendarPickerView?.e0()
        }
    }

    /**
     * Only stored here, so it applies when the filter or decorator next runs, for example after
     * refreshCalendar.
     */
    fun setMaxSelectableDate(maxSelectableDate: Date?) {
        this.maxSelectableDate = maxSelectableDate
    }

    /**
     * minDate is an exclusive bound because the checks use after(), so a date equal to it is
     * rejected.
     */
    fun setMinDate(calendar: Calendar) {
        DateUtils.clearTime(calendar)
        minDate = calendar.time
    }

    fun setOnDateSelectedListener(dateListener: CalendarPickerView.j?) {
        this.dateListener = dateListener
    }

    /**
     * Applies visibility to the inflated root instead of this view, without calling the
     * superclass, and does nothing before init sets calendarView.
     */
    override fun setVisibility(visibility: Int) {
        if (calendarView != null) {
            calendarView?.visibility = visibility
        }
    }

    companion object {
        /**
         * Checks run in the order minimum, disabled, maximum and stop at the first failure; both
         * bounds are exclusive, and !! requires a non-null date whenever a bound is set.
         */
        private fun isDateSelectable(calendar: OyoCalendarV2, date: Date?): Boolean {
            var isSelectable = calendar.minDate == null || date!!.after(calendar.minDate)
            if (isSelectable) {
                isSelectable = !calendar.isDisabledDate(date)
            }
            if (isSelectable) {
                isSelectable = calendar.maxSelectableDate == null || date!!.before(calendar.maxSelectableDate)
            }
            return isSelectable
        }

        /**
         * Repeats the bound and disabled checks but only ever marks a cell unselectable, never
         * selectable, then sets the indicator, range highlight and crossed state on both the view
         * and the cell.
         */
        private fun decorateCell(calendar: OyoCalendarV2, view: CalendarCellView, cell: a) {
            val date = cell.a()
            if (date != null) {
                var isSelectable = calendar.minDate == null || date.after(calendar.minDate)
                if (isSelectable) {
                    isSelectable = calendar.maxSelectableDate == null || date.before(calendar.maxSelectableDate)
                }
                if (isSelectable) {
                    isSelectable = !calendar.isDisabledDate(date)
                }
                if (!isSelectable) {
                    view.setSelectable(isSelectable)
                }
            }
            var indicatorState = a.a_2.NONE
            val startDate = calendar.calendarPickerView?.indicatorStartDate
            val endDate = calendar.calendarPickerView?.indicatorEndDate
            if (date != null && cell.h()) {
                if (date == endDate) {
                    indicatorState = a.a_2.LAST
                }
                // Checked after the end date, so a date equal to both start and end gets FIRST.
                if (date == startDate) {
                    indicatorState = a.a_2.FIRST
                }
            }
            view.setIndicatorState(indicatorState)
            cell.m(indicatorState)
            // Calendar cell range highlight state
            val rangeStartDate = calendar.calendarPickerView?.getHighlightRangeStartDate()
            val rangeEndDate = calendar.calendarPickerView?.getHighlightRangeEndDate()
            var rangeState = a.b.NONE
            // A range is drawn only when its end is strictly after its start, so equal ends leave
            // every cell at NONE.
            if (rangeStartDate != null
                    && rangeEndDate != null
                    && rangeEndDate.after(rangeStartDate)
                    && date != null && cell.h()) {
                if (cell.a() == rangeStartDate) {
                    rangeState = a.b.FIRST
                } else if (cell.a().after(rangeStartDate) && cell.a().before(rangeEndDate)) {
                    rangeState = a.b.MIDDLE
                } else if (cell.a() == rangeEndDate) {
                    rangeState = a.b.LAST
                }
            }
            cell.n(rangeState)
            view.setRangeHighlightState(rangeState)
            // Set wherever h() is true and the date is disabled, independent of the selectability
            // checks above.
            val isCrossed = cell.h() && calendar.isDisabledDate(date)
            view.setCrossed(isCrossed)
            // Set cell crossed property
            cell.k(isCrossed)
        }
    }
}
