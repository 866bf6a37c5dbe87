package unnamed

import android.content.Context
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig
import com.lormevan.consumer.home.v2.model.configs.OfferZoneWidgetConfig

class OfferZoneWidgetBinder(widget: BaseWidget<*, *>, context: Context) : BaseWidgetHolder<OyoWidgetConfig>(widget, context) {

    /**
     * Assumes the widget is an OfferZoneWidgetFactory and the config an OfferZoneWidgetConfig; any other
     * type throws ClassCastException.
     */
    override fun bindConfig(config: OyoWidgetConfig) {
        val view = (widget as OfferZoneWidgetFactory).view
        view?.bind(config as OfferZoneWidgetConfig)
    }
}
