/*
 * Sends analytics events for reward widgets through sendEvent, launching each one on the given
 * coroutine scope so the caller does not wait. The page name passed to the constructor picks the
 * screen name and the widget-index prefix used in the events.
 */
package unnamed

import kotlin.Unit

import com.lormevan.consumer.core.ga.models.GaDimensionMap
import com.lormevan.consumer.hotel_v2.model.common.CTA
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class GenericRewardWidgetLogger(private val pageName: String,private val ioScope: CoroutineScope) : EcommerceAnalytics() {
    private val displayMode = "normal"
    private val store = lazy { HomePageTracker() }

    private fun getScreenName(): String {
        // Only "Bcp" is renamed, to "Booking Confirmed Page"; every other page name is returned
        // unchanged.
        return when (pageName) {
            "Post Booking Home Page" -> "Post Booking Home Page"
            "Home Page" -> "Home Page"
            "Bcp" -> "Booking Confirmed Page"
            "Search Page 1" -> "Search Page 1"
            else -> pageName
        }
    }

    private fun getWidgetPrefix(): String {
        // The prefix is joined to the widget index in the click map: page "Bcp" with index 3 gives
        // "bcp_widget_3", and an unlisted page gives just "3".
        return when (pageName) {
            "Post Booking Home Page" -> "home_widget_"
            "Home Page" -> "home_widget_"
            "Bcp" -> "bcp_widget_"
            else -> ""
        }
    }

    /**
     * log widget item clicked for Homepage and BCP
     */
    fun logWidgetItemClicked(
        widgetIndex: Int,
        position: Int,
        widgetName: String,
        widgetType: String
    ): Unit =
        run {
            ioScope.launch {
                val map = GaDimensionMap().apply {
                    put(100, position)
                    // The widget name is stored under two dimension keys.
                    put(188, widgetName)
                    put(175, widgetName)
                    put(187, widgetType)
                    put(191, displayMode)
                    put(41, getWidgetPrefix() + widgetIndex)
                    put(401, false)
                }
                sendEvent(
                    getScreenName(),
                    "Widget Clicked",
                    widgetIndex.toString(),
                    map
                )
            }
        }

    /**
     * Sends only the screen name, the action and the index label, with no dimension map.
     */
    fun logWidgetViewed(widgetIndex: Int) {
        ioScope.launch {
            sendEvent(
                getScreenName(),
                "Widget Viewed",
                widgetIndex.toString()
            )
        }
    }

    fun logCtaClickAction(
        offerType: String?,
        ctaItem: CTA,
        eventName: String? = null,
        valueOverride: String? = null,
        position: Int? = null,
    ): Unit =
        run {
            ioScope.launch {
                val map = GaDimensionMap().apply {
                    // These arguments may be null, so they go through putNonNullValue rather than
                    // put.
                    putNonNullValue(187, offerType)
                    putNonNullValue(173, position)
                    putNonNullValue(182, ctaItem.title)
                    putNonNullValue(190, ctaItem.category)
                }
                // The action is valueOverride or else "CTA Clicked". The label is eventName, or
                // else the position as text, so a null eventName with position 2 gives the label
                // "2".
                sendEvent(
                    getScreenName(),
                    valueOverride ?: "CTA Clicked",
                    eventName ?: position?.toString(),
                    map
                )
            }
        }
}
