package unnamed

import kotlin.Unit

import com.lormevan.consumer.search_v2.domain.models.SearchResultInitData
import unnamed.GuidedFilterState.GuidedFilterAction

/**
 * Handles a guided filter click based on the action.
 * @param state State change by the user.
 * @param presenter SearchResultsPresenter instance.
 * @param position Position of Guided Filter Config in the list of widgets.
 * @param searchInitData Search data used for handling the guided filter click.
 */
class HandleGuidedFilterClick(private val state: GuidedFilterState,
                              private val presenter: SearchResultsPresenter2,
                              private val position: Int?,
                              private val searchInitData: SearchResultInitData?) : () -> Unit {
    override fun invoke() {
        val paramName = state.config?.data?.serverKeyName
        val type = state.config?.data?.guidedType
        when (state.action) {
            GuidedFilterAction.ITEM_CLICK ->
                presenter.invokeApplyGuidedFilter(state.option?.name, position.toString(), type)
            GuidedFilterAction.APPLY_CLICK -> {
                presenter.invokeGuidedFilterCta(state.config, position.toString())
                var labelName: String? = null
                searchInitData?.let { data ->
                    val newLogParams = presenter.searchState.copy()
                    when {
                        data.isLocationSearch -> {
                            newLogParams.sourceTag = "Locality Search"
                            labelName = "Locality"
                        }
                        // Location search wins over city filters; when neither matches, the source
                        // tag stays unchanged and labelName stays null.
                        data.hasFilterKey("city_id") or data.hasFilterKey("city_name") -> {
                            newLogParams.sourceTag = "City Search"
                            labelName = "city"
                        }
                    }
                    newLogParams.searchText = data.searchText
                    presenter.searchState = newLogParams
                }

                // The search state must be updated before this call, which may read it.
                if ("search_redirection_before_sold_out" == type) {
                    presenter.handleEndOfListClick(labelName)
                }

                // When the config has no server key name, a null value is sent and the filter
                // values are not joined.
                val value = paramName?.let { searchInitData?.joinFilterValues(it) }
                presenter.invokeApplyGuidedFilter(value, position.toString(), type)
            }
            else -> {}
        }

    }

}
