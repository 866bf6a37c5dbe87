/*
 * Mutable holder of a formatted address, an integer city code and a nested address component, all
 * nullable.
 */
package com.lormevan.consumer.cn.model

data class ResultInfoModel(
    var formatted_address: String?,
    var cityCode: Int?,
    var addressComponent: AddressComponentModel?
)
