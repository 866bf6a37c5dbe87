/*
 * Parcelable Gson model holding an optional meal subtitle, read from the JSON key subtitle and
 * null when absent.
 */
package com.lormevan.consumer.bookingconfirmation.model.api

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.core.api.model.BaseModel
import kotlinx.parcelize.Parcelize

@Parcelize
data class BcpMealInfo(@SerializedName("subtitle") val subTitle: String? = null) : BaseModel(), Parcelable
