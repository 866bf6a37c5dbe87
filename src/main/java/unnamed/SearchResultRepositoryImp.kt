/*
 * Holds the search-result state for one screen: two cached search responses, batch info and four
 * widget lists. The fetch methods either return a cached response or call SearchResultsInteractor,
 * using the primary URL for the first call and the secondary URL for the refresh. fetchNextPage
 * then merges the two responses when both succeeded and records in validFlag whether a merge took
 * place, which isLoading reports. addWidget and removeWidget edit rawWidgetList under a shared
 * lock and match entries by id, typeInt and primaryKey. clearWidgets empties the lists in place
 * and drops both responses.
 */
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
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class SearchResultRepositoryImp : SearchWidgetsStore {
    /**
     * These are set by setSearchResultResponse and setSearchResponse. They are read by the fetch
     * methods when those methods are told not to call the network, and by fetchNextPage.
     */
    private var firstCallResponse: Resource<SearchResultResponse>? = null
    private var secondCallResponse: Resource<SearchResultResponse>? = null

    private var batchInfo: BatchInfo? = null
    /**
     * Null until fetchNextPage runs, and true only when the merger returned a Success marked as
     * merged.
     */
    private var validFlag:Boolean? = null
    /**
     * Guards rawWidgetList inside addWidget and removeWidget; the other accessors don't take it.
     */
    private val lock = Any()
    /**
     * Each list pairs with accessors whose names differ from the field: headerList with
     * setPinnedWidgets and getFilteredWidgets, rawWidgetList with setHotelWidgets, setWidgetList
     * and getPinnedWidgets, footerList with setOriginalWidgets and getWidgets, and
     * secondaryWidgetList with setFilteredWidgets and getHotelWidgets.
     */
    private var headerList: ArrayList<OyoWidgetConfig> = ArrayList()
    private var rawWidgetList: ArrayList<OyoWidgetConfig> = ArrayList()
    private var footerList : ArrayList<OyoWidgetConfig> = ArrayList()
    private var secondaryWidgetList : ArrayList<OyoWidgetConfig> = ArrayList()

     /**
      * Stores the given list reference itself, so later changes by either side are shared and
      * clearWidgets empties the caller's list too.
      */
     override fun setHotelWidgets(rawWidgetList: ArrayList<OyoWidgetConfig>) {
        this.rawWidgetList = rawWidgetList
    }

    /**
     * batchInfo changes only on Success, and a Success without resultData sets it to null. Any
     * other result leaves the previous batch info in place.
     */
    override fun setSearchResultResponse(f: Resource<SearchResultResponse>?) {
        firstCallResponse = f
        if(f is Resource.Success)
        {
            val response = f.data
            val resultData = response?.resultData
            batchInfo = resultData?.firstBatchInfo
        }
    }

    override fun getHotelWidgets(): ArrayList<OyoWidgetConfig> {
        return this.secondaryWidgetList
    }

    override fun getPinnedWidgets(): ArrayList<OyoWidgetConfig> {
        return this.rawWidgetList
    }

    /**
     * Lists are cleared in place through the getters, so every list handed in by a setter is
     * emptied for its owner as well. batchInfo is not reset.
     */
    override fun clearWidgets() {
        getFilteredWidgets().clear()
        getWidgets().clear()
        getPinnedWidgets().clear()
        getHotelWidgets().clear()
        firstCallResponse = null
        secondCallResponse = null
        validFlag = null
    }

    /**
     * Returns the first stored instance whose id, typeInt and primaryKey all match, or the
     * argument itself when none matches.
     */
    override fun findWidget(widgetConfig: OyoWidgetConfig): OyoWidgetConfig {
        rawWidgetList.forEach {
            if(it.id == widgetConfig.id && it.typeInt == widgetConfig.typeInt && it.primaryKey == widgetConfig.primaryKey)
            {
                return it
            }
        }
        return widgetConfig
    }



    override fun getBatchInfo(): BatchInfo? {
        return batchInfo
    }

    /**
     * Unlike setHotelWidgets, this appends to the current rawWidgetList, so passing the same list
     * twice stores each entry twice.
     */
    override fun setWidgetList(rawWidgetList: ArrayList<OyoWidgetConfig>) {
       this.rawWidgetList.addAll(rawWidgetList)
    }

    /**
     * Only replaces existing entries; a config with no match is never added. The scan runs over a
     * toList snapshot while set writes into the live list. For stored keys A, B, A and a config
     * matching A, slots 0 and 2 become the config and the result reports index 2. A null config
     * yields the default update with index -1.
     */
    override suspend fun addWidget(config: OyoWidgetConfig?): WidgetUpdate {
        var widgetUpdate: WidgetUpdate? = null
        synchronized(lock) {
            widgetUpdate = rawWidgetList.run {
                config?.let { w ->
                    var index = -1
                    var updatedConfig: OyoWidgetConfig? = null
                    var isUpdated = false
                    // Every matching entry is replaced; the last match is reported
                    toList().forEachIndexed { i: Int, widget: OyoWidgetConfig ->
                        if (widget.id == w.id && widget.typeInt == w.typeInt && widget.primaryKey == w.primaryKey) {
                            set(i, w)
                            updatedConfig = w
                            index = i
                            isUpdated = true
                        }
                    }
                    WidgetUpdate(isUpdated, false, index, updatedConfig)
                }
            }
            // This return leaves the whole function, and the lock is released on the way out.
            return widgetUpdate ?: WidgetUpdate(false, false, -1, null)
        }
    }

    /**
     * Finds the last entry matching id, typeInt and primaryKey. If that index passes
     * AppUtils2.isValidIndex, the stored instance is removed by object and its index is reported.
     * Otherwise, and for a null config, the result carries index 0 and no config.
     */
    override suspend fun removeWidget(config: OyoWidgetConfig?): WidgetUpdate {
        var widgetUpdate: WidgetUpdate? = null
        synchronized(lock) {
            widgetUpdate = rawWidgetList.run {
                config?.let { w ->
                    var index = -1
                    var config: OyoWidgetConfig? = null
                    toList().forEachIndexed { i: Int, widget: OyoWidgetConfig ->
                        if (widget.id == w.id && widget.typeInt == w.typeInt && widget.primaryKey == w.primaryKey) {
                            index = i
                            config = widget
                        }
                    }
                    return@run if (AppUtils2.isValidIndex(rawWidgetList, index)) {
                        rawWidgetList.remove(config)
                        WidgetUpdate(false, true, index, config)
                    } else WidgetUpdate(false, false, 0, null)
                }
            }
            return widgetUpdate ?: WidgetUpdate(false, false, 0, null)
        }
    }

    /**
     * With z false, no request is made and the cached first response is returned, which may be
     * null. With z true, the interactor gets the primary URL and this coroutine's continuation, so
     * it either returns at once or resumes the coroutine later. Any exception is reported through
     * Logger2 and becomes null.
     */
    override suspend fun fetchSearchResults(
        o : RequestUrlPair,
        store: FilterStore,
        z: Boolean
    ): Resource<SearchResultResponse>? {
        return if (!z)
            firstCallResponse
        else try {
            suspendCoroutineUninterceptedOrReturn { SearchResultsInteractor.INSTANCE.fetchSearchResults(o.primaryRequestUrl, store, it) }
        }catch (e:Exception){
            Logger2.reportThrowable(e)
            null
        }
    }

    override fun setFilteredWidgets(rawWidgetList: ArrayList<OyoWidgetConfig>) {
        this.secondaryWidgetList = rawWidgetList
    }

    override fun getWidgets(): ArrayList<OyoWidgetConfig> {
        return this.footerList
    }

    override fun setOriginalWidgets(rawFooterList: ArrayList<OyoWidgetConfig>) {
        this.footerList = rawFooterList
    }

    override fun getFilteredWidgets(): ArrayList<OyoWidgetConfig> {
        return this.headerList
    }

    override fun setPinnedWidgets(rawHeaderList: ArrayList<OyoWidgetConfig>) {
       this.headerList = rawHeaderList
    }

    /**
     * Mirrors fetchSearchResults for the second call: the cached second response when z is false,
     * otherwise a request on the secondary URL. Here the flag is the first parameter.
     */
    override suspend fun refreshSearchResults( z: Boolean,o : RequestUrlPair, store : FilterStore): Resource<SearchResultResponse>? {
        return if (!z) {
            return secondCallResponse
        }else try {
            suspendCoroutineUninterceptedOrReturn { SearchResultsInteractor.INSTANCE.fetchSearchResults(o.secondaryRequestUrl, store, it) }
        }catch (e:Exception){
            Logger2.reportThrowable(e)
            null
        }
    }

    override fun setSearchResponse(g: Resource<SearchResultResponse>?) {
        secondCallResponse = g
    }

    /**
     * If both responses succeeded, ProductSearchMerger combines them, and a null merge becomes the
     * default error. Otherwise the first Success is returned alone, then the second, and a default
     * error if neither succeeded. Only a merged Success sets validFlag true; for example, a first
     * Success with a second Error returns the first response with validFlag false.
     */
    override suspend fun fetchNextPage(): Resource<SearchResultResponse>
    {
        val jp: Resource<SearchResultResponse>
        val pageOne = firstCallResponse
        val pageTwo = secondCallResponse
        // Merge when both calls succeeded, otherwise fall back to whichever one succeeded
        jp = if(pageOne is Resource.Success  && (pageTwo is Resource.Success))
        {
            (ProductSearchMerger.mergeResults(pageOne, pageTwo) ?: Resource.Error(ErrorMessages.getDefaultErrorMessage())).also {
                validFlag = if(it is Resource.Success) it.isMerged else false
            }
        }else if(pageOne is Resource.Success && pageTwo is Resource.Error || pageOne is Resource.Success)
        {
            validFlag = false
            firstCallResponse!!
        }else if(pageOne is Resource.Error && pageTwo is Resource.Success  || pageTwo is Resource.Success)
        {
            validFlag = false
            secondCallResponse!!
        }else Resource.Error(ErrorMessages.getDefaultErrorMessage());

        return jp
    }

    /**
     * A null validFlag, as before any fetchNextPage or after clearWidgets, reads as false.
     */
    override fun isLoading(): Boolean {
        return validFlag.booleanOrFalse()
    }

    /**
     * The dialog content comes from the inline JSON text below, parsed by ConfigCopier into
     * SearchResultsRelationshipDialogConfig, not from either search response.
     */
    override suspend fun fetchRelationshipDialogConfig(): SearchResultsRelationshipDialogConfig?
    {
        val o = ConfigCopier.fromJson("{\n" +
                "  \"id\": 0,\n" +
                "  \"type\": \"listing_relationship_dialog\",\n" +
                "  \"data\": {\n" +
                "    \"background_image\": null,\n" +
                "    \"descriptions\": [\n" +
                "      {\n" +
                "        \"icon_code\": 1221,\n" +
                "        \"icon_color\": \"#B3000000\",\n" +
                "        \"text\": \"Secure & Private\"\n" +
                "      },\n" +
                "      {\n" +
                "        \"icon_code\": 1222,\n" +
                "        \"icon_color\": \"#B3000000\",\n" +
                "        \"text\": \"24x7 Support\"\n" +
                "      },\n" +
                "      {\n" +
                "        \"icon_code\": 1223,\n" +
                "        \"icon_color\": \"#B3000000\",\n" +
                "        \"text\": \"Trained Staff\"\n" +
                "      },\n" +
                "      {\n" +
                "        \"icon_code\": 1034,\n" +
                "        \"icon_color\": \"#B3000000\",\n" +
                "        \"text\": \"Local IDs accepted at most Restoras\"\n" +
                "      }\n" +
                "    ],\n" +
                "    \"mode_selection_cta\": {\n" +
                "      \"action_url\": \"https://www.restora.example/update_relationship_mode\",\n" +
                "      \"background_colour\": \"#FFFFFF\",\n" +
                "      \"is_switch_visible\": true,\n" +
                "      \"primary_text\": \"Relationship Mode\",\n" +
                "      \"secondary_text\": \"(for Unmarried Couples)\",\n" +
                "      \"selection_data\": {\n" +
                "        \"id\": \"android-app-couple-collection\",\n" +
                "        \"filter_key\": \"tag_names\"\n" +
                "      }\n" +
                "    },\n" +
                "    \"submit_cta\": {\n" +
                "      \"action_url\": \"https://www.restora.example/submit_relationship_mode\",\n" +
                "      \"background_colour\": \"#1AB64F\",\n" +
                "      \"is_rounded_corner_visible\": true,\n" +
                "      \"text\": \"Continue to book\",\n" +
                "      \"text_color\": \"#FFFFFF\"\n" +
                "    },\n" +
                "    \"title\": {\n" +
                "      \"icon_code\": 1204,\n" +
                "      \"icon_color\": null,\n" +
                "      \"primary_text\": \"Why should I use Relationship Mode?\",\n" +
                "      \"secondary_text\": \"Switch on the Relationship Mode to find couple-friendly Restoras\"\n" +
                "    },\n" +
                "    \"top_left_cta\": {\n" +
                "      \"icon_code\": 1013,\n" +
                "      \"icon_color\": \"#B3000000\",\n" +
                "      \"action_url\": \"https://www.restora.example/dismiss_dialog\",\n" +
                "      \"text\": null,\n" +
                "      \"referral_msg\": null\n" +
                "    },\n" +
                "    \"top_right_cta\": null\n" +
                "  },\n" +
                "  \"data_source\": \"inline\"\n" +
                "}", SearchResultsRelationshipDialogConfig::class.java)
        return o
    }

    /**
     * This and the three fetch methods after it pass their arguments straight to SearchDetailsApi
     * and return its Resource unchanged; none of them reads or writes this repository's state.
     */
    override suspend fun fetchServiceRatingDetails(s: String): Resource<ServiceRatingDetails> {
       return SearchDetailsApi.fetchServiceRatingDetails(s)
    }

    override suspend fun fetchRoomCategoryInfo(s: String): Resource<RoomCategoryInfo> {
        return SearchDetailsApi.fetchRoomCategoryInfo(s)
    }

    override suspend fun fetchShortlist(shortlistUrl: String, shortlistType: String): Resource<Shortlist> {
        return SearchDetailsApi.fetchShortlist(shortlistUrl,shortlistType)
    }

    override suspend fun fetchOfferDetails(referenceID: String?, url: String): Resource<JsonObject> {
        return SearchDetailsApi.fetchOfferDetails(referenceID,url)
    }
}
