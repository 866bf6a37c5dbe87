/*
 * Wraps the search widget data found under the JSON key "data", with Parcel code generated by
 * Parcelize.
 */
package com.lormevan.consumer.search_v2.network.model

import android.os.Parcelable
import com.lormevan.consumer.core.api.model.BaseModel
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class SearchResultResponse(
    @SerializedName("data")
    val resultData: SearchResultWidgets?
) : BaseModel(), Parcelable
