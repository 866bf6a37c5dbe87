/*
 * Shows a card with a title, a dates-and-guests summary, a horizontal list of stay types and an
 * optional corporate-mode switch, all filled from a DateGuestsSlotConfig in bind. Taps on the date
 * or guest sections either open a confirmation popup, when the dates CTA type is "popup", or go to
 * the host activity's HotelDatesGuestsListener. Taps on a stay item are routed by their CTA type,
 * either to a popup or to a stay-selection request on the plugin. bind must run first, since
 * config, plugin, isVertical and selectedStay are all set there and the click paths read them.
 * Until then, taps do nothing.
 */
package com.lormevan.consumer.hotel_v2.widgets.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lormevan.consumer.R
import com.lormevan.consumer.activity.BaseActivity
import com.lormevan.consumer.hotel_v2.model.Corporate
import com.lormevan.consumer.hotel_v2.model.DateGuestsSlotConfig
import com.lormevan.consumer.hotel_v2.model.DateVm
import com.lormevan.consumer.hotel_v2.model.DatesGuestsData
import com.lormevan.consumer.hotel_v2.model.MicroStaySlot
import com.lormevan.consumer.hotel_v2.model.PopupData
import com.lormevan.consumer.hotel_v2.model.RequestUrlBody
import com.lormevan.consumer.hotel_v2.model.StaySelectionBody
import com.lormevan.consumer.hotel_v2.model.StayTypeData
import com.lormevan.consumer.hotel_v2.model.StayTypeDetails
import com.lormevan.consumer.hotel_v2.model.bindingmodels.DateGuestClickListener
import com.lormevan.consumer.hotel_v2.view.custom.HotelDateGuestLayout
import com.lormevan.consumer.ui.view.IconTextView
import com.lormevan.consumer.ui.view.OyoConstraintLayout
import com.lormevan.consumer.ui.view.OyoSwitch
import com.lormevan.consumer.ui.view.OyoTextView
import unnamed.AppUtils
import unnamed.BaseRecyclerAdapter
import unnamed.BindableView
import unnamed.BooleanUtils
import unnamed.CustomAlertDialog
import unnamed.HotelDatesGuestsListener
import unnamed.DateGuestsSlotsWidgetViewPlugin
import unnamed.DrawableUtils
import unnamed.FontManager
import unnamed.HotelPageNavigator
import unnamed.ItemStayTypeBinding
import unnamed.ResourceUtils
import unnamed.setVisible
import java.util.ArrayList

class DateGuestsSlotsWidgetView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : OyoConstraintLayout(context, attrs, defStyleAttr), BindableView<DateGuestsSlotConfig> {

    /**
     * Replaced only when bind receives a non-null config, so a null bind keeps the previous data
     * and its click behaviour.
     */
    private var config: DateGuestsSlotConfig? = null
    private var callback: HotelDatesGuestsListener? = null
    /**
     * Taken from the bound config's widgetPlugin. Every use is null-safe, so tracking and requests
     * are skipped until a bind has happened.
     */
    private var plugin: DateGuestsSlotsWidgetViewPlugin? = null
    private var dateChangePending = false
    /**
     * Each lazy lookup runs on first access, which happens only after init has inflated the layout
     * into this view.
     */
    private val widgetTitleTv: TextView by lazy { findViewById(R.id.title_tv) }
    private val stayRecyclerView: RecyclerView by lazy { findViewById(R.id.stay_rv) }
    private val corporateMessageTv: OyoTextView by lazy { findViewById(R.id.corporate_mode_tv) }
    private val corporateModeSwitch: OyoSwitch by lazy { findViewById(R.id.hotel_corporate_sb) }
    private val dateGuestLayout: HotelDateGuestLayout by lazy { findViewById(R.id.date_guest_lay) }
    private val editDateGuestIcon: IconTextView by lazy { findViewById(R.id.edit_date_guest_icon) }
    /**
     * One adapter is reused across binds. setupStayOptions swaps its click listener and items on
     * each bind.
     */
    private val adapter: StayTypeAdapter by lazy { StayTypeAdapter(context) }
    /**
     * The context is cast to BaseActivity the first time a popup is shown, not when the view is
     * built.
     */
    private val hotelNavigator: HotelPageNavigator by lazy {
        HotelPageNavigator(context as BaseActivity)
    }
    private var isVertical: Boolean = false
    /**
     * This is read by notifyDatesGuests to decide whether a micro-stay slot is sent. It is reset
     * on each bind and can later be changed by the adapter's onStaySelected.
     */
    private var selectedStay: StayTypeDetails? = null

