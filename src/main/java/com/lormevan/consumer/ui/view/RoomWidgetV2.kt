/*
 * A vertical widget that edits the guest counts of one room: adults, plus children shown behind a
 * travelling-with-child switch. setRoomConfig loads the counts and limits. refreshOccupancy and
 * refreshCounts then push them into the views and enable or dim the plus and minus buttons. Button
 * clicks go through onClick to setAdultsCount or setChildrenCount, which report each accepted
 * change to the RoomDataListener. Adult and child limits depend on each other through
 * maxOccupancy, and the first child does not take an adult slot.
 */
package com.lormevan.consumer.ui.view

import androidx.core.content.ContextCompat
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import com.lormevan.consumer.R
import com.lormevan.consumer.activity.BaseActivity
import com.lormevan.consumer.api.model.GuestConfig
import com.lormevan.consumer.api.model.RoomsConfig
import com.lormevan.consumer.core.ga.models.GaDimensionMap
import com.lormevan.consumer.hotel_v2.model.vm.RoomRestrictionVm
import unnamed.AppUtils2
import unnamed.BackgroundExecutor
import unnamed.BooleanUtils
import unnamed.BottomSheetDialogWrapper
import unnamed.DrawableUtils
import unnamed.EcommerceAnalytics
import unnamed.HotelGaTracking
import unnamed.OyoSnackbar
import unnamed.RoomWidgetLayoutV2Binding

/**
 * Acts as its own click listener for the counter buttons, the delete icon and the child info link,
 * and routes them by view id in onClick.
 */
