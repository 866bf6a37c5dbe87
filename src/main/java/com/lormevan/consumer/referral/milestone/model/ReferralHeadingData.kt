/*
 * Holds a heading's title, a subtitle with its icon code, and a deep link, read from annotated
 * JSON keys and parcelable.
 */
package com.lormevan.consumer.referral.milestone.model

import android.os.Parcelable

import com.lormevan.consumer.core.api.model.BaseModel

import kotlinx.android.parcel.Parcelize

import unnamed.JsonFieldName

/**
 * No property has a default, so every one must be passed, even as null.
 */
@Parcelize
data class ReferralHeadingData(

    @JsonFieldName("title")
    val title: String?,
    @JsonFieldName("subtitle_ic_code")
    val iconCodeSubtitle: String?,
    @JsonFieldName("subtitle")
    val subtitle: String?,
    @JsonFieldName("deeplink")
    val deeplink: String?
) : BaseModel(), Parcelable
