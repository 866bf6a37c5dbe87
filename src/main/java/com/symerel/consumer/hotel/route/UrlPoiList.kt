/*
 * Holds the route URI constant that AbHotPoiSortTrackRequest is built on.
 */
package com.symerel.consumer.hotel.route

class UrlPoiList  {

    companion object {
        const val HOT_POI_SORT_TRACK_URL = "cnoyoconsumer://poi/hotPoiTrack"
    }
}
