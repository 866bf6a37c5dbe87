/*
 * Passes each bound upcoming-booking config to the held widget, which must be an
 * UpcomingBookingWidgetV2 for the cast to succeed.
 */
package unnamed

import android.content.Context
import com.lormevan.consumer.home.v2.model.configs.UpcomingBookingV2Config

class UpcomingBookingWidgetBinder(
        widget: BaseWidget<*, *>?,
        context: Context?
) : BaseWidgetHolder<UpcomingBookingV2Config>(widget, context) {

    override fun bindConfig(config: UpcomingBookingV2Config) {
        (widget as UpcomingBookingWidgetV2).updateConfig(config)
    }
}
