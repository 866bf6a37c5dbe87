/*
 * Holds one sort selection as mutable fields: the request sort, its sort fields, and the key and
 * order strings, each null until set.
 */
package com.symerel.consumer.view

import com.symerel.consumer.api.model.search.HourRoomListApiRequest
import com.symerel.consumer.modules.hotel.SortField

class SortClickResult {
    var sort: HourRoomListApiRequest.Sort? = null
    var sortField: List<SortField>? = null
    var sortKey: String? = null
    var sortOrder: String? = null
}
