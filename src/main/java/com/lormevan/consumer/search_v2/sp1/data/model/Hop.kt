/*
 * Groups the city deal request, the search-result init data and the logging params for a hop, all
 * nullable and defaulting to null.
 */
package com.lormevan.consumer.search_v2.sp1.data.model

import com.lormevan.consumer.search.results.core.logger.LogParamsForSearchRequest
import com.lormevan.consumer.search.results.request.DealCitySearchRequest
import com.lormevan.consumer.search_v2.domain.models.SearchResultInitData

data class Hop(
    val dealCitySearchRequest: DealCitySearchRequest? = null,
    val searchResultInitData: SearchResultInitData? = null,
    val logParamsForSearchRequest: LogParamsForSearchRequest? = null
)
