package unnamed

import com.google.gson.JsonObject
import com.lormevan.consumer.api.model.RoomCategoryInfo
import com.lormevan.consumer.api.model.ServiceRatingDetails
import com.lormevan.consumer.api.model.Shortlist
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig
import com.lormevan.consumer.search_v2.domain.models.FilterStore
import com.lormevan.consumer.search_v2.network.model.BatchInfo
import com.lormevan.consumer.search_v2.network.model.SearchResultResponse
import com.lormevan.consumer.search_v2.network.model.SearchResultsRelationshipDialogConfig

/**
 * Holds search results and widget lists. The fetching members suspend until their request
 * answers.
 */
interface SearchWidgetsStore {
    suspend fun addWidget(config: OyoWidgetConfig?): WidgetUpdate

    fun clearWidgets()

    suspend fun fetchNextPage(): Resource<SearchResultResponse>

    suspend fun fetchOfferDetails(referenceID: String?, url: String): Resource<JsonObject>

    suspend fun fetchRelationshipDialogConfig(): SearchResultsRelationshipDialogConfig?

    suspend fun fetchRoomCategoryInfo(s: String): Resource<RoomCategoryInfo>

    /**
     * clearExisting is chosen by the caller, while refreshSearchResults takes forceRefresh and the
     * same request and filters.
     */
    suspend fun fetchSearchResults(o: RequestUrlPair, store: FilterStore, z: Boolean): Resource<SearchResultResponse>?

    suspend fun fetchServiceRatingDetails(s: String): Resource<ServiceRatingDetails>

    suspend fun fetchShortlist(shortlistUrl: String, shortlistType: String): Resource<Shortlist>

    fun findWidget(widgetConfig: OyoWidgetConfig): OyoWidgetConfig

    fun getBatchInfo(): BatchInfo?

    fun getFilteredWidgets(): ArrayList<OyoWidgetConfig>

    fun getHotelWidgets(): ArrayList<OyoWidgetConfig>

    fun getPinnedWidgets(): ArrayList<OyoWidgetConfig>

    fun getWidgets(): ArrayList<OyoWidgetConfig>

    fun isLoading(): Boolean

    suspend fun refreshSearchResults(z: Boolean, o: RequestUrlPair, store: FilterStore): Resource<SearchResultResponse>?

    suspend fun removeWidget(config: OyoWidgetConfig?): WidgetUpdate

    fun setFilteredWidgets(rawWidgetList: ArrayList<OyoWidgetConfig>)

    fun setHotelWidgets(rawWidgetList: ArrayList<OyoWidgetConfig>)

    fun setOriginalWidgets(rawFooterList: ArrayList<OyoWidgetConfig>)

    fun setPinnedWidgets(rawHeaderList: ArrayList<OyoWidgetConfig>)

    /**
     * Both setters take the same resource type, so callers must pick the one their flow expects.
     */
    fun setSearchResponse(g: Resource<SearchResultResponse>?)

    fun setSearchResultResponse(f: Resource<SearchResultResponse>?)

    fun setWidgetList(rawWidgetList: ArrayList<OyoWidgetConfig>)
}
