/*
 * Wires a hotel restrictions widget's UI callbacks to a booking confirmation logger.
 * applyWidgetEvents must run first: it returns a copied config carrying a bridge to widgetEvents
 * and marks the widget visible, and the view callback needs that flag before it logs. The
 * callbacks build their event data from the class-level config property, not from the returned
 * copy. They send it through the logger given to setLogger, and while no logger is set, every
 * logging call is skipped.
 */
package unnamed

import android.content.Context
import com.lormevan.consumer.bookingconfirmation.logger.BookingConfirmationLogger
import com.lormevan.consumer.core.ga.models.GaDimensionMap
import com.lormevan.consumer.hotel_v2.model.HotelRestrictionsV2Config

class HotelRestrictionsWidgetPresenter(var config: HotelRestrictionsV2Config?) :
    BaseEventWidget(), ConfigurableWidget<HotelRestrictionsV2Config> {

    /**
     * Stays null until setLogger is called; each callback uses a safe call, so events raised
     * before that are dropped rather than queued.
     */
    private var logger: BookingConfirmationLogger? = null
    /**
     * Latches to true on the first logged view and nothing shown resets it, so any later onCancel
     * logs nothing.
     */
    private var isTracking = false
    private var isVisible = false

    // Returns a copy of the given config with this widget's event callbacks attached as its plugin.
    override fun applyWidgetEvents(config: HotelRestrictionsV2Config?): HotelRestrictionsV2Config {
        val widgetConfig = ConfigCopier.copy(config, HotelRestrictionsV2Config::class.java)
        widgetConfig.setPlugin(PluginEventsBridge(widgetEvents))
        // Setting visibility here is what allows the one-time view log in onCancel; before this
        // call onCancel does nothing.
        isVisible = true
        return widgetConfig
    }

    private val widgetEvents = object : RestrictionsCallbacks {
        // The view event is logged at most once.
        override fun onCancel() {
            if (!isTracking && isVisible) {
                isTracking = true
                // The label becomes the policies object's toString, or null when data or policies
                // is missing.
                val policies = (config as HotelRestrictionsV2Config).data?.policies
                logger?.logWidgetViewed(
                    EventDataBuilder()
                        .setEventId(config?.id)
                        .setEventName(config?.title)
                        .setSource(config?.type)
                        .setLabel(policies?.toString())
                        .build()
                )
            }
        }

        // Logs a click labelled with the text passed in, with no once-only guard, so each
        // selection logs again.
        override fun onItemSelected(label: String?) {
            logger?.logWidgetClicked(
                EventDataBuilder()
                    .setEventId(config?.id)
                    .setEventName(config?.title)
                    .setSource(config?.type)
                    .setLabel(label)
                    .build()
            )
        }

        override fun onTextChanged(defaultDeeplink: String?) {
            GaDimensionMap().putOptionalValue(
                49,
                defaultDeeplink
            )

            logger?.logWidgetClicked(
                EventDataBuilder()
                    .setEventId(config?.id)
                    .setEventName(config?.title)
                    .setSource(config?.type)
                    .setLabel(defaultDeeplink)
                    .build()
            )
        }

        override fun showShareDialog(
            context: Context,
            selectedTags: java.util.ArrayList<String>,
            autoApply: Boolean
        ) {

        }

    }

    fun setLogger(bookingConfirmationLogger: BookingConfirmationLogger) {
        logger = bookingConfirmationLogger
    }

    override fun getInitialValue(): Int {
        return 4
    }
}
