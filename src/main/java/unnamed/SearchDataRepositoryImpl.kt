/*
 * Keeps an in-memory list of widget configs for a search screen and fetches search and deal data
 * from a remote API. The list is filled with addScreenConfigs, then changed one widget at a time
 * by updateWidget or removeWidget, and emptied with clear. Every change to the list happens under
 * one lock. The two fetch methods do not touch the list.
 */
package unnamed

import com.lormevan.consumer.api.model.HomePageItem
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig
import com.lormevan.consumer.search_v2.sp1.data.model.ModifiedWidget
import com.lormevan.consumer.search_v2.sp1.data.model.SearchPage1Response

class SearchDataRepositoryImpl : SearchDataRepository {
    private val lock: Any = Any()
    /**
     * Backing list, guarded by lock for every write.
     */
    private val screenConfigs: ArrayList<OyoWidgetConfig>

    /**
     * Returns the backing list itself, not a copy, so callers see later changes.
     */
    override val configs: List<OyoWidgetConfig>
        get() = screenConfigs

    init {
        screenConfigs = ArrayList()
    }

    override fun clear() {
        synchronized(lock) { screenConfigs.clear() }
    }

    override suspend fun updateWidget(widget: OyoWidgetConfig): ModifiedWidget {
        var index = -1
        var isUpdated = false
        var t: OyoWidgetConfig? = null
        synchronized(lock) {
            // Iterates a snapshot while writing into screenConfigs.
            val copyOfList = screenConfigs.toList()
            // A widget is replaced only when it sits at the position it reports
            copyOfList.forEachIndexed { i, w ->
                if (w.id == widget.id && w.typeInt == widget.typeInt && i == widget.position) {
                    // At most one entry can match, since only index widget.position qualifies.
                    // Example: a matching entry at index 2 with position 2 gives (true, false, 2,
                    // widget); at index 3 nothing changes and (false, false, -1, null) returns.
                    screenConfigs[i] = widget
                    t = widget
                    index = i
                    isUpdated = true
                }
            }
        }
        return ModifiedWidget(isUpdated, false, index, t)
    }

    override suspend fun removeWidget(widget: OyoWidgetConfig): ModifiedWidget {
        synchronized(lock) {
            val copyOfList = screenConfigs.toList()
            var index = -1
            var t: OyoWidgetConfig? = null
            // The last entry with the same id and type is the one removed
            copyOfList.forEachIndexed { _index, item ->
                if (item.id == widget.id && item.typeInt == widget.typeInt) {
                    t = item
                    // Later matches overwrite earlier ones, so matches at 1 and 4 give index 4.
                    index = _index
                }
            }
            // With no match, index stays -1 and the failure result returns.
            if (AppUtils2.isValidIndex(screenConfigs, index)) {
                screenConfigs.remove(t)
                return ModifiedWidget(false, true, index, t)
            } else {
                return ModifiedWidget(false, false, -1, null)
            }
        }
    }

    override suspend fun fetchScreenConfigs(searchQuery: String): Resource<SearchPage1Response> {
        return try {
            api.fetchSearchPage1(searchQuery)
        } catch (e: Exception) {
            DebugLogger.reportThrowable(e)
            Resource.Error(ErrorMessages.getDefaultErrorMessage())
        }
    }

    override fun addScreenConfigs(data: List<OyoWidgetConfig>) {
        synchronized(lock) { screenConfigs.addAll(data) }
    }

    override suspend fun fetchDeal(id: String): Resource<HomePageItem> {
        return try {
            api.fetchHomePageItem(id)
        } catch (e: Exception) {
            DebugLogger.reportThrowable(e)
            Resource.Error(ErrorMessages.getDefaultErrorMessage())
        }
    }

    companion object {
        /**
         * One API instance shared by all repositories.
         */
        private val api: SearchPage1Api = SearchInteractor()
    }

}
