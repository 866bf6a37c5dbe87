/*
 * Top-level response model for the rewards and offers page, holding API metadata, a segment id,
 * the page title, the navigation CTA and the list of widget configs to render. Unlike the nested
 * models it does not implement Parcelable, so it cannot be written to a Parcel directly.
 */
package com.lormevan.consumer.rewards.offers.model

import com.lormevan.consumer.core.api.model.BaseModel
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig
import com.google.gson.annotations.SerializedName

data class RewardsOffersResponse (
        @field:SerializedName("api_meta")
        val apiMeta: String? = null,

        @field:SerializedName("segment_id")
        val segmentId: String? = null,

        @field:SerializedName("page_title")
        val pageTitle: String? = null,

        @field:SerializedName("nav_cta")
        val navCta: RewardOffersCta? = null,

        @field:SerializedName("widgets")
        val widgetList: List<OyoWidgetConfig>? = null
) : BaseModel()
