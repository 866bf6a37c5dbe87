/*
 * Wraps the optional SearchLocalityRecommendationsResponseData found under the JSON key
 * "responseObject" and passes it through a Parcel behind a presence flag.
 */
package com.lormevan.consumer.api.model

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.core.api.model.BaseModel
import com.google.gson.annotations.SerializedName

data class SearchLocalityRecommendationsResponse(
        @SerializedName("responseObject")
        val data:SearchLocalityRecommendationsResponseData?)
    :BaseModel(),Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        // A null data writes only 0. Otherwise, 1 is followed by the nested object's own fields,
        // which its CREATOR reads right after the flag.
        if (data == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            data.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SearchLocalityRecommendationsResponse> {
            override fun createFromParcel(parcel: Parcel): SearchLocalityRecommendationsResponse {
                return SearchLocalityRecommendationsResponse(if (parcel.readInt() == 0) null else SearchLocalityRecommendationsResponseData.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<SearchLocalityRecommendationsResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
