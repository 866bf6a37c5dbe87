/*
 * Binds a widget config to the search widget view. The widget must be a SearchWidgetHeaderFactory
 * and the config a SearchWidgetConfig, or the casts throw; a null view skips binding.
 */
package unnamed

import android.content.Context
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig
import com.lormevan.consumer.home.v2.model.configs.SearchWidgetConfig
import com.lormevan.consumer.home.v2.view.SearchWidgetView

class SearchWidgetConfigBinder(widget: BaseWidget<*, *>?, context: Context?) :
    BaseWidgetHolder<OyoWidgetConfig>(widget, context) {
    override fun bindConfig(config: OyoWidgetConfig) {
        val searchWidgetView: SearchWidgetView? =
            (widget as SearchWidgetHeaderFactory).getView()
        if (searchWidgetView == null) {
            return
        }
        searchWidgetView.bind(config as SearchWidgetConfig)
    }
}
