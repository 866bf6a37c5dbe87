/*
 * Sends analytics events for widgets on the booking-confirmed page, one for a click and one for a
 * view. Each call launches on the injected ioScope, fills a GaDimensionMap keyed by numeric
 * dimensions, and passes it to the inherited sendEvent with the fixed page name as the category.
 */
package unnamed

import com.lormevan.consumer.core.ga.models.GaDimensionMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class BcpPromotionLogger(private val ioScope: CoroutineScope) : AnalyticsTracker() {

    private val sourceType = "normal"
    fun logWidgetClicked(pos: Int, wId: Int, widgetName: String, widgetType: String, promoCode: String?) {
        ioScope.launch {
            val params = GaDimensionMap().apply {
                put(100, wId)
                put(188, widgetName)
                put(175, widgetName)
                put(187, widgetType)
                put(191, sourceType)
                // The position is appended to the fixed prefix, so pos 3 gives "bcp_widget_3"; pos
                // is also sent as the event label.
                put(41, getWidgetPrefix() + pos)
                put(401, false)
                putOptionalValue(29, promoCode)
            }
            sendEvent(
                getPageName(),
                "Widget Clicked",
                pos.toString(),
                params
            )
        }
    }

    fun logWidgetViewed(wId: Int, wCode: String?) {
        ioScope.launch {
            val params = GaDimensionMap().apply {
                // Only the code goes into the map, while the widget id becomes the label, so wId
                // 12 is sent as "12".
                putOptionalValue(29, wCode)
            }
            sendEvent(
                getPageName(),
                "Widget Viewed",
                wId.toString(),
                params
            )
        }
    }


    private fun getPageName(): String = "Booking Confirmed Page"

    private fun getWidgetPrefix(): String = "bcp_widget_"

}
