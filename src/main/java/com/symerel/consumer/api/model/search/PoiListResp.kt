package com.symerel.consumer.api.model.search

/**
 * The POIs of a city: the hot ones shown as tags, and the full list.
 */
class PoiListResp(
    val hotPoiList: List<PoiItemBean>?,
    val poiList: List<PoiItemBean>?
) {

    /** A POI and where it is. */
    class PoiItemBean(
        val id: Long?,
        val name: String?,
        val latitude: String?,
        val longitude: String?
    )
}
