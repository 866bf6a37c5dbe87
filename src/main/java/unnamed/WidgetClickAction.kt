/*
 * Builds a list-view click analytics event from a widget payload and sends it through the
 * presenter when invoked. As a Function0, it can go wherever a no-argument callback is expected.
 */
package unnamed

import kotlin.Unit

import kotlin.jvm.functions.Function0

import com.lormevan.consumer.core.ga.models.GaDimensionMap

/**
 * Sends the "Widget Clicked" event of the list view with the widget's dimensions.
 */
class WidgetClickAction(private val payload: WidgetPayload, private val presenter: SearchResultsPresenter2) : Function0<Unit> {
    /**
     * The widget id becomes a string or null. Five payload fields go under numbered dimension keys
     * through putOptionalValue.
     */
    private fun sendClickEvent() {
        val category = "List View"
        val action = "Widget Clicked"
        val widgetId: String? = payload.widgetId?.toString()
        val dimenMap = GaDimensionMap()
        dimenMap.putOptionalValue(3, payload.clickType)
        dimenMap.putOptionalValue(188, payload.widgetName)
        dimenMap.putOptionalValue(187, payload.widgetType)
        dimenMap.putOptionalValue(107, payload.extraData)
        dimenMap.putOptionalValue(100, payload.widgetPosition)
        presenter.sendEvent(category, action, widgetId, dimenMap)
    }

    override fun invoke() {
        sendClickEvent()
    }
}
