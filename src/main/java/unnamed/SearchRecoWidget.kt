package unnamed

import android.content.Context
import com.lormevan.consumer.search_v2.network.model.SearchRecoWidgetConfig
import com.lormevan.consumer.search_v2.presentation.ui.view.listing.SearchRecoWidgetView

/**
 * Search results widget of type 253 ("hotel_list_horizontal_saved"): the strip of recommended
 * hotels, whose view asks the search event bus to load them.
 */
class SearchRecoWidget(context: Context, bus: SearchEventBus) :
    BaseWidget<SearchRecoWidgetView, SearchRecoWidgetConfig>(context) {

    init {
        view.setCallback(bus)
    }

    override fun createView(context: Context): SearchRecoWidgetView = SearchRecoWidgetView(context)

    override fun getWidgetType(): String = "hotel_list_horizontal_saved"
}
