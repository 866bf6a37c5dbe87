/*
 * Matches a widget config only when its type is 218 and its title is set.
 */
package unnamed

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig
import com.lormevan.consumer.home.v2.model.configs.LastViewedPropertyWidgetConfig

class LastViewedPropertyPredicate : WidgetMatcher {

    override fun matches(config: OyoWidgetConfig?): Boolean {
        return config?.typeInt.let {
            // A null config gives a null type, so this check fails before the cast runs.
            218 == (it)
            && (config as LastViewedPropertyWidgetConfig).title != null
        }
    }
}
