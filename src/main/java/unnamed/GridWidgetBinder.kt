/*
 * Binds a grid widget by handing its config to the widget's grid view (a GridWidget on search
 * page 1, a SquareDealGridWidgetFactory on home); bindConfig throws ClassCastException unless the
 * config is a GridWidgetConfig.
 */
package unnamed

import android.content.Context
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig
import com.lormevan.consumer.home.v2.model.configs.GridWidgetConfig
import com.lormevan.consumer.home.v2.view.GridWidgetView

class GridWidgetBinder(widget: BaseWidget<GridWidgetView, GridWidgetConfig>, context: Context) : BaseWidgetHolder<OyoWidgetConfig>(widget, context) {
    override fun bindConfig(config: OyoWidgetConfig) {
        (widget.view as GridWidgetView).bind(config as GridWidgetConfig)
    }
}
