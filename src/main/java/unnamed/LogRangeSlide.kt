package unnamed

import kotlin.Unit

/**
 * Logs event when a filter range slider is moved.
 * @param screenName Screen where the action occurred.
 * @param actionName Name of the action to log.
 * @param maxValue Maximum value of slider range.
 * @param minValue Minimum value of slider range.
 * @param presenter SearchResultsPresenter instance.
 */
class LogRangeSlide(private val screenName: String,
                    private val actionName: String,
                    private val maxValue: Int,
                    private val minValue: Int,
                    private val presenter: SearchResultsPresenter2) : () -> Unit {
    override fun invoke() {
        // Log event
        val category = if (StringUtils.equals("bottom_sheet_filter_fragment",
                        screenName, true)) {
            "List View"
        } else {
            "Filters page"
        }
        val action = actionName + " Range Slided"
        // For example, max 5000 and min 500 give the label "Max Value : 5000, Min Value : 500".
        val label = "Max Value : $maxValue, Min Value : $minValue"
        presenter.sendEvent(category, action, label)
    }
}
