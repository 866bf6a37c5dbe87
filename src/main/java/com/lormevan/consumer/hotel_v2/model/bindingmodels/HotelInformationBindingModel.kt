/*
 * Bundles display values for a hotel information block: text, icon strings and Int colors for the
 * tagline, name, map distance, wizard, rating, review, tags and urgency.
 */
package com.lormevan.consumer.hotel_v2.model.bindingmodels

/**
 * Only address is a var, so it alone can change after construction.
 */
data class HotelInformationBindingModel(
    val tagLineIcon: String?,
    val tagLineIconColor: Int,
    val tagLineText: String?,
    val name: String?,
    var address: String?,
    val mapIcon: String?,
    val mapIconColor: Int,
    val distance: String?,
    val wizardIcon: String?,
    val wizardIconColor: Int,
    val wizardText: String?,
    val ratingText: String?,
    val ratingIcon: String?,
    val ratingIconColor: Int,
    val ratingBgColor: Int,
    val ratingCount: String?,
    val reviewText: String?,
    val reviewIcon: Int?,
    val reviewImageUrl: String?,
    val reviewIconColor: Int?,
    val reviewBgColor: Int?,
    val tags: List<String>?,
    val urgencyIcon: String?,
    val urgencyIconColor: Int,
    val urgencyBgColor: Int,
    val urgencyText: String?,
)
