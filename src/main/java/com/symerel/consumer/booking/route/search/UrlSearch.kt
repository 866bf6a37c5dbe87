/*
 * Holds search-module route URLs; the POI list path extends the search root.
 */
package com.symerel.consumer.booking.route.search

object UrlSearch {
    private val MODULE = "cnoyoconsumer://search"
    val URL_SEARCH_PAGE = MODULE
    val URL_POI_LIST_PAGE = "$MODULE/poilist"

}
