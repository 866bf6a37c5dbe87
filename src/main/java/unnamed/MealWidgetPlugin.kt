package unnamed

import com.lormevan.consumer.hotel_v2.model.MealItem

/**
 * Plugin of the hotel page's meal widget: hands the view's events on to the widget's meal action
 * handler.
 */
class MealWidgetPlugin(private val handler: MealActionHandler) : BaseEventWidget() {

    /** The view is shown; the widget reports its meals once. */
    fun attach() {
        handler.onRefresh()
    }

    fun trackEvent(label: String?) {
        handler.onMealIdChanged(label)
    }

    fun onMealSelectionChanged(mealData: MealItem?, selected: Boolean?) {
        handler.onMealChanged(mealData, selected)
    }
}
