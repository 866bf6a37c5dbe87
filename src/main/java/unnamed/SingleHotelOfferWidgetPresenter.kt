/*
 * Presenter that passes a HomeOfferHotelWidgetConfig to the view of its SingleHotelOfferWidget.
 */
package unnamed

import android.content.Context
import com.lormevan.consumer.home.v2.model.configs.HomeOfferHotelWidgetConfig
import com.lormevan.consumer.home.v2.view.SingleHotelOfferWidgetView

class SingleHotelOfferWidgetPresenter(widget: BaseWidget<SingleHotelOfferWidgetView, HomeOfferHotelWidgetConfig>?, context: Context?)
    : BaseWidgetHolder<HomeOfferHotelWidgetConfig>(widget, context) {

    /**
     * The holder's widget must be a SingleHotelOfferWidget and widgetConfig must be non-null, or a
     * cast throws before bind runs.
     */
    override fun bindConfig(widgetConfig: HomeOfferHotelWidgetConfig?) {
        (widget as SingleHotelOfferWidget).view.bind(widgetConfig as HomeOfferHotelWidgetConfig)
    }
}
