/*
 * Shows one RoomWidgetV2 per room of a RoomsConfig, or a single widget in villa mode, and keeps
 * that config in step with edits made inside the widgets. configure stores the config and all
 * limits, then rebuilds every widget from scratch. Each widget reports edits back through the
 * RoomDataListener callbacks, which change the shared roomsConfig and pass it on to the
 * DataChangeListener. The listeners, the GA provider and the villa flag are copied into each
 * widget only when it is bound, so set them before configure or before the next rebuild.
 */
package com.lormevan.consumer.ui.view

import androidx.core.content.ContextCompat
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import com.lormevan.consumer.R
import com.lormevan.consumer.api.model.GuestConfig
import com.lormevan.consumer.api.model.RoomsConfig
import com.lormevan.consumer.core.ga.models.GaDimensionMap
import com.lormevan.consumer.hotel_v2.model.vm.RoomRestrictionVm
import unnamed.DrawableUtils
import unnamed.HotelGaTracking
import unnamed.ResourceUtils
import android.transition.TransitionManager
import unnamed.orZero

class RoomsLayoutV2 @JvmOverloads constructor(
        context: Context?,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), RoomWidgetV2.RoomDataListener {

    /**
     * The config object shared by all widgets; the widget callbacks change it in place, so outside
     * holders of the same object see every edit.
     */
    private var roomsConfig: RoomsConfig? = null
    /**
     * The limits are kept so that an add or delete can rebuild the widgets with the same values
     * configure last received.
     */
    private var adultsLimit: Int = 0
    private var extraBedLimit: Int = 0
    private var childrenLimit: Int = 0
    private var infantLimit: Int = 0
    private var maxRooms: Int = 0
    private var restrictions: RoomRestrictionVm? = null
    private var onRoomAddedListener: OnRoomAddedListener? = null
    private var gaDimensionsProvider: HotelGaTracking? = null
    private var isVilla: Boolean = false
    private var dataChangeListener: DataChangeListener? = null
    private var doneClickListener: RoomWidgetV2.DoneClickListener? = null
    private var travelWithChildrenCheckChangeListener: TravelWithChildrenCheckListener? = null

    interface DataChangeListener {
        fun onRoomsConfigChanged(roomsConfig: RoomsConfig?)
        fun onGuestCountChanged(guestType: Int, roomPosition: Int, roomsConfig: RoomsConfig?)
    }

    interface OnRoomAddedListener {
        fun onRoomAdded(roomHeight: Int)
    }

    interface TravelWithChildrenCheckListener {
        fun onTravelWithChildrenChecked(gaDimensionMap: GaDimensionMap?, gaAction: String, position: Int)
    }

    init {
        orientation = VERTICAL
        showDividers = SHOW_DIVIDER_MIDDLE
        dividerDrawable = context?.let { ContextCompat.getDrawable(it, R.drawable.divider_transparent) }
    }

    /**
     * Takes the widget's config as the shared one and forwards it unchanged.
     */
    override fun onRoomsConfigChanged(roomsConfig: RoomsConfig, adultCountChange: Boolean, childrenCountChange: Boolean) {
        this.roomsConfig = roomsConfig
        dataChangeListener?.onRoomsConfigChanged(roomsConfig)
    }

    override fun onAddRoomClicked() {
        // The room is added only below maxRooms, but the listener below is told in either case.
        // With 2 rooms and maxRooms 3, a third room is added and all widgets are rebuilt.
        if (roomsConfig?.roomCount.orZero() < maxRooms) {
            roomsConfig?.add(1)
            configure(roomsConfig, adultsLimit, childrenLimit, infantLimit, maxRooms, extraBedLimit, restrictions)
        }
        dataChangeListener?.onRoomsConfigChanged(roomsConfig)

        if (onRoomAddedListener != null) {
            val lastChild = getChildAt(childCount - 1)
            // The height is read in a posted runnable because the rebuilt widget has not been
            // measured yet; before layout its height is still 0.
            lastChild.post {
                onRoomAddedListener?.onRoomAdded(lastChild.height)
            }
        }
    }

    override fun onDeleteRoomClicked(index: Int) {
        // At least one room always stays.
        if (roomsConfig?.roomCount.orZero() <= 1) {
            return
        }

        // The transition is started before removing the view so the change is animated; the parent
        // must be a ViewGroup or the cast throws.
        TransitionManager.beginDelayedTransition(parent as ViewGroup)
        removeViewAt(index)
        roomsConfig?.remove(index)
        // Rebuilding renumbers the rooms. Deleting index 1 of 3 leaves widgets titled from
        // positions 0 and 1.
        refreshRoomWidgets()
        dataChangeListener?.onRoomsConfigChanged(roomsConfig)
    }

    override fun onChildrenCountChanged(index: Int, count: Int) {
        roomsConfig?.isAdultCountChange = false
        roomsConfig?.setChildren(index, count)
        // Both notifications are sent only when a listener is set, first the per-guest change and
        // then the whole config.
        dataChangeListener?.let {
            // guest type 2: children
            it.onGuestCountChanged(2, index, roomsConfig)
            dataChangeListener?.onRoomsConfigChanged(roomsConfig)
        }
    }

    override fun onTravellingWithChildToggled(gaDimensionMap: GaDimensionMap?, gaAction: String, position: Int) {
        travelWithChildrenCheckChangeListener?.onTravelWithChildrenChecked(gaDimensionMap, gaAction, position)
    }

    override fun onAdultsCountChanged(index: Int, count: Int) {
        // The flag, tag and count are set before setAdults and before the listeners are called, so
        // the listeners see them. The tag uses the 1-based room number.
        roomsConfig?.isAdultCountChange = true
        roomsConfig?.selectedRoomTag = ResourceUtils.getString(R.string.room_number, index + 1)
        roomsConfig?.selectedAdultCount = count.toString()
        roomsConfig?.setAdults(index, count)
        dataChangeListener?.let {
            // guest type 1: adults
            it.onGuestCountChanged(1, index, roomsConfig)
            dataChangeListener?.onRoomsConfigChanged(roomsConfig)
        }
    }

    fun addRoomWidget(addIndex: Int) {

        // A new, unbound widget is inserted at the given index; refreshRoomWidgets binds it
        // afterwards.
        TransitionManager.beginDelayedTransition(parent as ViewGroup)
        val roomWidgetV2 = RoomWidgetV2(context)

        addView(roomWidgetV2, addIndex)
    }

    fun setOnRoomAddedListener(onRoomAddedListener: OnRoomAddedListener?) {
        this.onRoomAddedListener = onRoomAddedListener
    }

    fun configure(roomsConfig: RoomsConfig?, adultsLimit: Int, childrenLimit: Int, infantLimit: Int, maxRooms: Int, extraBedLimit: Int, restrictions: RoomRestrictionVm?) {
        this.roomsConfig = roomsConfig
        this.adultsLimit = adultsLimit
        this.extraBedLimit = extraBedLimit
        this.childrenLimit = childrenLimit
        this.restrictions = restrictions
        this.infantLimit = infantLimit
        this.maxRooms = maxRooms
        refreshRoomWidgets()
    }


    private fun refreshRoomWidgets() {
        // Every child is removed first, so each pass below adds a fresh widget at index i.
        removeAllViews()

        val roomsConfig = roomsConfig

        if (isVilla) {
            addRoomWidget(0)
            val roomWidgetV2 = getChildAt(0) as RoomWidgetV2
            // In villa mode a single widget holds the config's total guestCount, and 0 is passed
            // as the second GuestConfig argument.
            val guestConfig = GuestConfig(roomsConfig?.guestCount.orZero(), 0)
            bindRoomWidget(roomWidgetV2, roomsConfig?.roomCount, guestConfig, false)
        } else {
            // A null config gives a count of 0, so no widgets are added. With roomCount 3, widgets
            // 0, 1 and 2 are bound, and only 2 is marked as last.
            val roomCount = roomsConfig?.roomCount.orZero()

            (0 until roomCount).forEach { i ->

                if (childCount <= i || getChildAt(i) !is RoomWidgetV2) {
                    addRoomWidget(i)
                }

                roomsConfig?.let {
                    val roomWidgetV2 = getChildAt(i) as RoomWidgetV2
                    val guestConfig = roomsConfig.getGuestConfig(i)
                    bindRoomWidget(roomWidgetV2, i, guestConfig, i == roomCount - 1)
                }
            }

            if (childCount > roomCount) {
                removeViews(roomCount, childCount - roomCount)
            }
        }
    }

    private fun bindRoomWidget(v: RoomWidgetV2, roomPosition: Int?, guestConfig: GuestConfig, isLastRoom: Boolean) {
        v.setRoomTitle(ResourceUtils.getString(R.string.room_number, roomPosition.orZero() + 1))

        if (!isVilla) {
            // Children info is shown only on the last room, and only while another room can still
            // be added. With 2 of 2 rooms it is hidden.
            v.setChildrenInfoVisible(if (isLastRoom) roomsConfig?.roomCount.orZero() < maxRooms else false)
            v.setSpacerVisible(isLastRoom)
        }

        // Position 0 never gets a delete icon, which matches the rule that at least one room
        // always stays.
        v.setDeleteIconVisible(roomPosition.orZero() > 0)
        // Each widget reports back to this layout, which keeps the single shared config.
        v.setRoomDataListener(this)
        v.setRoomConfig(roomPosition.orZero(), guestConfig, adultsLimit, childrenLimit, infantLimit, maxRooms, extraBedLimit, restrictions, isVilla)
        v.setGaDimension(gaDimensionsProvider)
        v.setDoneClickListener(doneClickListener)
    }

    fun setTravelWithChildrenCheckChangeListener(listener: TravelWithChildrenCheckListener?) {
        travelWithChildrenCheckChangeListener = listener
    }

    fun setDoneClickListener(doneClickListener: RoomWidgetV2.DoneClickListener?) {
        this.doneClickListener = doneClickListener
    }

    fun setDataChangeListener(dataChangeListener: DataChangeListener?) {
        this.dataChangeListener = dataChangeListener
    }

    fun setGaDimensionsProvider(gaDimensionsProvider: HotelGaTracking?) {
        this.gaDimensionsProvider = gaDimensionsProvider
    }

    fun setVilla(villa: Boolean) {
        isVilla = villa
    }
}
