/*
 * Reports analytics for the booking-manage widget. withPlugin hands out a config carrying a
 * BookingManagePlugin that wraps the private ManageListener, and the view side calls back through
 * that listener. Attaching stores the view, a refresh hides its loader, and a cancel request shows
 * cancel details. CTA clicks and widget views become BookingEvent objects, built on a
 * default-dispatcher coroutine and passed to the logger. Events are dropped silently until
 * setLogger has been called, and view callbacks do nothing until onViewAttached supplies a view.
 */
package unnamed

import com.lormevan.consumer.bookingconfirmation.logger.BookingConfirmationLogger
import com.lormevan.consumer.bookingconfirmation.model.widgets.BookingCancelData
import com.lormevan.consumer.bookingconfirmation.model.widgets.BookingManageConfig
import com.lormevan.consumer.bookingconfirmation.model.widgets.BookingManageData
import com.lormevan.consumer.bookingconfirmation.model.widgets.TitleIconCtaInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class BookingManageWidgetPlugin(widgetConfig: BookingManageConfig) : BaseEventWidget(),
    CopyWidgetProvider<BookingManageConfig> {
    var config: BookingManageConfig
        private set
    var view: BookingManageView? = null
    private var logger: BookingConfirmationLogger? = null

    init {
        config = widgetConfig
    }

    interface ManageListener {
        fun onViewAttached(view: BookingManageView?)
        fun onRefresh()
        fun onCtaClick(index: Int)
        fun onCancelRequested(data: BookingCancelData?)
        fun onWidgetViewed()
    }

    /**
     * Every config returned from withPlugin shares this listener, so all plugins built from this
     * widget update the same view field and use the same logger.
     */
    private val listener: ManageListener = object : ManageListener {
        override fun onViewAttached(vw: BookingManageView?) {
            view = vw
        }

        override fun onRefresh() {
            if (view != null) {
                view!!.hideLoader()
            }
        }

        override fun onCtaClick(index: Int) {
            logCtaClick(index)
        }

        override fun onCancelRequested(data: BookingCancelData?) {
            // A null payload, or a view that is not yet attached, ends the call with nothing
            // shown.
            if (data == null || view == null) {
                return
            }
            view!!.showCancelDetails(data)
        }

        override fun onWidgetViewed() {
            logWidgetViewed()
        }
    }

    fun setLogger(bookingConfirmationLogger: BookingConfirmationLogger) {
        logger = bookingConfirmationLogger
    }

    /**
     * This runs off the caller's thread. The click is logged only when the data has CTAs and
     * isValidIndex accepts the index, and the chosen CTA's type goes into the event's screen
     * field.
     */
    private fun logCtaClick(index: Int) {
        CoroutineScope(CoroutineDispatchers.getDefaultDispatcher()).launch {
            val  configCopy = withPlugin(config)
            val data: BookingManageData = configCopy.data ?: return@launch
            val manageCtas = data.bookingManageCtas

            if (manageCtas != null && AppUtils2.isValidIndex(
                    manageCtas,
                    index
                )
            ) {
                val cta: TitleIconCtaInfo = manageCtas[index]
                sendEvent(
                    BookingEventBuilder()
                            .setEventName(configCopy.title)
                            .setSource(configCopy.type)
                            .setScreen(cta.type)
                            .setEventId(configCopy.id)
                            .build()
                )
            }
        }
    }

    /**
     * The event label is the non-null CTA types joined by commas, so CTAs typed "call", null and
     * "cancel" give the label "call,cancel". It returns without logging when the data or its CTA
     * list is null.
     */
    private fun logWidgetViewed() {
        CoroutineScope(CoroutineDispatchers.getDefaultDispatcher()).launch {
            val configCopy = withPlugin(config)
            val data: BookingManageData = configCopy.data ?: return@launch
            val manageCtas = data.bookingManageCtas ?: return@launch

            val ctas: MutableList<String?> = ArrayList()
            for (cta: TitleIconCtaInfo in manageCtas) {
                val type = cta.type ?: continue
                ctas.add(type)
            }
            val event: BookingEvent? = BookingEventBuilder()
                .setEventName(configCopy.title)
                .setSource(configCopy.type)
                .setLabel(ctas.joinToString(","))
                .setEventId(configCopy.id)
                .build()
            if (logger != null) {
                logger!!.logWidgetViewed(event)
            }
        }
    }

    private fun sendEvent(event: BookingEvent) {
        if (logger != null) {
            logger!!.logWidgetClicked(event)
        }
    }

    override fun getInitialValue(): Int = 4

    /**
     * Each call builds a config from the one passed in and attaches a new BookingManagePlugin
     * around the same listener. Both logging methods call it with the current config before
     * reading title, type and id.
     */
    override fun withPlugin(config: BookingManageConfig): BookingManageConfig {
        val configCopy = ConfigCopier.copyOf(config, BookingManageConfig::class.java)
        configCopy.setPlugin(BookingManagePlugin(listener))
        return configCopy
    }
}
