/*
 * Matches a widget config only when its type number is 222 and its title, read as a
 * LastBookedHotelWidgetConfig, is non-null.
 */
package unnamed

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig
import com.lormevan.consumer.home.v2.model.configs.LastBookedHotelWidgetConfig

class LastBookedHotelConfigFilter : WidgetMatcher {
    override fun matches(config: OyoWidgetConfig?) : Boolean{
        if(222 != BooleanUtils.intOrZero(config?.typeInt)) return false
        return (config as LastBookedHotelWidgetConfig).title != null
    }
}
