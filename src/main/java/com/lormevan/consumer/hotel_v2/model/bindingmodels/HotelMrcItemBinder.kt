/*
 * Immutable holder for one selectable item's display values; prices and capacity stay strings,
 * with no parsing here.
 */
package com.lormevan.consumer.hotel_v2.model.bindingmodels

/**
 * Generated equals includes isSelected, so a copy differing only in selection compares unequal.
 */
data class HotelMrcItemBinder(val name: String,
                              val image: String,
                              val categoryId: Int,
                              val oneLiner: String,
                              val slasherPrice: String,
                              val payableAmount: String,
                              val isSelected: Boolean,
                              val maxCapacity: String)
