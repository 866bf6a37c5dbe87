/*
 * Binds a recent-search config to a vertical recent-search view and turns location taps into a
 * search launch plus a click event. bindConfig stores the config, attaches a plugin that wraps the
 * shared listener, and then binds the view. The listener reads that stored config later to fill in
 * the tracking fields.
 */
package unnamed

import android.content.Context
import com.lormevan.consumer.activity.BaseActivity
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig
import com.lormevan.consumer.home.v2.model.configs.RecentSearchWidgetConfig
import com.lormevan.consumer.search.landing.fragment.city.view.VerticalRecentSearchWidgetView
import google.place.details.model.SearchLocation
import kotlinx.coroutines.CoroutineScope

class RecentSearchWidgetPresenter2(
    private val recentSearchWidget: BaseWidget<VerticalRecentSearchWidgetView, RecentSearchWidgetConfig>,
    context: Context
) : BaseWidgetHolder<OyoWidgetConfig?>(recentSearchWidget, context) {

    /**
     * Null until bindConfig receives a non-null config; a tap before that tracks null position,
     * title and id.
     */
    var config: RecentSearchWidgetConfig? = null
    /**
     * The context must be a BaseActivity, or construction throws ClassCastException.
     */
    private val activityHelper = ActionHandler2(context as BaseActivity)
    private val searchTracker = SearchPage1Logger(CoroutineScope(CoroutineDispatchers.getDefaultDispatcher()))

    /**
     * One listener is shared by every plugin that createPlugin builds.
     */
    private val listener = object : ItemEventListener {
        override fun onLocationSelected(locationData: SearchLocation?, clickPos: Int) {
            activityHelper.openSearch(locationData, "bookingSource")
            searchTracker.trackWidgetClickEvent(
                "Search Page 1", config?.position, config?.title, config?.id, clickPos
            )
        }

        // Only location taps act; item selection and clearing do nothing.
        override fun onItemSelected(position: Int) {}
        override fun onClearSelection() {}
    }

    /**
     * A null config is ignored, which keeps the previous config and view state. A non-null one
     * must be a RecentSearchWidgetConfig, and the widget must be a VerticalRecentSearchWidget.
     */
    override fun bindConfig(config: OyoWidgetConfig?) {
        val verticalWidget = widget as VerticalRecentSearchWidget
        config?.let {
            this.config = it as RecentSearchWidgetConfig
            it.setPlugin(createPlugin())
            verticalWidget.view.bind(it)
        }
    }

    private fun createPlugin(): BaseEventWidget {
        return RecentSearchPlugin(listener)
    }
}
