package unnamed

import kotlin.Unit

/**
 * Logs event when save or see all button is clicked.
 * @param isSave Whether a save or see all (normal) is clicked.
 * @param presenter SearchResultsPresenter instance.
 */
class LogSaveOrSeeAll(private val isSave: Boolean,
                      private val presenter: SearchResultsPresenter2) : () -> Unit {
    override fun invoke() {
        if (isSave) {
            // Log event
            val gaData = presenter.searchGaData.apply {
                putNonNullValue(94, presenter.searchData?.isShowShortlistEnabled)
                putNonNullValue(110, presenter.batchInfo?.gaParamsList?.shortlistCount)
                putNonNullValue(401, false)
            }
            // The label follows the shortlist flag; a null flag counts as "View Normal".
            val label = if (presenter.searchData?.isShowShortlistEnabled == true)
                "View Saved"
            else "View Normal"
            presenter.sendEvent(presenter.searchState.displayLabel, "Save CTA Clicked", label, gaData)
            AnalyticsEvents2.setSessionData(presenter.searchId, "Save CTA Clicked", label)
        } else {
            // Log event
            presenter.sendEvent(presenter.searchState.displayLabel, "See All Hotels Click", null,
                    presenter.searchGaData)
            // An empty string is stored as the session label because this event has no label.
            AnalyticsEvents2.setSessionData(presenter.searchId, "See All Hotels Click", "")
        }
    }
}
