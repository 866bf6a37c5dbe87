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
     * Assumes the holder's widget is a QuickNavLocalitiesWidget; any other widget throws
     * ClassCastException.
     */
    override fun bindConfig(config: QuickNavLocalitiesSectionConfig) {
        (widget as QuickNavLocalitiesWidget).renderLocalities(config)
    }
}
