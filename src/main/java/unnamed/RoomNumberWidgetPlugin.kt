/*
 * Turns room-number field callbacks into analytics events and an event-bus message for a check-in
 * widget. attachPlugin hands a copied config an ActionListener, whose callbacks drive the tracking
 * methods. Page-dependent events run on a background scope and wait on pageNameState, so events
 * fired before setLogger are held until a page name arrives. The logger and event bus are read
 * only when an event actually runs, so nothing is sent while they are null.
 */
package unnamed

import com.lormevan.consumer.core.ga.models.GaDimensionMap
import com.lormevan.consumer.softcheckin.model.RoomNumberWidgetEventObject
import com.lormevan.consumer.softcheckin.widgets.model.RoomNumberWidgetConfig
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RoomNumberWidgetPlugin constructor(
    private val widgetConfig: RoomNumberWidgetConfig,
) : BaseEventWidget(),
    LifecycleAware2, ConfigurableWidget<RoomNumberWidgetConfig> {

    /**
     * Null until setLogger runs; every tracking call is skipped while it stays null.
     */
    private var logger: GaTracker2? = null
    private var eventListener: EventBus3? = null
    private val listener = ActionListener()

    // Completed with the page name handed over in setLogger
    private val pageNameState = CompletableDeferred<String?>()

    /**
     * Limits the view event sent from onFailure to once per plugin instance.
     */
    private var roomTapped: Boolean = false

    /**
     * Coroutines launched here wait on pageNameState, off the caller's thread.
     */
    private val scope = CoroutineScope(Dispatchers.Default)

    override fun bindConfig(eventListener: EventBus3) {
        this.eventListener = eventListener
    }

    /**
     * The page name is matched ignoring case, so "REWARDS_LOCATION_ROOM" gives "CheckIn Validation
     * Page". Any other page, including a null name turned into "", sends nothing.
     */
    private fun gaEventOnTapRoom() {
        scope.launch {
            val page = pageNameState.await().orEmpty()

            val gaName: String? = when {
                page.equals("rewards_location_room", ignoreCase = true) -> "CheckIn Validation Page"
                page.equals("rewards_locationError_room", ignoreCase = true) -> "CheckIn Location away from hotel page"
                else -> null
            }

            if (gaName == null) return@launch

            logger?.trackWidgetClickedWithAction(
                gaName,
                widgetConfig.id,
                GaDimensionMap().apply {
                    GaEventTracker.putWidgetId(this, widgetConfig.id)
                    GaEventTracker.putWidgetLabel(this, "")
                    GaEventTracker.putWidgetType(this, widgetConfig.type)
                    GaEventTracker.putWidgetPosition(this, widgetConfig.position)
                    GaEventTracker.putCtaName(this, "Room Confirm")
                },
                "Entered Room no.",
            )
        }
    }

    /**
     * Only the first page name takes effect, since a CompletableDeferred completes once and later
     * complete calls are ignored; the logger, by contrast, is replaced on every call.
     */
    fun setLogger(baseLogger: GaTracker2, pageName: String?) {
        logger = baseLogger
        scope.launch {
            pageNameState.complete(pageName)
        }
    }

    /**
     * Runs at once without waiting for the page name, and uses the config's own pageName.
     */
    private fun trackPageView() {
        logger?.trackWidgetViewed(
            widgetConfig.pageName.orEmpty(),
            widgetConfig.id,
            GaDimensionMap().apply {
                GaEventTracker.putWidgetId(this, widgetConfig.id)
                GaEventTracker.putWidgetLabel(this, "")
                GaEventTracker.putWidgetType(this, widgetConfig.type)
            }
        )
    }

    /**
     * Unlike gaEventOnTapRoom, an unknown page still logs a click, under the config's pageName and
     * with a null action.
     */
    private fun onConfirmClicked() {
        scope.launch {
            val page = pageNameState.await().orEmpty()

            val gaName: String
            val gaAction: String?

            when {
                page.equals("rewards_location_room", ignoreCase = true) -> {
                    gaName = "CheckIn Validation Page"
                    gaAction = "Confirm check-in CTA clicked"
                }
                page.equals("rewards_locationError_room", ignoreCase = true) -> {
                    gaName = "CheckIn Location away from hotel page"
                    gaAction = "Confirm check-in CTA clicked"
                }
                else -> {
                    gaName = widgetConfig.pageName.orEmpty()
                    gaAction = null
                }
            }

            logger?.trackWidgetClickedWithAction(
                gaName,
                widgetConfig.id,
                GaDimensionMap().apply {
                    GaEventTracker.putWidgetId(this, widgetConfig.id)
                    GaEventTracker.putWidgetLabel(this, "")
                    GaEventTracker.putWidgetType(this, widgetConfig.type)
                    GaEventTracker.putWidgetPosition(this, widgetConfig.position)
                    GaEventTracker.putCtaName(this, "Room Confirm")
                },
                gaAction,
            )
        }
    }

    private inner class ActionListener : ModularTextFieldActionListener.ResultCallback {
        override fun onSuccess() {
            gaEventOnTapRoom()
        }

        override fun onFailure() {
            // The flag is set before tracking, so a later failure never sends a second view event.
            if (!roomTapped) {
                roomTapped = true
                trackPageView()
            }
        }

        /**
         * Logs the confirm click and posts event code 2 carrying the entered text as an int, with
         * -1 as the parse default.
         */
        override fun onError(editText: String) {
            onConfirmClicked()
            eventListener?.accept(
                2,
                RoomNumberWidgetEventObject(
                    widgetConfig,
                    StringUtils4.parseIntOrDefault(editText, -1),
                )
            )
        }
    }

    /**
     * The listener is attached to a copy, leaving the passed config untouched.
     */
    override fun attachPlugin(config: RoomNumberWidgetConfig?): RoomNumberWidgetConfig =
        ConfigCopier.copyConfig(config, RoomNumberWidgetConfig::class.java).also {
            it.setPlugin(RoomNumberWidgetConfigPlugin(listener))
        }

    companion object
}
