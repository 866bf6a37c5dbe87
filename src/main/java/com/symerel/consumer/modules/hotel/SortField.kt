/*
 * Data class pairing a field name with a sort type; both are optional.
 */
package com.symerel.consumer.modules.hotel

data class SortField(
        var field: String? = null,
        var sortType: String? = null
)
