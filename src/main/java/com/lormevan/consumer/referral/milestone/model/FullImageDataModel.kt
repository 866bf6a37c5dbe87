/*
 * Describes one image with its aspect ratio, link target and action text, each read from its
 * annotated JSON key.
 */
package com.lormevan.consumer.referral.milestone.model

import android.os.Parcelable

import com.lormevan.consumer.core.api.model.BaseModel

import kotlinx.android.parcel.Parcelize

import com.google.gson.annotations.SerializedName

/**
 * Every argument has a default, so FullImageDataModel() with no arguments is valid.
 */
@Parcelize
data class FullImageDataModel(
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("aspect_ratio")
    val aspectRatio: Float = 0.56f,
    @SerializedName("deeplink")
    val deepLink: String? = null,
    @SerializedName("cta_message")
    val ctaMessage: String? = null
) : BaseModel(), Parcelable
