/*
 * Holds one selectable tag, with child tags in list; isChecked sits outside the constructor, so
 * equals, hashCode, copy and toString ignore it.
 */
package com.symerel.consumer.model.comment

data class TagItemModel(
        val templateTagId: Int,
        var templateSubTagId: Int,
        // 标签名，标签下级名字
        val name: String?,
        val rating: Int = 0,
        val type: Int = 0,
        val level: TagLevel = TagLevel.LEVEL1,
        var list: List<TagItemModel>? = null
) {
    var isChecked = false
}