    /**
     * Click ids are 0 for check-in, 1 for check-out and 2 for guests/rooms. Only vertical mode
     * tells check-in and check-out apart in tracking. The horizontal layout reports both as
     * "dates".
     */
    private val dateClickListener: DateGuestClickListener =
            object : DateGuestClickListener {
                override fun onDateSectionClick(clickUniqueId: Int) {
                    showDateGuestSection(clickUniqueId)
                    if (isVertical) {
                        plugin?.trackClick(if (clickUniqueId == 0) "check in dates" else "check out dates")
                    } else plugin?.trackClick("dates")
                }

                override fun onGuestRoomSectionClick() {
                    showDateGuestSection(2)
                    plugin?.trackClick("guest")
                }
            }


    init {
        // attachToRoot is true, so the layout's children become direct children of this
        // ConstraintLayout.
        LayoutInflater.from(context).inflate(R.layout.hotel_date_guest_slot_view, this, true)
        layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
        setPadding(AppUtils.dpToPx(16f), AppUtils.dpToPx(16f), AppUtils.dpToPx(16f), AppUtils.dpToPx(16f))
        // Stay types scroll sideways. The layout manager is set once and survives rebinds.
        stayRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        stayRecyclerView.adapter = adapter
        // The edit icon behaves like a tap on the check-in section (id 0).
        findViewById<View>(R.id.edit_date_guest_icon).setOnClickListener {
            showDateGuestSection(0)
            plugin?.trackClick("dates")
        }
        // The host activity is optional as a callback; if it does not implement HotelDatesGuestsListener
        // the cast fails, callback stays null and date/guest taps are not forwarded.
        try {
            callback = context as HotelDatesGuestsListener
        } catch (e: Exception) {
        }

    }

    /**
     * Ids 0 and 1 check the dates CTA first. If it is "popup" with popup data, a "Detail Calendar"
     * popup is shown and the listener is not told yet. If it is "popup" with no popup data,
     * nothing happens. Any other id, such as 2 for guests, is always forwarded. Example: id 1 with
     * a popup CTA shows the popup, and a later positive click without request data forwards index
     * 1.
     */
    fun showDateGuestSection(clickUniqueId: Int) {
        config?.data?.datesGuestsData?.let { datesGuestsData ->
            when (clickUniqueId) {
                0, 1 -> {
                    val isDatePopup = datesGuestsData.cta?.type == "popup"
                    if (isDatePopup) {
                        val popupData = datesGuestsData.popupData
                        if (popupData != null) {
                            showPopup(popupData, datesGuestsData, clickUniqueId, "Detail Calendar",
                                    selectedStay)
                            plugin?.trackPopup("Detail Calendar")
                        }
                    } else {
                        notifyDatesGuests(datesGuestsData, clickUniqueId)
                    }
                }
                else -> {
                    notifyDatesGuests(datesGuestsData, clickUniqueId)
                }
            }
        }
    }

    /**
     * Does nothing for a null item or one without a CTA. A "popup" CTA shows a "Short Stay" popup
     * with no dates data and index -1, so only its change-CTA request can follow. An "api" CTA
     * sends the request at once. Other types are ignored.
     */
    private fun handleStaySelection(stayTypeDetails: StayTypeDetails?) {
        stayTypeDetails?.cta?.let { cta ->
            when (cta.type) {
                "popup" -> {
                    stayTypeDetails.popupData?.let {
                        showPopup(it, null, -1, "Short Stay", stayTypeDetails)
                        plugin?.trackPopup("Short Stay")
                    }
                }

                "api" -> {
                    cta.ctaData?.request?.let { reqData ->
                        val request = RequestUrlBody(reqData.url?:"", reqData.body?.body)
                        val staySelectionBody = StaySelectionBody(request, stayTypeDetails)
                        plugin?.requestStaySelection(staySelectionBody)
                    }
                }

                else -> Unit
            }
        }
    }

    /**
     * The listener always gets 5 as its second argument. When the selected stay is "powerbreak",
     * ids 0 and 1 both collapse to 0 and a MicroStaySlot is built from the stay's times and title.
     * Example: click 1 becomes index 0 with a slot, while click 2 stays 2 with a slot. For any
     * other stay, or no stay, the index is passed unchanged with a null slot.
     */
    private fun notifyDatesGuests(datesGuestsData: DatesGuestsData, clickUniqueId: Int) {
        var index = clickUniqueId
        selectedStay?.let {
            if (it.type.equals("powerbreak")) {
                val slot = MicroStaySlot(it.checkInTime, it.checkOutTime, it.title)
                index = if (clickUniqueId == 0 || 1 == clickUniqueId) {
                    0
                } else {
                    clickUniqueId
                }
                callback?.onDatesGuestsSelected(datesGuestsData, 5,
                        index, slot)
                return
            }
        }
        callback?.onDatesGuestsSelected(datesGuestsData, 5,
                index, null)
    }

