/*
 * Nullable title, subtitle and image values with optional sizes and colour strings; generated
 * equality compares all eight fields.
 */
package com.lormevan.consumer.hotel_v2.model.bindingmodels

data class TitleSubtitleImageInlineBindingModel(
        val title : String?,
        val titleSize : Int?,
        val titleColor: String?,
        val subtitle : String?,
        val subtitleSize : Int?,
        val subtitleColor : String?,
        val imageUrl : String?,
        val imageSize : Int?
)
