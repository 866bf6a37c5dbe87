/*
 * Describes one bundle item: an Int id, two price amounts kept as strings, a selection flag and a
 * config string.
 */
package com.lormevan.consumer.hotel_v2.model.bindingmodels

data class HotelMrcBundleItemBinder(
    val name: String,
    val bundleId: Int,
    val slasherPrice: String,
    val payableAmount: String,
    val isSelected: Boolean,
    val config: String,
)
