/*
 * Binds a home offer hotel config to a multiple-offer widget's view; the hard cast makes
 * bindConfig throw a ClassCastException when the widget is not a MultipleOfferHotelWidgetFactory.
 */
package unnamed

import android.content.Context
import com.lormevan.consumer.home.v2.model.configs.HomeOfferHotelWidgetConfig
import com.lormevan.consumer.home.v2.view.MultipleOfferHotelWidgetView

class MultipleOfferWidgetPresenter(
    widget: BaseWidget<MultipleOfferHotelWidgetView, HomeOfferHotelWidgetConfig>,
    context: Context
) : BaseWidgetHolder<HomeOfferHotelWidgetConfig>(widget, context) {
    override fun bindConfig(data: HomeOfferHotelWidgetConfig?) {
        (widget as MultipleOfferHotelWidgetFactory).view.bind(data as HomeOfferHotelWidgetConfig)
    }

}
