package com.symerel.consumer.api.model.hotel

import java.io.Serializable

/**
 * An area the hotel list can be narrowed to: the key sent with the search, the name shown, and
 * whether the user has picked it.
 */
class ClusterFilter : Serializable {
    var filterKey: String? = null
    var filterValue: String? = null
    var isSelect: Boolean = false
}
