/*
 * Hosts a hotel screen's sticky footer widgets in a vertical stack, building them from a widget
 * config list and then keeping them current. bindFooter discards all children and rebuilds one
 * tagged view per known widget type. updateFooterData and the event listeners later find those
 * views by tag and act on them in place, so bindFooter must run first. The events manager is
 * captured on the first bind only, and its two listeners stay registered until unregisterListeners
 * is called.
 */
package com.lormevan.consumer.hotel_v2.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig
import com.lormevan.consumer.hotel_v2.model.StickyBookingBtnConfig
import com.lormevan.consumer.hotel_v2.model.StickyMessageConfig
import com.lormevan.consumer.hotel_v2.model.common.PriceUpdateEventData
import com.lormevan.consumer.hotel_v2.widgets.view.StickyBookingBtnView
import com.lormevan.consumer.hotel_v2.widgets.view.StickyMessageView
import unnamed.Callback2
import unnamed.EventsManager
import unnamed.StickyBookingWidget
import unnamed.StickyMessageFactory
import unnamed.WidgetViewHolder
import unnamed.booleanOrFalse

class HotelFooterViewLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Holds the latest list given to bindFooter or updateFooterData.
     */
    var footerConfig: List<OyoWidgetConfig>? = null
    /**
     * Set only once, by the first bindFooter call, and used again by unregisterListeners to remove
     * the same two listeners.
     */
    private var eventsManager: EventsManager? = null

    init {
        layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        orientation = VERTICAL
    }

    fun bindFooter(footerConfig: List<OyoWidgetConfig>, eventsManager: EventsManager){
        this.footerConfig = footerConfig
        if (this.eventsManager == null) {
            this.eventsManager = eventsManager
            // Event 1 delivers price updates, event 18 toggles the booking button state
            this.eventsManager?.register(1, priceUpdateListener)
            this.eventsManager?.register(18, stickyStateListener)
        }
        this.footerConfig?.let { configs ->
            visibility = View.VISIBLE
            // Clearing first means repeated binds replace the footer rather than stacking
            // duplicate widgets; config types other than 171 and 175 add nothing.
            removeAllViews()
            configs.forEach { config ->
                // 171: sticky message widget, 175: sticky booking button widget
                when (config.typeInt) {
                    171 -> {
                        val stickyMessageFactory = StickyMessageFactory(context)
                        val widgetViewHolder = WidgetViewHolder(stickyMessageFactory)
                        widgetViewHolder.widget.update(config)
                        // The tag is how updateFooterData, the listeners and stickyBookingBtnView
                        // find this view again.
                        widgetViewHolder.itemView.tag = "sticky_message"
                        addView(widgetViewHolder.itemView)
                    }
                    175 -> {
                        val stickyBookingWidget = StickyBookingWidget(context, eventsManager)
                        val widgetViewHolder = WidgetViewHolder(stickyBookingWidget)
                        widgetViewHolder.widget.update(config)
                        widgetViewHolder.itemView.tag = "sticky_booking_btn"
                        addView(widgetViewHolder.itemView)
                    }
                }
            }
        } ?: kotlin.run {
            visibility = View.GONE
        }
    }

    fun updateFooterData(footerConfig: List<OyoWidgetConfig>){
        this.footerConfig = footerConfig
        // Creates no views; a type whose tagged view is missing, or is not the expected view
        // class, is skipped.
        this.footerConfig?.let { configs ->
            visibility = View.VISIBLE
            configs.forEach { config ->
                when (config.typeInt) {
                    171 -> {
                        val view: View? = findViewWithTag("sticky_message")
                        if (view is StickyMessageView) {
                            // A type-171 config must be a StickyMessageConfig here, or the cast
                            // throws.
                            view.bind(config as StickyMessageConfig)
                        }
                    }
                    175 -> {
                        val view: View? = findViewWithTag("sticky_booking_btn")
                        if (view is StickyBookingBtnView) {
                            view.bind(config as StickyBookingBtnConfig)
                        }
                    }
                }
            }
        }
    }

    /**
     * Any price event, with or without data, puts the booking button into its loading state.
     */
    private val priceUpdateListener = object : Callback2<PriceUpdateEventData?> {
        override fun onResult(data: PriceUpdateEventData?) {
            showStickyBooking()
        }
    }

    private val stickyStateListener = object : Callback2<Boolean?> {
        override fun onResult(b: Boolean?) {
            // A null payload counts as false, so the button returns to its enabled state.
            if (b.booleanOrFalse()) {
                showStickyBooking()
            } else {
                hideStickyBooking()
            }
        }
    }

    private fun showStickyBooking() {
        (findViewWithTag<View>("sticky_booking_btn") as? StickyBookingBtnView)?.showLoadingState()
    }

    private fun hideStickyBooking() {
        (findViewWithTag<View>("sticky_booking_btn") as? StickyBookingBtnView)?.showEnabledState()
    }

    /**
     * Null when no booking widget was bound or its view is not a StickyBookingBtnView.
     */
    val stickyBookingBtnView: View?
        get() = findViewWithTag<View>("sticky_booking_btn") as? StickyBookingBtnView

    fun unregisterListeners() {
        eventsManager?.unregister(1, priceUpdateListener)
        eventsManager?.unregister(18, stickyStateListener)
    }
}
