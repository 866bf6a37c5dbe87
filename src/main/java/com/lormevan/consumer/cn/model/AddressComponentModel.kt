package com.lormevan.consumer.cn.model

/**
 * Plain holder with no Parcelable support; every part may be null.
 */
data class AddressComponentModel(
    var country: String?,
    var country_code: Int?,
    var province: String?,
    var city: String?,
    var district: String?,
    var street: String?,
    var street_number: String?
)
