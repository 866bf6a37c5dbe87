/*
 * Combines two search responses so that widgets marked "deferred" in the first are replaced by
 * their counterparts from the second, matched by id. mergeResults indexes each section of the
 * second response with indexById and rebuilds the same section of the first with resolveDeferred,
 * which copies each kept entry through addConfig.
 */
package unnamed

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig
import com.lormevan.consumer.search_v2.network.model.SearchResultResponse
import com.lormevan.consumer.search_v2.network.model.SearchResultWidgetConfig
import com.lormevan.consumer.search_v2.network.model.SearchResultWidgets

object ProductSearchMerger {

    fun addConfig(list: ArrayList<OyoWidgetConfig>, config: OyoWidgetConfig?) {
        list.add(ConfigCopier.copy(config, OyoWidgetConfig::class.java))
    }

    /**
     * Null entries are skipped; if two widgets share an id, the later one wins.
     */
    fun indexById(list: List<OyoWidgetConfig?>?): HashMap<Int, OyoWidgetConfig> {
        val map = hashMapOf<Int, OyoWidgetConfig>()
        list?.forEach {
            it?.let { widget -> map[widget.id] = widget }
        }
        return map
    }

    fun resolveDeferred(
        list: List<OyoWidgetConfig?>?,
        deferredMap: HashMap<Int, OyoWidgetConfig>
    ): ArrayList<OyoWidgetConfig> {
        val resolved = arrayListOf<OyoWidgetConfig>()
        if (list.isNullOrEmpty()) return resolved

        // Entries that are not SearchResultWidgetConfig are dropped, as are deferred ones with no
        // match. Example: [A id 1 deferred, B id 2] with a map holding id 1 gives [copy of the
        // map's id 1, copy of B]; with an empty map it gives [copy of B].
        list?.forEach { config ->
            if (config !is SearchResultWidgetConfig) return@forEach
            if ("deferred" == config.dataSource) {
                val deferred = deferredMap[config.id]
                if (deferred != null) addConfig(resolved, deferred)
            } else {
                addConfig(resolved, config)
            }
        }
        return resolved
    }

    fun mergeResults(
        failureOnlyResponse: Resource<SearchResultResponse>?,
        successResponse: Resource<SearchResultResponse>?
    ): Resource<SearchResultResponse>? {

        // Two nulls give null rather than an error.
        if (failureOnlyResponse == null && successResponse == null) return failureOnlyResponse

        // Both responses are success
        if (failureOnlyResponse is Resource.Success && successResponse is Resource.Success) {
            val failureData = failureOnlyResponse.data
            val successData = successResponse.data

            val successHeaderDeferredMap = indexById(successData?.resultData?.header)
            val headers = resolveDeferred(failureData?.resultData?.header, successHeaderDeferredMap)

            val successFooterDeferredMap = indexById(successData?.resultData?.footer)
            val footers = resolveDeferred(failureData?.resultData?.footer, successFooterDeferredMap)

            val successWidgetDeferredMap = indexById(successData?.resultData?.widgets)
            val widgets = resolveDeferred(failureData?.resultData?.widgets, successWidgetDeferredMap)
            // Batch info and dialogs are taken only from the first response.
            val batchInfo = failureData?.resultData?.batchInfo
            val dialogs = failureData?.resultData?.dialogs

            val mergedWidgets = SearchResultWidgets(batchInfo, headers, footers, widgets, dialogs)
            val mergedResponse = SearchResultResponse(mergedWidgets)
            return Resource.Success(mergedResponse, true)
        }

        // Pick whichever is available
        return when {
            failureOnlyResponse is Resource.Success -> failureOnlyResponse
            successResponse is Resource.Success -> successResponse
            else -> Resource.Error(ErrorMessages.getDefaultErrorMessage())
        }
    }
}
