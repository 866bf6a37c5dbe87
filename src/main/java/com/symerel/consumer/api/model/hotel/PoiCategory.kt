/*
 * Models a top-level category whose raw type string and numeric flag are read through two helper
 * checks.
 */
package com.symerel.consumer.api.model.hotel

/**
 *
 * Description: 第一级 类别
 *
 */

data class PoiCategory(
        val categoryType: String? = null,
        val multiSelect: Int? = null,
        val name: String? = null,
        val poiOptionList: List<PoiOption>? = null,
        val subCategoryList: List<SubCategory>? = null) {


    /**
     * True only for the exact, case-sensitive type "CATEGORY"; a null type gives false.
     */
    fun isCategory(): Boolean {
        return "CATEGORY" == categoryType
    }

    /**
     * Only the value 1 means multi-select; null, 0 or any other number gives false.
     */
    fun isMultiSelect(): Boolean {
        return multiSelect != null && multiSelect == 1
    }
}
