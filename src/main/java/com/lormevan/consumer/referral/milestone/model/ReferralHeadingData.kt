/*
 * Holds a heading's title, a subtitle with its icon code, and a deep link, read from annotated
 * JSON keys and parcelable.
 */
package com.lormevan.consumer.referral.milestone.model

import android.os.Parcelable

import com.lormevan.consumer.core.api.model.BaseModel

import kotlinx.android.parcel.Parcelize

import com.google.gson.annotations.SerializedName

/**
 * No property has a default, so every one must be passed, even as null.
 */
@Parcelize
data class ReferralHeadingData(

    @SerializedName("title")
    val title: String?,
    @SerializedName("subtitle_ic_code")
    val iconCodeSubtitle: String?,
    @SerializedName("subtitle")
    val subtitle: String?,
    @SerializedName("deeplink")
    val deeplink: String?
) : BaseModel(), Parcelable
