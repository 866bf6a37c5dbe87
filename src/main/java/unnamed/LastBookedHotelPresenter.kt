/*
 * Hands each last-booked-hotel config to its widget; the widget must be a LastBookedHotelWidget,
 * or the cast in bindConfig throws.
 */
package unnamed

import android.content.Context
import com.lormevan.consumer.home.v2.model.configs.LastBookedHotelWidgetConfig
import com.lormevan.consumer.home.v2.view.LastBookedHotelWidgetView

class LastBookedHotelPresenter (
    widget: BaseWidget<LastBookedHotelWidgetView, LastBookedHotelWidgetConfig>,
    context: Context
    ) : BaseWidgetHolder<LastBookedHotelWidgetConfig>(widget, context) {
        override fun bindConfig(config: LastBookedHotelWidgetConfig) {
            (widget as LastBookedHotelWidget).renderLastBookedHotel(config)
        }
}
