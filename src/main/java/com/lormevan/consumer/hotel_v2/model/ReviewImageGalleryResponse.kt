package com.lormevan.consumer.hotel_v2.model

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig

/** A page of a hotel's review images, as the gallery query returns it. */
data class ReviewImageGalleryResponse(
    @SerializedName("data") val data: ReviewImageGalleryData? = null
)

/** The gallery screen's title, its counts (total_no_of_items) and the image widgets of the page. */
data class ReviewImageGalleryData(
    @SerializedName("toolbar_title") val toolbarTitle: String? = null,
    @SerializedName("metadata") val metaData: JsonObject? = null,
    @SerializedName("content_widgets") val contentWidgets: List<OyoWidgetConfig>? = null
)
