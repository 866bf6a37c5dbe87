/*
 * A filter category with its options, plus local selection flags that are not constructor
 * properties.
 */
package com.symerel.consumer.api.model.hotel

data class SubCategory(
        val categoryType: String? = null,
        val multiSelect: Int? = null,
        val name: String? = null,
        val poiOptionList: List<PoiOption>? = null) {

    var isChecked = false //是否被选中 临时数据，记录本地展示
    var isTempChecked = false //是否被选中 临时数据，记录本地展示,打开侧边栏时 点击选中不确定选中 确定后回显
    /**
     * Only an explicit 1 counts; null or 0 means single select.
     */
    fun isMultiSelect(): Boolean {
        return multiSelect != null && multiSelect == 1
    }
}
