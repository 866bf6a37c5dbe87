/*
 * Holds a titled description in expanded and collapsed forms with tags, plus a mutable
 * expand-button flag.
 */
package com.lormevan.consumer.hotel_v2.model.bindingmodels

data class HotelDescriptionBindingModel(
    val title: String?,
    val expandedText: String?,
    val collapsedText: String?,
    val tags: List<String>?,
    val description: String? = null,
    var showExpandableButton: Boolean? = false
) {
    /**
     * Compile-time line limits, shared by every instance.
     */
    companion object {
        const val descriptionMinLineLimit = 2
        const val descriptionMaxLineLimit = 100
    }
}
