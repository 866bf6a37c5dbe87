/*
 * Holds a title and a subtitle that Gson parses from the title and subtitle JSON keys, and makes
 * the pair parcelable.
 */
package com.lormevan.consumer.search_v2.network.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.core.api.model.BaseModel

data class TitleSubtitleData(
    @SerializedName("title") val title: String?,
    @SerializedName("subtitle") val subtitle: String?
) : BaseModel(), Parcelable {

    /**
     * Both strings are written as they are, nulls included. createFromParcel reads them back in
     * this same order, title then subtitle, so changing the order on only one side would swap the
     * fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(subtitle)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TitleSubtitleData> {
        override fun createFromParcel(parcel: Parcel): TitleSubtitleData {
            return TitleSubtitleData(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TitleSubtitleData?> {
            return arrayOfNulls(size)
        }
    }
}
