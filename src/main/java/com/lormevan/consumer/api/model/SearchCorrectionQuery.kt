/*
 * Carries two optional PartialResultsQuery values taken from the JSON keys "applied_keyword_query"
 * and "tryable_keyword_query" and flattens them into a Parcel. An int flag comes before each
 * value, 0 for null and 1 for present, and only a present value is followed by its own fields.
 */
package com.lormevan.consumer.api.model

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.core.api.model.BaseModel
import com.google.gson.annotations.SerializedName

data class SearchCorrectionQuery(@SerializedName("applied_keyword_query") val partialResultsQuery :com.lormevan.consumer.api.model.PartialResultsQuery?,
                                 @SerializedName("tryable_keyword_query") val zeroResultQuery: com.lormevan.consumer.api.model.PartialResultsQuery?) :BaseModel(),
    Parcelable {

    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (partialResultsQuery == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            partialResultsQuery.writeToParcel(out, flags)
        }
        if (zeroResultQuery == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            zeroResultQuery.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SearchCorrectionQuery> {
            override fun createFromParcel(parcel: Parcel): SearchCorrectionQuery {
                // Kotlin evaluates constructor arguments left to right, so the first flag and body
                // go to partialResultsQuery before the second pair is read for zeroResultQuery,
                // matching the order writeToParcel used.
                return SearchCorrectionQuery(
                    if (parcel.readInt() == 0) null else PartialResultsQuery.CREATOR.createFromParcel(
                        parcel
                    ),
                    if (parcel.readInt() == 0) null else PartialResultsQuery.CREATOR.createFromParcel(
                        parcel
                    )
                )
            }

            override fun newArray(size: Int): Array<SearchCorrectionQuery?> {
                return arrayOfNulls(size)
            }
        }
    }
}
