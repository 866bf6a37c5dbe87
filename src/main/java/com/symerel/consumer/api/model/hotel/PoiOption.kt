/*
 * Describes one selectable option, with coordinates kept as strings; its selection flags sit
 * outside the constructor.
 */
package com.symerel.consumer.api.model.hotel

/**
 * description：景点类型
 */
data class PoiOption(
        val cityId: Int? = null,
        val cityName: String? = null,
        val name: String? = null,
        val optionType: String? = null,
        val optionValue: String? = null,
        val longitude: String? = null,
        val latitude: String? = null
) {
    var isChecked: Boolean = false
    /**
     * A second flag kept apart from isChecked; both start false and are left out of equals and
     * copy.
     */
    var isTempChecked: Boolean = false
}
