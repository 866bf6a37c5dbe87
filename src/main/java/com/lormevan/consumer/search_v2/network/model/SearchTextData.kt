/*
 * Gson-mapped text and colour pair that extends BaseModel and is Parcelable. writeToParcel writes
 * text and then textColor, and CREATOR reads the two strings back in that same order. Either value
 * may be null.
 */
package com.lormevan.consumer.search_v2.network.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.core.api.model.BaseModel

data class SearchTextData(
        @SerializedName("text")
        val text: String?,
        @SerializedName("text_color")
        val textColor: String?
) : BaseModel(), Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The field order is the parcel layout, so it must stay aligned with the reads in
     * createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(textColor)
    }

    companion object CREATOR : Parcelable.Creator<SearchTextData> {
        override fun createFromParcel(parcel: Parcel): SearchTextData {
            return SearchTextData(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<SearchTextData?> {
            return arrayOfNulls(size)
        }
    }
}
