/*
 * Describes one image with its aspect ratio, link target and action text, each read from its
 * annotated JSON key.
 */
package com.lormevan.consumer.referral.milestone.model

import android.os.Parcelable

import com.lormevan.consumer.core.api.model.BaseModel

import kotlinx.android.parcel.Parcelize

import unnamed.JsonFieldName

/**
 * Every argument has a default, so FullImageDataModel() with no arguments is valid.
 */
@Parcelize
data class FullImageDataModel(
    @JsonFieldName("url")
    val url: String? = null,
    @JsonFieldName("aspect_ratio")
    val aspectRatio: Float = 0.56f,
    @JsonFieldName("deeplink")
    val deepLink: String? = null,
    @JsonFieldName("cta_message")
    val ctaMessage: String? = null
) : BaseModel(), Parcelable
