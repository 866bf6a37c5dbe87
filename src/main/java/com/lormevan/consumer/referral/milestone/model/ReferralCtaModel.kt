/*
 * Describes a call-to-action with its label, colors, deep link and message, each read from its
 * annotated JSON key.
 */
package com.lormevan.consumer.referral.milestone.model

import android.os.Parcelable

import com.lormevan.consumer.core.api.model.BaseModel

import kotlinx.android.parcel.Parcelize

import unnamed.JsonFieldName

/**
 * Only labelColor has a default, so the other five arguments must always be given, even as null.
 */
@Parcelize
data class ReferralCtaModel(
    @JsonFieldName("label")
    val label: String?,
    @JsonFieldName("label_color")
    val labelColor: String? = "#ff0000",
    @JsonFieldName("text_color")
    val textColor: String?,
    @JsonFieldName("bg_color")
    val backgroundColor: String?,
    @JsonFieldName("deeplink")
    val deepLink: String?,
    @JsonFieldName("cta_message")
    val ctaMessage: String?
) : BaseModel(), Parcelable
