package unnamed

import com.lormevan.consumer.hotel_v2.model.MealItem

/**
 * Passes the events of the hotel page's meal widget view to the widget that owns its analytics.
 */
class HotelMealWidgetViewPlugin(private val handler: MealActionHandler) : BaseEventWidget() {

    /** The view is bound and on screen. */
    fun attach() {
        handler.onRefresh()
    }

    /** A named action of the view, such as opening the meal details. */
    fun trackEvent(event: String?) {
        handler.onMealIdChanged(event)
    }

    fun onMealSelectionChanged(mealData: MealItem?, selected: Boolean?) {
        handler.onMealChanged(mealData, selected)
    }
}
