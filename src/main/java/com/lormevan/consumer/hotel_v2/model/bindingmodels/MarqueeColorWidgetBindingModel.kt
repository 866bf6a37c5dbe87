/*
 * Nullable title, colour string and marquee flag; the colour is kept unparsed.
 */
package com.lormevan.consumer.hotel_v2.model.bindingmodels

data class MarqueeColorWidgetBindingModel(
        val title: String?,
        val titleColor :String?,
        val marquee : Boolean?
)
