/*
 * Binds a grid widget by handing its config to the widget's grid view; bindConfig throws
 * ClassCastException unless the widget is a GridWidget and the config a GridWidgetConfig.
 */
package unnamed

import android.content.Context
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig
import com.lormevan.consumer.home.v2.model.configs.GridWidgetConfig
import com.lormevan.consumer.home.v2.view.GridWidgetView

class GridWidgetBinder(widget: BaseWidget<GridWidgetView, GridWidgetConfig>, context: Context) : BaseWidgetHolder<OyoWidgetConfig>(widget, context) {
    override fun bindConfig(config: OyoWidgetConfig) {
        (widget as GridWidget).gridView.bind(config as GridWidgetConfig)
    }
}
