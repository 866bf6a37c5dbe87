package com.lormevan.consumer.hotel_v2.model.bindingmodels

/**
 * One urgency chip of the hotel information widget: its title and its primary and secondary texts
 * with their colours, as HotelInformationWidgetView takes them from the hotel's urgency data.
 */
data class HotelInformationUrgencyBindingModel(
    val title: String?,
    val primaryColor: String?,
    val primaryText: String?,
    val secondaryColor: String?,
    val secondaryText: String?
)
