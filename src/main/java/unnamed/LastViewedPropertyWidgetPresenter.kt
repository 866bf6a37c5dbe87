package unnamed

import android.content.Context
import com.lormevan.consumer.home.v2.model.configs.LastViewedPropertyWidgetConfig
import com.lormevan.consumer.home.v2.view.LastViewedPropertyWidgetView

/**
 * Binding assumes the holder's widget is a LastViewedPropertyWidget. The cast in bind throws
 * ClassCastException for any other BaseWidget subtype.
 */
class LastViewedPropertyWidgetPresenter(widget: BaseWidget<LastViewedPropertyWidgetView, LastViewedPropertyWidgetConfig>,
                                        context: Context) : BaseWidgetHolder<LastViewedPropertyWidgetConfig>(widget, context) {
    override fun bindConfig(config: LastViewedPropertyWidgetConfig) {
        (widget as LastViewedPropertyWidgetFactory).view.bind(config)
    }
}
