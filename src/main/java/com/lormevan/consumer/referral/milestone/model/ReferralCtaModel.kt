/*
 * Describes a call-to-action with its label, colors, deep link and message, each read from its
 * annotated JSON key.
 */
package com.lormevan.consumer.referral.milestone.model

import android.os.Parcelable

import com.lormevan.consumer.core.api.model.BaseModel

import kotlinx.android.parcel.Parcelize

import com.google.gson.annotations.SerializedName

/**
 * Only labelColor has a default, so the other five arguments must always be given, even as null.
 */
@Parcelize
data class ReferralCtaModel(
    @SerializedName("label")
    val label: String?,
    @SerializedName("label_color")
    val labelColor: String? = "#ff0000",
    @SerializedName("text_color")
    val textColor: String?,
    @SerializedName("bg_color")
    val backgroundColor: String?,
    @SerializedName("deeplink")
    val deepLink: String?,
    @SerializedName("cta_message")
    val ctaMessage: String?
) : BaseModel(), Parcelable
