/*
 * Binds a home offer hotel config to its widget's view, and does nothing when the widget is not a
 * HomeOfferHotelWidgetFactory or has no view.
 */
package unnamed

import android.content.Context
import com.lormevan.consumer.home.v2.model.configs.HomeOfferHotelWidgetConfig
import com.lormevan.consumer.home.v2.view.HomeOfferHotelWidgetView

class HomeOfferWidgetPresenter(
    widget: BaseWidget<HomeOfferHotelWidgetView, HomeOfferHotelWidgetConfig>,
    context: Context
) : BaseWidgetHolder<HomeOfferHotelWidgetConfig>(widget,context) {
    override fun bindConfig(data: HomeOfferHotelWidgetConfig?) {
        (widget as? HomeOfferHotelWidgetFactory)?.view?.bind(data as HomeOfferHotelWidgetConfig)
    }
}