    /**
     * The positive button acts only when the popup has a change CTA. The negative button only
     * tracks the cancel CTA's title.
     */
    private fun showPopup(popupData: PopupData, datesGuestsData: DatesGuestsData?, clickIndex: Int, popupFrom: String, stayTypeDetails: StayTypeDetails?) {
        hotelNavigator.showPopup(popupData, object : CustomAlertDialog.DialogClickListener {
            override fun onPositiveClick() {
                popupData.changeCTA?.let { changeCta ->
                    val ctaRequest = changeCta.ctaData?.request
                    var requestedApi = false
                    // If the change CTA carries request data and a plugin exists, the
                    // stay-selection request is sent and the CTA is tracked. requestedApi is set
                    // only in that case.
                    ctaRequest?.let { reqData ->
                        val request = RequestUrlBody(reqData.url?:"", reqData.body?.body)
                        val staySelectionBody = StaySelectionBody(request, stayTypeDetails)
                        plugin?.requestStaySelection(staySelectionBody)
                        plugin?.let {
                            it.trackCta(changeCta.title ?: "", popupFrom)
                            requestedApi = true
                        }
                    }
                    // This is the fallback when no request was sent. Date popups pass their dates
                    // data, so the original click index is forwarded. Short Stay popups pass null,
                    // so nothing is forwarded.
                    if (!requestedApi && datesGuestsData != null) {
                        dateChangePending = false
                        notifyDatesGuests(datesGuestsData, clickIndex)
                        plugin?.trackCta(changeCta.title ?: "", popupFrom)
                    }
                }
            }

            override fun onNegativeClick() {
                popupData.cancelCTA?.let {
                    plugin?.trackCta(it.title ?: "", popupFrom)
                }
            }
        })
    }

    /**
     * Ordering matters here: plugin is assigned from this config before setupDateGuest runs, so
     * setDates reaches this config's plugin.
     */
    override fun bind(config: DateGuestsSlotConfig?) {
        // A null config is ignored completely, leaving all earlier views and state in place.
        config?.let {
            this.config = it
            widgetTitleTv.text = it.title ?: ""
            // The edit icon is hidden in vertical mode and shown otherwise.
            isVertical = BooleanUtils.isTrue(this.config?.data?.datesGuestsData?.isVertical)
            editDateGuestIcon.setVisible(!isVertical)
            plugin = it.widgetPlugin as DateGuestsSlotsWidgetViewPlugin
            setupDateGuest(it.data?.datesGuestsData)
            setupStayOptions(it.data?.stayTypeData)
            // initialize runs after the dates have been pushed and the stay list has been set up.
            plugin?.initialize()
            dateGuestLayout.bindData(it.data?.datesGuestsData, true)
            // The click listener is attached again on every bind, after the layout has received
            // the new dates data.
            dateGuestLayout.setClickListner(dateClickListener)
            it.data?.datesGuestsData?.corporate?.let { corporate ->
                setupCorporateView(corporate)
            } ?: run {
                corporateModeSwitch.visibility = View.GONE
                corporateMessageTv.visibility = View.GONE
            }
        }
    }

    /**
     * The payload is ignored, so a partial update rebinds everything.
     */
    override fun bind(config: DateGuestsSlotConfig?, payload: Any?) {
        bind(config)
    }

    /**
     * The switch and message are shown only when corporate data exists; bind hides them again on
     * a later bind without it. Each toggle sets the mode on the plugin and then refreshes.
     */
    private fun setupCorporateView(corporate: Corporate) {
        corporateModeSwitch.visibility = View.VISIBLE
        corporateMessageTv.visibility = View.VISIBLE
        // A null or empty message leaves whatever text the view already shows.
        corporate.message?.let {
            if (it.isNotEmpty()) {
                corporateMessageTv.text = corporate.message
            }
        }
        // The previous bind's listener is cleared first, so restoring the state is not a toggle.
        corporateModeSwitch.setOnCheckedChangeListener(null)
        // A null flag keeps the switch's current checked state.
        corporate.isCorporateModeOn?.let {
            corporateModeSwitch.isChecked = it
        }
        corporateModeSwitch.setOnCheckedChangeListener { _, isChecked ->
            plugin?.setCorporateMode(isChecked)
            plugin?.refresh()
        }
    }

