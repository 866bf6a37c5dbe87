/*
 * Shows a date-range calendar with check-in and check-out labels, a nights count, a room and guest
 * summary and a call-to-action, and acts as the view that a CalendarPagerPresenter created in the
 * constructor drives. The presenter calls back through DateGuestView. updateDates, showDates and
 * updateSelectedDates push dates into the calendar and then refresh the date texts and the nights
 * label, while setUpRoomsData and setCtaText fill the summary and the button. Room setup runs in a
 * RoomConfigBottomSheet with its own RoomConfigPresenter, whose listener forwards tracking,
 * category and progress events back to the calendar presenter. The mode field, set to 2 only when
 * the sheet is opened from source 2, decides whether the sheet's done button applies the
 * selection, broadcasts a search-widget refresh and animates this view away.
 */
package com.lormevan.consumer.calendar.ui

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.lormevan.consumer.R
import com.lormevan.consumer.activity.BaseActivity
import com.lormevan.consumer.api.model.RoomsConfig
import com.lormevan.consumer.api.model.SearchDate
import com.lormevan.consumer.calendar.presenters.CalendarPagerPresenter
import com.lormevan.consumer.calendar.presenters.RoomConfigPresenter
import com.lormevan.consumer.core.ga.models.GaDimensionMap
import com.lormevan.consumer.hotel_v2.model.MicroStaySlot
import com.lormevan.consumer.hotel_v2.model.vm.RoomCategorySelectionVm
import com.lormevan.consumer.hotel_v2.model.vm.RoomCategoryViewVm
import com.lormevan.consumer.hotel_v2.model.vm.SelectedRoomCategoryVm
import com.lormevan.consumer.ui.view.OyoTextView
import com.lormevan.consumer.ui.view.OyoToolbar
import com.lormevan.consumer.ui.view.RoomWidgetV2
import com.squareup.timessquare.CalendarPickerView
import com.squareup.timessquare.OyoCalendarV2
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import unnamed.AppUtils2
import unnamed.AuthRedirectHandler
import unnamed.BackNavigationListener
import androidx.databinding.DataBindingUtil
import unnamed.CacheManager
import unnamed.CalendarErrorMessageProvider
import unnamed.CalendarPageNavigator
import unnamed.CalendarPagerLayoutV2Binding
import unnamed.DateGuestView
import unnamed.DateUtils
import unnamed.GuestDetails
import unnamed.HomePageTracker
import unnamed.HotelRoomSelectionView
import unnamed.RefreshListener
import unnamed.ResourceUtils
import unnamed.RoomConfigBottomSheet
import unnamed.RoomConfigListener
import unnamed.RoomConfigPresenter2
import unnamed.ViewAnimator
import androidx.localbroadcastmanager.content.LocalBroadcastManager

/**
 * The context must be a BaseActivity, because the constructor casts it without a check and would
 * throw ClassCastException otherwise.
 */
class CalendarPageLayoutV2 : FrameLayout, View.OnClickListener, DateGuestView {
    /**
     * Inflated with this view as parent and attachToRoot true, so every child view named below
     * lives inside this FrameLayout.
     */
    private val binding: CalendarPagerLayoutV2Binding

