/*
 * Describes one tag, with an optional nested list of sub-tags and a mutable checked flag.
 */
package com.lormevan.consumer.comment.model

data class TagItemModel(val templateTagId: Int, var templateSubTagId: Int, val name: String?, val rating: Int = 0, val type: Int = 0, val level: TagLevel = TagLevel.LEVEL1, var list: List<TagItemModel>? = null) {
    var isChecked = false
}