    private fun setupDateGuest(data: DatesGuestsData?) {
        // The title is made bold and dates are sent to the plugin only when dates data exists.
        data?.let {
            FontManager.applyBoldTypeface(widgetTitleTv)
            plugin?.setDates(DateVm(it.checkinTime, it.checkoutTime))
        }
    }

    private fun setupStayOptions(data: StayTypeData?) {
        // This picks the first item whose selected flag is true. It is null when there is no such
        // item or no stay data.
        selectedStay = data?.stayDetailList?.firstOrNull { BooleanUtils.isTrue(it?.selected) }
        if (data == null) {
            stayRecyclerView.visibility = View.GONE
        } else {
            stayRecyclerView.visibility = View.VISIBLE
            // Each holder keeps the listener it was created with, so the listener is set before
            // the items are assigned.
            adapter.setStayClickListener(object : StayClickListener {
                // selectedStay comes from the data rather than from taps: it is the item with
                // selected = true, which notifyDatesGuests then reads.
                override fun onStaySelected(stayTypeDetails: StayTypeDetails?) {
                    selectedStay = stayTypeDetails
                }

                override fun onStayClick(stayTypeDetails: StayTypeDetails?) {
                    handleStaySelection(stayTypeDetails)
                    plugin?.trackClick(stayTypeDetails?.type)
                }
            })
            adapter.items = data.stayDetailList
        }
    }

    /**
     * The list starts empty. Rows appear once setupStayOptions assigns items.
     */
    class StayTypeAdapter(val context: Context, private val dataList: List<StayTypeDetails> = ArrayList()) : BaseRecyclerAdapter<StayTypeDetails>(context, dataList) {
        private var stayClickListener: StayClickListener? = null

        fun setStayClickListener(stayCLickListener: StayClickListener) {
            stayClickListener = stayCLickListener
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val binding = ItemStayTypeBinding.inflate(LayoutInflater.from(context))
            return StayTypeViewHolder(binding, stayClickListener)
        }

        /**
         * The cast holds because onCreateViewHolder only ever creates StayTypeViewHolder.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as StayTypeViewHolder).bind(items[position])
        }

    }

    class StayTypeViewHolder(val binding: ItemStayTypeBinding, private val listener: StayClickListener?) :
            RecyclerView.ViewHolder(binding.getRoot()) {

        /**
         * Fills the title, duration and price, shows the caution text only for "powerbreak", and
         * colours the left section by the selected flag. TextUtils.equals treats a null type as
         * not matching.
         */
        fun bind(stayDetails: StayTypeDetails) {
            binding.titleTv.text = stayDetails.title
            binding.durationTv.text = stayDetails.durationText
            binding.priceTv.text = stayDetails.priceText

            binding.cautionVisibleTv.visibility = if (TextUtils.equals(stayDetails.type, "powerbreak")) View.VISIBLE else View.GONE
            binding.titleTv.typeface = FontManager.boldTypeface
            binding.titleTv.typeface = FontManager.boldTypeface

            val margin = AppUtils.dpToPx(4f)
            val leftInset = AppUtils.dpToPx(25f)
            if (BooleanUtils.isTrue(stayDetails.selected)) {
                AppUtils.setViewBackground(binding.leftSectionFl, DrawableUtils.createInsetDrawable(
                        ResourceUtils.getColor(R.color.payment_button_green), 0, 0, leftInset, 0, margin, 0))
                // This fires whenever a selected row is bound, including when it is rebound during
                // scrolling, not when the user taps. That is how the outer view's selectedStay
                // follows the bound data.
                listener?.onStaySelected(stayDetails)
            } else {
                AppUtils.setViewBackground(binding.leftSectionFl, DrawableUtils.createInsetDrawable(
                        ResourceUtils.getColor(R.color.black_with_opacity_10), 0, 0, leftInset, 0, margin, 0))
            }

            AppUtils.setViewBackground(binding.mainFl, DrawableUtils.createInsetDrawable(0,
                    AppUtils.dpToPx(1f), ResourceUtils.getColor(R.color.warm_grey_opacity_20),
                    margin, margin, margin, margin))

            // A tap hands the row's item to onStayClick, which routes it by its CTA and tracks its
            // type.
            binding.root.setOnClickListener({
                listener?.onStayClick(stayDetails)
            })
        }
    }

    /**
     * onStayClick reports a user tap. onStaySelected reports that a row flagged as selected has
     * been bound.
     */
    interface StayClickListener {
        fun onStayClick(stayTypeDetails: StayTypeDetails?)
        fun onStaySelected(stayTypeDetails: StayTypeDetails?)
    }
}
