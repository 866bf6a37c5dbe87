package unnamed

import android.content.Context
import com.lormevan.consumer.home.v2.model.configs.QuickNavLocalitiesSectionConfig

/**
 * Passes the section config straight to the widget; rendering is left to QuickNavLocalitiesWidget.
 */
class QuickNavLocalitiesPresenter(
    widget: BaseWidget<QuickNavLocalitiesView, QuickNavLocalitiesSectionConfig>,
    context: Context
) : BaseWidgetHolder<QuickNavLocalitiesSectionConfig>(widget, context) {

    /**
     * The holder's widget is the one this presenter was built with, of the section config.
     */
    @Suppress("UNCHECKED_CAST")
    override fun bindConfig(config: QuickNavLocalitiesSectionConfig) {
        (widget as BaseWidget<QuickNavLocalitiesView, QuickNavLocalitiesSectionConfig>).bind(config)
    }
}