    /**
     * These view fields are copied from binding once in the constructor and are never reassigned,
     * yet they stay nullable, so every use goes through safe calls.
     */
    private var calendar: OyoCalendarV2? = null
    private var presenter: HotelRoomSelectionView? = null
    private var calendarContainer: FrameLayout? = null
    private var roomsSummary: TextView? = null
    private var ctaText: OyoTextView? = null
    private var nightsText: TextView? = null
    private var infoContainer: LinearLayout? = null
    private var toolbar: OyoToolbar? = null
    private var roomsConfigDialog: RoomConfigBottomSheet? = null
    private var roomWidgetListener: RoomWidgetV2.DoneClickListener? = null
    /**
     * An empty Rect handed to ViewAnimator.slideOut in refresh.
     */
    private val visibleRect = Rect()
    private var tracker: HomePageTracker? = null
    private var backListener: BackNavigationListener? = null
    /**
     * Built in setupRoomConfigPresenter for the bottom sheet, and applyRoomSelection pushes room
     * pricing into it.
     */
    var mrcPresenter: RoomConfigPresenter2? = null
    /**
     * Starts at 0 and is set only by openRoomsConfig, to 2. Nothing in this class resets it, so
     * once set it stays in force for later done and cancel events.
     */
    private var mode = 0

    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context, attrs, defStyleAttr
    ) {
        binding =
            DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.calendar_pager_layout_v2, this, true) as CalendarPagerLayoutV2Binding
        val activity: BaseActivity = context as BaseActivity
        val xa = CalendarPageNavigator(activity)
        // The local val shadows the field on purpose, so the done and cancel listeners below
        // capture a non-null presenter without needing !!.
        val presenter: HotelRoomSelectionView = CalendarPagerPresenter(this, xa)
        this.presenter = presenter
        calendar = binding.calendar
        calendar?.h(CalendarPickerView.SelectionMode.RANGE, 3)
        // Date taps on the calendar are handled by an adapter that the presenter supplies, not by
        // this view.
        calendar?.setOnDateSelectedListener(presenter.getDayViewAdapter(2))
        calendarContainer = binding.calendarContainer
        roomsSummary = binding.roomsSummary
        ctaText = binding.ctaText
        nightsText = binding.nightsText
        infoContainer = binding.infoContainer
        toolbar = binding.toolbar
        val roomsConfig: TextView = binding.expandIcon
        // The sheet must exist before setupRoomConfigPresenter runs, because that method builds
        // mrcPresenter only when roomsConfigDialog is non-null.
        roomsConfigDialog = RoomConfigBottomSheet(activity)
        roomWidgetListener = object : RoomWidgetV2.DoneClickListener {
            override fun onDoneClicked() {
                // When mode is 2 and the presenter reports 101 rooms, the selection is applied,
                // the broadcast is sent and the sheet is dismissed, and then the activity goes to
                // AuthRedirectHandler. The early return skips the refresh animation.
                if (mode == 2 && presenter.getRoomCount() == 101) {
                    presenter.apply()
                    // A local broadcast, so it reaches only receivers registered with
                    // LocalBroadcastManager inside this app process.
                    LocalBroadcastManager.getInstance(getContext()).sendBroadcast(
                        Intent("action_refresh_search_widget")
                    )
                    roomsConfigDialog?.dismiss()
                    val authRedirectHandler = AuthRedirectHandler()
                    authRedirectHandler.handle(getContext() as Activity)
                    return
                }
                // In any other mode-2 case the view also slides and fades out through refresh
                // after applying. Outside mode 2 the done button only closes the sheet and applies
                // nothing.
                if (mode == 2) {
                    presenter.apply()
                    LocalBroadcastManager.getInstance(getContext()).sendBroadcast(
                        Intent("action_refresh_search_widget")
                    )
                    roomsConfigDialog?.dismiss()
                    refresh()
                } else {
                    roomsConfigDialog?.dismiss()
                }
            }
        }
        // Order matters here, because this call hands roomWidgetListener to the sheet, so the
        // listener has to be assigned above first.
        setupRoomConfigPresenter()
        roomsSummary?.setOnClickListener(this)
        roomsConfig.setOnClickListener(this)
        ctaText?.setOnClickListener(this)
        setupToolbar()
        tracker = HomePageTracker()
        // Cancelling the sheet, for example with back, runs the same auth redirect check as the
        // done button, but it never calls apply.
        roomsConfigDialog?.setOnCancelListener { dialog: DialogInterface? ->
            if (mode == 2 && presenter.getRoomCount() == 101) {
                val authRedirectHandler = AuthRedirectHandler()
                authRedirectHandler.handle(getContext() as Activity)
            }
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Uses the Activity's own back handling when the context is an Activity. Otherwise it falls
     * back to backListener and does nothing when that is null.
     */
    private fun getNavigateClickListener(): RefreshListener {
        return RefreshListener {
            if (context is Activity) {
                (context as Activity).onBackPressed()
            } else {
                backListener?.onBack()
            }
        }
    }

    /**
     * The assertion holds once construction finishes, since the constructor always assigns
     * presenter.
     */
    override val calendarPagerPresenter: HotelRoomSelectionView
        get() = presenter!!

    /**
     * Called from onSlotSelected before updateSelectedDates, so the selection it passes to M
     * starts from an empty list and is then filled in again.
     */
    private fun setInitialCalendarSelections(value: Date?) {
        calendar?.setMaxSelectableDate(value)
        calendar?.e(true)
        calendar?.f(true)
        calendar?.calendarPickerView?.M(ArrayList<Date?>(), true)
    }

    private fun setMaxCheckoutRange(checkin: Date?) {
        // The last selectable checkout is the check-in date moved forward by CacheManager's
        // maximum stay nights, so checkout cannot run past that limit.
        val lastDateForNight = DateUtils.addDays(checkin, CacheManager.getInstance().getMaxStayNights())
        calendar?.setMaxSelectableDate(lastDateForNight)
    }

    fun setupToolbar() {
        toolbar?.setNavigationIconColor(ResourceUtils.getColor(R.color.black))
        toolbar?.setNavigationClickListener(getNavigateClickListener())
    }

    override fun openRoomsConfig(
        source: Int,
        view: View?,
        checkInDate: SearchDate,
        checkOutDate: SearchDate,
        flag: Boolean
    ) {
        // Only source 2 opens the sheet here and switches mode, and any other source is ignored.
        if (source == 2) {
            roomsConfigDialog?.setMode(2)
            roomsConfigDialog?.show()
            mode = 2
        }
    }

    override fun showErrorMessage(errorCode: Int) {
        AppUtils2.showToast(CalendarErrorMessageProvider().getMessage(errorCode))
    }

    override fun showErrors(errorList: List<String>?) {

    }

    override fun onSlotSelected(
        twoDateModel: SearchDate?,
        dateStartModel: SearchDate?,
        dateEndModel: Date?,
        minNight: Int,
        slot: MicroStaySlot?
    ) {
        // The end date becomes the maximum selectable date before the start and end selections are
        // applied.
        setInitialCalendarSelections(dateEndModel)
        updateSelectedDates(twoDateModel, dateStartModel)
    }

    override fun clearSelection() {
    }

    override fun setLoading(loading: Boolean) {
    }

    override fun setAvailableDates(dateList: List<Date?>?, initialStart: Date?) {
    }

    override fun setUnavailableDates(dateList: List<Date?>?, initialStart: Date?) {
    }

    override fun updateDates(
        checkInDateModel: SearchDate?, checkOutDateModel: SearchDate?,
        isCheckInSelected: Boolean, isFirstTime: Boolean
    ) {
        updateDateTexts(checkInDateModel, checkOutDateModel)
        // Holds zero, one or two dates depending on which models carry a time, so a half-chosen
        // range passes only the check-in to the calendar.
        val dates: MutableList<Date?> = ArrayList<Date?>()
        val checkIn: Date? = checkInDateModel?.time
        val checkOut: Date? = checkOutDateModel?.time
        if (checkIn != null) {
            dates.add(checkIn)
        }
        if (checkOut != null) {
            dates.add(checkOut)
        }
        calendar?.calendarPickerView?.M(dates, true)
        calendar?.calendarPickerView?.d0(checkIn)
        calendar?.calendarPickerView?.c0(checkOut)
        updateNightsText(checkInDateModel?.calendar, checkOutDateModel?.calendar)
        calendar?.l()
    }

    override fun showDates(
        twoDateModel: SearchDate?, dateStartModel: SearchDate?,
        isCheckInSelected: Boolean, isFirstTime: Boolean
    ) {
        updateDateTexts(twoDateModel, dateStartModel)
        // Only check-in goes into the selection. The checkout limit is then taken from it, so the
        // user can pick only checkouts within the stay maximum.
        val dates: MutableList<Date?> = ArrayList<Date?>()
        val checkIn: Date? = twoDateModel?.time
        if (checkIn != null) {
            dates.add(checkIn)
        }
        calendar?.calendarPickerView?.D()
        calendar?.calendarPickerView?.G()
        calendar?.calendarPickerView?.F()
        calendar?.calendarPickerView?.M(dates, true)
        setMaxCheckoutRange(checkIn)
        updateNightsText(twoDateModel?.calendar, dateStartModel?.calendar)
    }

    override fun onDateSelected(selectedDate: Date?, data: GuestDetails?) {
        // The tapped date becomes the calendar's maximum selectable date, and guest details are
        // passed on only when present.
        calendar?.setMaxSelectableDate(selectedDate)
        if (data != null) {
            setGuestDetails(data)
        }
    }

    override fun refresh() {
        ViewAnimator.slideOut(this, visibleRect, Gravity.TOP, 250, true)
        ViewAnimator.fadeOut(this, 250)
    }

    override fun onClick(clickedView: View) {
        when (clickedView.id) {
            // These ids open the sheet without touching mode, so done in that case just dismisses
            // unless openRoomsConfig set mode to 2 earlier.
            R.id.expand_icon -> roomsConfigDialog?.show()
            R.id.rooms_config, roomsSummary?.id -> roomsConfigDialog?.show()
            // roomsSummary?.id and ctaText?.id are null when the view is missing, and the when
            // simply never matches that branch.
            R.id.search_cta, ctaText?.id -> presenter?.showNoRooms()
        }
    }

    override fun setActionText(cta: String) {
    }

    override fun setCtaText(ctaText: String) {
        this.ctaText?.setText(ctaText)
    }

    override fun setGuestDetails(data: GuestDetails?) {
    }

    override fun setUpRoomsData(roomsConfig: RoomsConfig?) {
        if (roomsConfig != null) {
            // The summary joins the adult and room quantity strings with a middle dot. For
            // example, 2 adults and 1 room pick the plural form for 2 and the singular form for 1,
            // each with its count passed as text.
            val roomCount: Int = roomsConfig!!.getRoomCount()
            val roomText: String = ResourceUtils.getQuantityString(
                R.plurals.adult_count_cap,
                roomsConfig.getAdultsCount(), roomsConfig.getAdultsCount().toString()
            ) + " \u00b7 " + ResourceUtils.getQuantityString(
                R.plurals.room_count_cap, roomCount,
                roomCount.toString()
            )
            roomsSummary?.setText(roomText)
        }
    }

    fun updateNightsText(checkIn: Calendar?, checkOut: Calendar?) {
        // A zero result is raised to 1, so same-day or missing dates still read as one night.
        // After the raise, 1 uses the singular string and 3 uses the plural string.
        var night: Int = DateUtils.getNightsBetween(checkIn, checkOut)
        if (night == 0) night = 1
        if (night <= 1) {
            if (nightsText == null) return
            nightsText!!.setText(getContext().getString(R.string.night_caps, night))
        } else {
            if (nightsText == null) return
            nightsText!!.setText(getContext().getString(R.string.nights_caps_plural, night))
        }
    }

    override fun setRemoveFooterView(shouldRemove: Boolean) {
    }

    fun updateSelectedDates(twoDateModel: SearchDate?, dateStartModel: SearchDate?) {
        // today is the current instant, time of day included, and tomorrow is exactly 24 hours on
        // from it, not midnight.
        val today = Date()
        val selectedDates: MutableList<Date> = ArrayList<Date>()
        var tomorrowCal: Calendar = Calendar.getInstance()
        tomorrowCal.time = today
        tomorrowCal.add(Calendar.DAY_OF_MONTH, 1)
        val tomorrow = tomorrowCal.getTime()
        if (twoDateModel != null) {
            // A check-in earlier than now is clamped to now. A check-in at midnight today taken at
            // 10:00 therefore becomes today at 10:00 in the selection.
            if (twoDateModel.time.getTime() >= today.getTime()) {
                selectedDates.add(twoDateModel.time)
                calendar?.calendarPickerView?.U(twoDateModel.time)
            } else {
                selectedDates.add(today)
                calendar?.calendarPickerView?.U(today)
            }
            if (dateStartModel != null) {
                // A checkout before tomorrow is clamped to tomorrow, and the range is applied only
                // when both models are present.
                if (dateStartModel.time.getTime() >= tomorrow.getTime()) {
                    selectedDates.add(dateStartModel.time)
                } else {
                    selectedDates.add(tomorrow)
                }
                calendar?.calendarPickerView?.M(selectedDates, true)
            }
        }
        // d0, c0, the labels and the nights text get the unclamped model dates, not the clamped
        // ones.
        calendar?.calendarPickerView?.d0(twoDateModel?.time)
        calendar?.calendarPickerView?.c0(dateStartModel?.time)
        updateDateTexts(twoDateModel, dateStartModel)
        updateNightsText(twoDateModel?.calendar, dateStartModel?.calendar)
    }

    override fun applyRoomSelection() {
        // Pricing is copied only when the presenter has some, so an earlier value in mrcPresenter
        // is kept otherwise.
        if (presenter?.getRoomPricing() != null) {
            mrcPresenter?.setRoomPricing(presenter?.getRoomPricing())
        }
    }

    override fun setVisibility(value: Boolean) {}

    override fun setStickyEnabled(value: Boolean) {
    }

    override fun isStickyShown(): Boolean {
        // Reports this view's real visibility, which refresh's animations may change.
        return getVisibility() == View.VISIBLE
    }

    fun setupRoomConfigPresenter() {
        if (roomsConfigDialog != null) {
            // Of the listener callbacks, only tracking, showing the configuration, category
            // changes and progress hiding are forwarded to the calendar presenter. The rest do
            // nothing here.
            mrcPresenter = RoomConfigPresenter(roomsConfigDialog!!.getRoomConfigView(), object : RoomConfigListener {
                override fun onConfigSaved(saveClick: Boolean) {
                }

                override fun onConfigClosed() {

                }

                override fun onGuestCountChanged(isChild: Boolean) {

                }

                override fun onRoomCategorySelected(selectedRoomVm: RoomCategorySelectionVm, position: Int, isPolicyClick: Boolean, showImage: Boolean) {

                }

                override fun onRoomsUpdated(saveClick: Boolean, removeRoomClick: Boolean) {

                }

                override fun trackGaEvent(maps: GaDimensionMap?, action: String?, label: Int) {
                    presenter?.trackGaEvent(maps, action, label)
                }

                override fun showRoomsConfig(roomsConfig: RoomsConfig?, selectedRoomVm: SelectedRoomCategoryVm?) {
                    presenter?.showRoomsConfig(roomsConfig, selectedRoomVm)
                }

                override fun onRoomCategoryChanged(
                    previousSelectedRoom: RoomCategoryViewVm?,
                    newSelectedRoom: Int,
                    steps: Int
                ) {
                    presenter?.updateRoomCategory(previousSelectedRoom, newSelectedRoom, steps)
                }

                override fun onSelectedRoomUpdated(selectedRoomVm: SelectedRoomCategoryVm?) {

                }

                override fun hideProgress() {
                    presenter?.hideProgress()
                }
            })
        }
        // When the sheet is missing, these safe calls are skipped, yet showMessage still gets
        // whatever mrcPresenter holds, which may be null.
        roomsConfigDialog?.setPresenter(mrcPresenter)
        roomsConfigDialog?.setDoneClickListener(roomWidgetListener)
        presenter?.showMessage(mrcPresenter)
    }

    fun updateDateTexts(twoDateModel: SearchDate?, dateStartModel: SearchDate?) {
        binding.checkInText.setText(twoDateModel?.showDate)
        // Equal check-in and checkout models, two nulls included, show the not-selected text
        // instead of a checkout date.
        if (twoDateModel == dateStartModel) {
            binding.checkOutText.setText(getContext().getString(R.string.dates_not_selected))
        } else {
            binding.checkOutText.setText(dateStartModel?.showDate)
        }
    }

    companion object {
    }
}
