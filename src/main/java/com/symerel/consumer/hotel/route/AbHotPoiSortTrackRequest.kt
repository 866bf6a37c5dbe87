/*
 * Route request typed to String, bound to the hot POI sort-track URI.
 */
package com.symerel.consumer.hotel.route

import cn.symerel.android.core.route.RouteRequest

class AbHotPoiSortTrackRequest : RouteRequest<String>(UrlPoiList.HOT_POI_SORT_TRACK_URL)
