/*
 * Holds a deal search's target and type, plus optional city or locality requests, init data and
 * log params. shouldShowListing returns false only when target is "landing"; a null, blank,
 * "listing" or any other target gives true.
 */
package com.lormevan.consumer.search_v2.sp1.data.model

import com.lormevan.consumer.search.results.core.logger.LogParamsForSearchRequest
import com.lormevan.consumer.search.results.request.DealCitySearchRequest
import com.lormevan.consumer.search.results.request.DealLocalitySearchRequest
import com.lormevan.consumer.search_v2.domain.models.SearchResultInitData
import unnamed.StringUtils4

data class DealSearch(
    val target: String?,
    @param:Type val type: Int?,
    val dealCitySearchRequest: DealCitySearchRequest? = null,
    val dealLocalitySearchRequest: DealLocalitySearchRequest? = null,
    val searchResultInitData: SearchResultInitData? = null,
    val logParamsForSearchRequest: LogParamsForSearchRequest? = null
) {

    /**
     * SOURCE retention means the constants CITY 0 and NEARBY 1 only guide source checks and are
     * not kept at runtime.
     */
    @Retention(AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.TYPE)
    annotation class Type {
        companion object {
            const val CITY = 0
            const val NEARBY = 1
        }
    }

    /**
     * For example, "landing" gives false, while "" or "map" gives true.
     */
    fun shouldShowListing(): Boolean {
        return when {
            !StringUtils4.isNullOrBlank(target) -> {
                return when (target) {
                    "landing" -> false
                    "listing" -> true
                    else -> true
                }
            }
            else -> {
                true
            }
        }
    }
}
