/*
 * Binds a title, subtitle and image widget config to its view.
 */
package unnamed

import android.content.Context
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig
import com.lormevan.consumer.home.v2.model.configs.TitleSubtitleImgV2WidgetConfig
import com.lormevan.consumer.home.v2.view.TitleSubtitleImgV2WidgetView

class TitleSubtitleImgV2WidgetHolder(
    widget: BaseWidget<TitleSubtitleImgV2WidgetView, TitleSubtitleImgV2WidgetConfig>,
    context: Context
) : BaseWidgetHolder<OyoWidgetConfig>(widget, context) {

    /**
     * Both casts are unchecked, so a widget or config of another type throws ClassCastException.
     */
    override fun bindConfig(config: OyoWidgetConfig) {
        (widget as TitleSubtitleImgV2WidgetFactory).view.bind(config as TitleSubtitleImgV2WidgetConfig)
    }
}
