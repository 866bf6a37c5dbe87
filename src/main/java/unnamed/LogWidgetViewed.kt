/*
 * Sends a "Widget Viewed" event under "List View" for a widget that has become visible. The event
 * is labelled with the widget's id and carries a new dimension map holding its name, position,
 * extra data, click type, city name and city id.
 */
package unnamed

import kotlin.Unit

import com.lormevan.consumer.core.ga.models.GaDimensionMap

/**
 * Logs event when a widget becomes visible.
 * @param widget Widget payload.
 * @param presenter SearchResultsPresenter instance.
 */
class LogWidgetViewed(private val widget: WidgetPayload,
                      private val presenter: SearchResultsPresenter2) : () -> Unit {
    override fun invoke() {
        // Log event
        val label = widget.widgetId?.toString()
        val gaData = GaDimensionMap()
        gaData.putOptionalValue(188, widget.widgetName)
        gaData.putOptionalValue(100, widget.widgetPosition)
        gaData.putOptionalValue(107, widget.extraData)
        gaData.putOptionalValue(3, widget.clickType)

        val cityData = widget.cityData
        gaData.putOptionalValue(1, cityData?.name)
        gaData.putOptionalValue(197, cityData?.id)

        presenter.sendEvent("List View", "Widget Viewed", label, gaData)
    }
}
