package unnamed

import kotlin.Unit

import com.lormevan.consumer.core.ga.models.GaDimensionMap

/**
 * Logs event when a filter is clicked or expanded.
 * @param isBottomSheet Whether the event is logged at all.
 * @param screenName Screen where the action occurred.
 * @param actionName Name of the action to log.
 * @param labelName Label associated with the action log.
 * @param isDecreasing The direction of sorting if sort filter.
 * @param presenter SearchResultsPresenter instance.
 * @param scrollPosition Position logged with the event.
 */
class LogFilterClick(private val isBottomSheet: Boolean,
                     private val screenName: String,
                     private val actionName: String,
                     private val labelName: String,
                     private val isDecreasing: Boolean?,
                     private val presenter: SearchResultsPresenter2,
                     private val scrollPosition: Int?) : () -> Unit {
    override fun invoke() {
        // When isBottomSheet is false, nothing is logged at all.
        if (!isBottomSheet) return
        // Log event
        val category: String
        // The screen name is compared ignoring case; any other name falls back to "Filters page".
        val screenLabel = if (StringUtils.equals("bottom_sheet_filter_fragment",
                        screenName, true)) {
            "Bottom Sheet Filters Page"
        } else {
            "Filters page"
        }
        val label: String
        val action = actionName + " Clicked"
        var innerLabel = labelName
        when {
            // Only sort filters pass a direction. For example, labelName "Price" with isDecreasing
            // true gives the label "Price decreasing".
            isDecreasing != null -> {
                category = screenLabel
                val addedValue = if (isDecreasing) "decreasing" else "increasing"
                label = "$innerLabel $addedValue"
            }
            else -> {
                category = screenLabel
                label = innerLabel
            }
        }
        val gaData = GaDimensionMap()
        // The scroll position is stored in dimension 199; a null position is passed as is.
        gaData.putOptionalValue(199, scrollPosition)
        presenter.sendEvent(category, action, label, gaData)
    }
}