open class RoomWidgetV2(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : OyoLinearLayout(context, attrs, defStyle), View.OnClickListener {
    private var deselectClickListener: View.OnClickListener? = null
    private var roomCapacity: Int = 2
    private var doneClickListener: DoneClickListener? = null
    private var roomDataListener: RoomDataListener? = null
    private var gaDimensionSource: HotelGaTracking? = null
    /**
     * Used as a one-based room number in analytics (plus one) and as a room count when constraints
     * are enforced in setRoomConfig.
     */
    private var roomIndex: Int = 0
    private var roomLimitClickListener: View.OnClickListener? = null
    /**
     * Both counts start at 1 until setRoomConfig overwrites them.
     */
    private var adultsCount: Int = 1
    private var baseAdults: Int = 1
    /**
     * In setRoomConfig these two bound the room value passed to clampRoomIndex, and minGuests also
     * scales the adult floor in clampAdults.
     */
    private var minGuests: Int = 0
    private var maxGuests: Int = 0
    private var maxOccupancy: Int = 2
    /**
     * When set, decides whether the children checkbox row is visible and supplies the occupancy
     * message.
     */
    private var restriction: RoomRestrictionVm? = null
    private var childrenCount: Int = 1
    private var roomTitleView: TextView? = null
    private var deleteIconView: SimpleIconView? = null
    private var childrenSwitch: OyoSwitch? = null
    var childrenContainer: ExpandView? = null
    private var childrenIncreaseButton: SimpleIconView? = null
    private var childrenDecreaseButton: SimpleIconView? = null
    private var childrenCountView: BaseTextView? = null
    private var adultIncreaseButton: SimpleIconView? = null
    private var adultDecreaseButton: SimpleIconView? = null
    private var adultCountView: BaseTextView? = null
    private var childrenInfoView: TextView? = null
    private var childrenCheckboxContainer: ViewGroup? = null
    private var occupancyDescView: OyoTextView? = null
    private var spacer: Space? = null
    private lateinit var binding: RoomWidgetLayoutV2Binding
    /**
     * Created on the first showSnackbar call and reused afterwards, with only its message
     * replaced.
     */
    var snackbar: OyoSnackbar? = null
    private val analyticsTracker = EcommerceAnalytics()

    interface DoneClickListener {
        fun onDoneClicked()
    }

    interface RoomDataListener {
        fun onAddRoomClicked()

        fun onDeleteRoomClicked(roomIndex: Int)

        fun onChildrenCountChanged(roomIndex: Int, childrenCount: Int)

        fun onAdultsCountChanged(roomIndex: Int, adultsCount: Int)

        fun onTravellingWithChildToggled(dimension: GaDimensionMap?, action: String, roomNo: Int)

        fun onRoomsConfigChanged(
            roomsConfig: RoomsConfig,
            animate: Boolean,
            userInteracted: Boolean
        )
    }

    // GA events
    fun trackTwoChildLimitViewed() {
        analyticsTracker.sendEvent(
            "Room and Guests", "Error Message Viewed",
            "Two Child Selected, No More Guest Allowed", getGaDimension()
        )
    }

    fun trackDeselectChildViewed() {
        analyticsTracker.sendEvent(
            "Room and Guests", "Error Message Viewed",
            "To remove child, deselect Travelling with child option", getGaDimension()
        )
    }

    fun trackAddRoomClicked() {
        // The event label is the room number, one-based, so the first room reports "1".
        analyticsTracker.sendEvent(
            "Room and Guests", "Add Room Clicked",
            (roomIndex + 1).toString(), getGaDimension()?.putNonNullValue(401, false)
        )
    }

    fun trackDeleteRoomClicked() {
        analyticsTracker.sendEvent(
            "Room and Guests", "Delete Room Clicked",
            (roomIndex + 1).toString(), getGaDimension()?.putNonNullValue(401, false)
        )
    }

    fun trackChildInfoClicked() {
        analyticsTracker.sendEvent(
            "Room and Guests", "Child Info Clicked",
            (roomIndex + 1).toString(), getGaDimension()?.putNonNullValue(401, false)
        )
    }

    private val maxAdultCount: Int
        get() {
            // The first child is free and each extra child takes one adult place. Example:
            // maxOccupancy 3 with 2 children gives 3 - 1 = 2 adults at most.
            val minChildrenUsingSpace = if (childrenCount > 0) childrenCount - 1 else 0
            return maxOccupancy - minChildrenUsingSpace
        }

    private val maxChildCount: Int
        get() {
            // The mirror of maxAdultCount, which allows one child beyond the places the adults
            // leave. Example: maxOccupancy 3 with 2 adults gives 3 - 2 + 1 = 2 children.
            val additionalCancel = maxOccupancy - adultsCount
            return Math.min(additionalCancel + 1, Int.MAX_VALUE)
        }

    /**
     * Visibility only hides the row. The switch and container still follow the current count,
     * expanding when childrenCount is above zero even if the row is hidden.
     */
    private fun setChildrenBoxContainer(canChildrenVisible: Boolean) {
        childrenCheckboxContainer?.visibility = if (canChildrenVisible) View.VISIBLE else View.GONE
        if (childrenCount > 0) expandChildren() else collapseChildren()
    }

    private fun setChildrenCount(newChildrenCount: Int) {
        // Only the upper bound is checked here. Callers keep the lower bound, which is 1 from the
        // minus button and 0 when the switch is turned off.
        if (childrenCount != newChildrenCount && newChildrenCount <= maxChildCount) {
            this.childrenCount = newChildrenCount
            refreshCounts()
            roomDataListener?.onChildrenCountChanged(roomIndex, childrenCount)
        }
    }

    fun onRoomLimitClicked(v: View) {
        showSnackbar(R.string.info_room_limit)
        // The snackbar is shown on the calling thread, and the analytics event is sent on the
        // background executor.
        BackgroundExecutor.get().execute { this.trackTwoChildLimitViewed() }
    }

    fun onDeselectChildClicked(v: View) {
        showSnackbar(R.string.info_deselect_child)
        BackgroundExecutor.get().execute { this.trackDeselectChildViewed() }
    }

    fun onTravellingWithChildChanged(button: CompoundButton, isChecked: Boolean) {
        // Reading isTravellingWithChild runs its getter, which first syncs childrenCount and the
        // container with the switch. The listener therefore sees the updated count before this
        // event.
        val gaAction = if (isTravellingWithChild) "Travelling With Child Checked" else "Travelling With Child Unchecked"
        val gaDimensions = getGaDimension()?.putNonNullValue(401, false)
        roomDataListener?.onTravellingWithChildToggled(gaDimensions, gaAction, roomIndex + 1)
    }

    fun collapseChildren() {
        childrenSwitch?.isChecked = false
        childrenContainer?.collapse(false)
    }

    /**
     * Loads one room's state and limits, then redraws. Every limit field must be set before
     * refreshOccupancy, because maxAdultCount and maxChildCount read them.
     */
    fun setRoomConfig(
        roomIndex: Int,
        guestConfig: GuestConfig,
        maxOccupancy: Int,
        baseAdults: Int,
        minGuests: Int,
        maxGuests: Int,
        roomCapacity: Int,
        roomRestriction: RoomRestrictionVm?,
        enforceConstraints: Boolean
    ) {
        // The room value is clamped first because clampAdults takes the clamped value as its room
        // count. The listener is then told the corrected config with animate and userInteracted
        // both false.
        if (enforceConstraints) {
            this.roomIndex =
                clampRoomIndex(roomIndex, minGuests, maxGuests)
            this.adultsCount =
                clampAdults(guestConfig, minGuests, baseAdults, this.roomIndex, maxOccupancy)

            // Adjust config if user passed invalid combination
            val roomsConfig = RoomsConfig.get(this.roomIndex, adultsCount)
            roomDataListener?.onRoomsConfigChanged(roomsConfig, false, false)
        } else {
            this.roomIndex = roomIndex
            this.adultsCount = guestConfig.adults
        }

        // Children are taken as given and are not clamped, even when enforceConstraints is true.
        this.childrenCount = guestConfig.children
        this.baseAdults = baseAdults
        this.maxOccupancy = maxOccupancy
        this.roomCapacity = roomCapacity
        this.minGuests = minGuests
        this.maxGuests = maxGuests
        this.restriction = roomRestriction

        refreshOccupancy()
    }

    fun refreshCounts() {
        childrenCountView?.text = childrenCount.toString()
        // The children minus button stops at 1, so reaching zero children is only possible by
        // turning the switch off. Disabled buttons are dimmed to 0.3 alpha.
        childrenDecreaseButton?.isEnabled = childrenCount > 1
        childrenDecreaseButton?.alpha = if (BooleanUtils.isTrue(childrenDecreaseButton?.isEnabled)) 1f else 0.3f
        childrenIncreaseButton?.isEnabled = childrenCount < maxChildCount
        childrenIncreaseButton?.alpha = if (BooleanUtils.isTrue(childrenIncreaseButton?.isEnabled)) 1f else 0.3f

        adultCountView?.text = adultsCount.toString()
        // Adults never go below 1, and their upper limit shrinks as children are added.
        adultDecreaseButton?.isEnabled = adultsCount > 1
        adultDecreaseButton?.alpha = if (BooleanUtils.isTrue(adultDecreaseButton?.isEnabled)) 1f else 0.3f
        adultIncreaseButton?.isEnabled = adultsCount < maxAdultCount
        adultIncreaseButton?.alpha = if (BooleanUtils.isTrue(adultIncreaseButton?.isEnabled)) 1f else 0.3f
    }

    open fun refreshOccupancy() {
        // Without a restriction, the occupancy text is hidden and the children row is always
        // shown.
        if (restriction != null) {
            restriction?.let { setChildrenBoxContainer(it.canSelectChildren) }
            AppUtils2.setTextOrHide(occupancyDescView, restriction?.occupancyMessage)
        } else {
            occupancyDescView?.visibility = View.GONE
            setChildrenBoxContainer(true)
        }
        refreshCounts()
    }

    fun setChildrenInfoVisible(isVisible: Boolean) {
        childrenInfoView?.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    private var childrenCheckedListener: CompoundButton.OnCheckedChangeListener? = null

    fun showChildPolicy() {
        try {
            // A context that is not a BaseActivity throws here, and the catch below swallows it,
            // so no sheet appears.
            val activity = context as BaseActivity
            val dialog = BottomSheetDialogWrapper(activity)
            val messageView = OyoTextView(context)
            val horizontalPadding = AppUtils2.dpToPx(24f)
            val topPadding = AppUtils2.dpToPx(4f)
            // The bottom padding reuses the 24dp horizontal value, while the top gets only 4dp.
            messageView.setPadding(
                horizontalPadding,
                topPadding,
                horizontalPadding,
                horizontalPadding
            )
            messageView.gravity = Gravity.CENTER
            messageView.text = context.getString(R.string.info_child_policy)
            messageView.setTextSize(13f)
            dialog.setContentView(messageView)
            dialog.show()
        } catch (ignored: Exception) {
        }
    }

    fun expandChildren() {
        childrenSwitch?.isChecked = true
        childrenContainer?.expand(false)
    }

    fun setDeleteIconVisible(isVisible: Boolean) {
        deleteIconView?.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun showSnackbar(@StringRes messageRes: Int) {
        try {
            // The snackbar is built once with the first message. Later calls only swap the text
            // through setMessageRes. Any failure, such as a non-BaseActivity context, is swallowed
            // silently.
            if (snackbar == null) {
                val activity = context as BaseActivity
                snackbar = OyoSnackbar(binding.root, activity.getString(messageRes), 0)
                snackbar?.setBackgroundColor2(ContextCompat.getColor(activity, R.color.snackbar_grey))
                snackbar?.centerText()
            }

            snackbar?.setMessageRes(messageRes)
            snackbar?.show()
        } catch (ignored: Exception) {

        }

    }

    /**
     * The getter has side effects. When the switch is on, it ensures at least one child and
     * expands the container. When the switch is off, it sets children to 0 and collapses. It then
     * returns the switch state.
     */
    val isTravellingWithChild:
            Boolean
        get() {
            if (BooleanUtils.isTrue(childrenSwitch?.isChecked)) {
                if (childrenCount == 0) {
                    setChildrenCount(1)
                } else {
                    setChildrenCount(childrenCount)
                }
                expandChildren()
            } else {
                setChildrenCount(0)
                collapseChildren()
            }

            return BooleanUtils.isTrue(childrenSwitch?.isChecked)
        }

    fun getGaDimension(): GaDimensionMap? {
        // Falls back to a fresh map when no tracking source is set. Otherwise it writes dimension
        // 130 into the map from gaDimensionSource.clickEvent.
        val dimensionMap = if (gaDimensionSource == null)
            GaDimensionMap()
        else
            gaDimensionSource?.clickEvent

        dimensionMap?.putNonNullValue(130, "Room and Guests")
        return dimensionMap
    }

    fun setRoomTitle(title: String?) {
        roomTitleView?.text = title
    }

    /**
     * An adult count outside the range minGuests * baseAdults to rooms * maxOccupancy is reset to
     * the minimum rather than to the nearest bound. Example: minGuests 1, baseAdults 1, 2 rooms,
     * maxOccupancy 3 gives the range 1 to 6, so 7 adults becomes 1.
     */
    fun clampAdults(
        config: GuestConfig,
        minGuests: Int,
        baseAdults: Int,
        currentRoomCount: Int,
        maxOccupancy: Int
    ): Int {
        val newAdults = config.adults
        val minAdults = minGuests * baseAdults
        val maxAdults = currentRoomCount * maxOccupancy

        return if (newAdults < minAdults || newAdults > maxAdults) minAdults else newAdults
    }

    /**
     * Out-of-range values fall back to minRooms, not to the nearest bound. Example: with bounds 1
     * to 4, a value of 5 becomes 1.
     */
    fun clampRoomIndex(newRoomCount: Int, minRooms: Int, maxRooms: Int): Int {
        return if (newRoomCount < minRooms || newRoomCount > maxRooms) minRooms else newRoomCount
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.add_room -> {
                // The callback and its analytics event both run only when a RoomDataListener is
                // set.
                roomDataListener?.let {
                    it.onAddRoomClicked()
                    BackgroundExecutor.get().execute { this.trackAddRoomClicked() }
                }
            }

            R.id.delete_icon -> {
                roomDataListener?.let {
                    it.onDeleteRoomClicked(roomIndex)
                    BackgroundExecutor.get().execute { this.trackDeleteRoomClicked() }
                }
            }

            R.id.btn_increase -> setChildrenCount(childrenCount + 1)

            R.id.btn_decrease -> {
                // This guard supplies the lower bound of 1 that setChildrenCount does not check.
                if (childrenCount > 1) {
                    setChildrenCount(childrenCount - 1)
                }
            }

            R.id.btn_increase_guest -> setAdultsCount(adultsCount + 1)

            R.id.btn_decrease_guest -> setAdultsCount(adultsCount - 1)

            R.id.children_info -> {
                showChildPolicy()
                BackgroundExecutor.get().execute { this.trackChildInfoClicked() }
            }

        }
    }

    fun setAdultsCount(newAdultCount: Int) {
        // The count changes and the listener is notified only for a new value between 1 and
        // maxAdultCount. Other requests are ignored silently.
        if (adultsCount != newAdultCount && newAdultCount <= maxAdultCount && newAdultCount >= 1) {
            this.adultsCount = newAdultCount
            refreshCounts()
            roomDataListener?.onAdultsCountChanged(roomIndex, this.adultsCount)
        }
    }

    fun setDoneClickListener(listener: DoneClickListener?) {
        this.doneClickListener = listener
    }

    fun setGaDimension(dimensionSource: HotelGaTracking?) {
        this.gaDimensionSource = dimensionSource
    }

    fun setRoomDataListener(listener: RoomDataListener?) {
        this.roomDataListener = listener
    }

    fun setSpacerVisible(isVisible: Boolean) {
        spacer?.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    companion object {}

    init {

        // The layout is attached to this view, so the findViewById lookups below search inside it.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.room_widget_layout_v2, this, true)

        orientation = LinearLayout.VERTICAL

        roomTitleView = binding.roomTitle
        childrenInfoView = binding.childrenInfo
        deleteIconView = binding.deleteIcon
        childrenSwitch = findViewById(R.id.switch_children)
        childrenCheckboxContainer = findViewById(R.id.cb_children_container)
        childrenContainer = findViewById(R.id.children_container)
        childrenIncreaseButton = findViewById(R.id.btn_increase)
        childrenDecreaseButton = findViewById(R.id.btn_decrease)
        childrenCountView = findViewById(R.id.children_count)
        occupancyDescView = findViewById(R.id.room_single_occupancy_desc)
        spacer = findViewById(R.id.space)
        roomLimitClickListener = View.OnClickListener { view -> onRoomLimitClicked(view) }
        deselectClickListener = View.OnClickListener { view -> onDeselectChildClicked(view) }
        adultIncreaseButton = findViewById(R.id.btn_increase_guest)
        adultDecreaseButton = findViewById(R.id.btn_decrease_guest)
        adultCountView = findViewById(R.id.adult_count)

        // This runs with the default counts before any listener is attached. refreshOccupancy
        // expands the children because childrenCount is 1, and collapseChildren then leaves the
        // switch off and the container closed.
        refreshOccupancy()
        collapseChildren()

        deleteIconView?.setOnClickListener(this)
        childrenInfoView?.setOnClickListener(this)
        childrenIncreaseButton?.setOnClickListener(this)
        childrenDecreaseButton?.setOnClickListener(this)
        adultIncreaseButton?.setOnClickListener(this)
        adultDecreaseButton?.setOnClickListener(this)

        // The decorations on the plus buttons show the room-limit hint, and the decoration on the
        // children minus button shows the deselect-child hint.
        adultIncreaseButton?.viewDecoration?.setClickListener(roomLimitClickListener)
        childrenIncreaseButton?.viewDecoration?.setClickListener(roomLimitClickListener)
        childrenDecreaseButton?.viewDecoration?.setClickListener(deselectClickListener)
        findViewById<View>(R.id.children_info).setOnClickListener(this)

        // The switch listener is attached last, so the switch changes made during setup fire no
        // travelling-with-child callbacks.
        childrenSwitch?.setOnCheckedChangeListener(null)
        if (childrenCheckedListener == null) {
            childrenCheckedListener = CompoundButton.OnCheckedChangeListener { button, isChecked -> onTravellingWithChildChanged(button, isChecked) }
        }
        childrenSwitch?.setOnCheckedChangeListener(childrenCheckedListener)
    }

}
