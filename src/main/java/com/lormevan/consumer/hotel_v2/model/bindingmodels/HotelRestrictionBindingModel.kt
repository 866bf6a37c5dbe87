/*
 * Restriction display values in which every field may be null, including the dropdown flag.
 */
package com.lormevan.consumer.hotel_v2.model.bindingmodels

data class HotelRestrictionBindingModel(val title:String?,
                                        val restrictionCtaTitle: String?,
                                        val dropdown: Boolean?)
