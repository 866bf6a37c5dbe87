/*
 * Shows a recommended-hotel widget as a list row. It gives the widget's view a background colour
 * and 12dp of vertical padding, and passes each row's config to the widget on bind.
 */
package unnamed

import android.content.Context
import android.view.View
import com.lormevan.consumer.R
import com.lormevan.consumer.home.v2.model.configs.RecommendedHotelWidgetConfig
import com.lormevan.consumer.search.landing.models.SearchListItem
import com.lormevan.consumer.search.landing.models.SearchWidgetItem

class WidgetViewHolder2(view: View, context: Context) : SearchListItemViewHolder<SearchListItem>(view, context) {
    private var padding = AppUtils.dpToPx(12f)
    /**
     * Assigned only by the secondary constructor. On a holder built with the primary constructor
     * this is never set, so bind fails.
     */
    private lateinit var oyoWidget: BaseWidget<*, RecommendedHotelWidgetConfig>

    override fun bind(searchListItem: SearchListItem) {
        val widgetItem = searchListItem as SearchWidgetItem
        // Casts both the item and its config, so any other item or config type throws
        // ClassCastException.
        oyoWidget.bind(widgetItem.oyoWidgetConfig as RecommendedHotelWidgetConfig)
    }

    constructor(widget: BaseWidget<*, RecommendedHotelWidgetConfig>, context: Context) : this(widget.view, context) {
        oyoWidget = widget
        widget.view.setBackgroundColor(ResourceUtils.getColor(R.color.bg_color_inverted))
        widget.view.setPadding(0, padding, 0, padding)
    }

    override fun bindActions(listener: BaseSearchItemListener?) {

    }
}
