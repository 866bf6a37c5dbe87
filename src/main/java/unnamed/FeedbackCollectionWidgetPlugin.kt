/*
 * Logs rating, view and click analytics for the feedback collection widget. withPlugin attaches a
 * FeedbackCollectionPlugin around the private listener. The listener's callbacks build
 * logging payloads (EventDataBuilder) on one shared coroutine scope and pass them to the logger if it is set.
 * onDestroy cancels that scope, so callbacks that arrive after it no longer log.
 */
package unnamed

import com.lormevan.consumer.bookingconfirmation.logger.BookingConfirmationLogger
import com.lormevan.consumer.bookingconfirmation.model.widgets.FeedbackCollectionConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class FeedbackCollectionWidgetPlugin(widgetConfig: FeedbackCollectionConfig) :
    BaseEventWidget(),
    WidgetLifecycle,
    CopyWidgetProvider<FeedbackCollectionConfig> {
    private val config: FeedbackCollectionConfig = widgetConfig
    var logger: BookingConfirmationLogger? = null
    private val scope: CoroutineScope = CoroutineScope(CoroutineDispatchers.getDefaultDispatcher())
    /**
     * Fixed at construction from the initial config. A rating of 3 makes the view and click labels
     * read "Rating Already Given : true" for the widget's whole life, even after onRatingGiven.
     */
    private val hasRating = NumberUtils.orZero(widgetConfig.data?.rating) > 0

    override fun getInitialValue(): Int = 6

    override fun onBind(event: WidgetEvent?) {}
    override fun onStateChanged(visible: Boolean, state: WidgetConfigCallback?) {}
    override fun onVisibilityChanged(visible: Boolean, state: WidgetConfigCallback?) {}
    override fun onDestroy() {
        scope.cancel()
    }

    override fun onPause() {}

    // WidgetLifecycle and ConfigHost both give this hook a default; the widget takes no action.
    override fun onWidgetAction(actionCode: Boolean, callback: WidgetConfigCallback?) {}

    interface FeedbackListener {
        fun onRatingGiven(rating: Int)
        fun onWidgetViewed()
        fun onWidgetClicked()
    }

    private val listener = object : FeedbackListener {
        override fun onRatingGiven(rating: Int) {
            // The chosen rating travels in the extra data as "Rating: n", while the screen field
            // marks the star tap.
            this@FeedbackCollectionWidgetPlugin.scope.launch {
                val event = EventDataBuilder()
                    .setSource(config.getType())
                    .setEventId(config.getId())
                    .setScreen("Star Rating Given")
                    .setExtraData("Rating: $rating")
                    .build()
                logger?.logWidgetClicked(event)
            }
        }

        override fun onWidgetViewed() {
            this@FeedbackCollectionWidgetPlugin.scope.launch {
                val event: BcpLoggingPayload = EventDataBuilder()
                    .setSource(config.getType())
                    .setEventId(config.getId())
                    .setLabel("Rating Already Given : $hasRating")
                    .build()
                logger?.logWidgetViewed(event)
            }
        }

        override fun onWidgetClicked() {
            this@FeedbackCollectionWidgetPlugin.scope.launch {
                val event: BcpLoggingPayload = EventDataBuilder()
                    .setSource(config.getType())
                    .setEventId(config.getId())
                    .setLabel("Rating Already Given : $hasRating")
                    .build()
                logger?.logWidgetClicked(event)
            }
        }
    }

    /**
     * Every returned config gets a new plugin, but all of them share this listener, its scope and
     * its logger.
     */
    override fun withPlugin(config: FeedbackCollectionConfig): FeedbackCollectionConfig {
        val configCopy = ConfigCopier.copyOf(config, FeedbackCollectionConfig::class.java)
        configCopy.setPlugin(FeedbackCollectionPlugin(listener))
        return configCopy
    }
}
