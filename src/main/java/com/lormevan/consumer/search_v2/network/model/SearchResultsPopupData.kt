/*
 * Holds a popup's title, content and two optional action buttons, parsed from JSON by field name.
 * writeToParcel writes the fields in a fixed order: title, positive button, negative button,
 * content. Each button is preceded by a 0/1 marker. createFromParcel must read in exactly that
 * order, because the parcel carries no field names.
 */
package com.lormevan.consumer.search_v2.network.model

import android.os.Parcel
import android.os.Parcelable

import com.lormevan.consumer.core.api.model.BaseModel

import com.google.gson.annotations.SerializedName

data class SearchResultsPopupData(
    @SerializedName("title") val title: String?,
    @SerializedName("positive_cta") val positiveCta: SearchCta?,
    @SerializedName("negative_cta") val negativeCta: SearchCta?,
    @SerializedName("content") val content: String?
) : BaseModel(), Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Strings are written directly because writeString and readString handle null themselves; only
     * the buttons need explicit markers.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        if (positiveCta == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            positiveCta.writeToParcel(out, flags)
        }
        if (negativeCta == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            negativeCta.writeToParcel(out, flags)
        }
        out.writeString(content)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchResultsPopupData> =
            object : Parcelable.Creator<SearchResultsPopupData> {
                // Kotlin evaluates constructor arguments left to right, which keeps the reads in
                // write order: the first marker belongs to positiveCta and the second to
                // negativeCta.
                override fun createFromParcel(parcel: Parcel): SearchResultsPopupData =
                    SearchResultsPopupData(
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else SearchCta.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() == 0) null else SearchCta.CREATOR.createFromParcel(parcel),
                        parcel.readString()
                    )

                override fun newArray(size: Int): Array<SearchResultsPopupData?> = arrayOfNulls(size)
            }
    }
}
