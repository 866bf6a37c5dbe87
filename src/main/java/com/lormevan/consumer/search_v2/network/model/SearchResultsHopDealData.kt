/*
 * Holds the title, rightTitle and optional SearchCta of a hop-deal widget, which Gson fills and
 * which travels as an Android Parcel. writeToParcel stores title, then a presence flag plus the
 * cta's fields when a cta exists, then rightTitle, and CREATOR reads the same three values in the
 * same order.
 */
package com.lormevan.consumer.search_v2.network.model

import android.os.Parcel
import android.os.Parcelable

import com.lormevan.consumer.core.api.model.BaseModel

import com.google.gson.annotations.SerializedName

data class SearchResultsHopDealData(
    @SerializedName("title") val title: String?,
    @SerializedName("cta") val cta: SearchCta?,
    @SerializedName("right_title") val rightTitle: String?
) : BaseModel(), Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SearchResultsHopDealData> {
            override fun createFromParcel(parcel: Parcel): SearchResultsHopDealData {
                return SearchResultsHopDealData(
                    title = parcel.readString(),
                    cta = if (parcel.readInt() == 0) null else SearchCta.CREATOR.createFromParcel(
                        parcel
                    ),
                    rightTitle = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<SearchResultsHopDealData?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0

    /**
     * For example, a null cta with both titles set writes title, 0, rightTitle. The reader sees 0
     * and skips SearchCta's CREATOR, so the next string it reads is rightTitle.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(title)
            if (cta == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                cta.writeToParcel(parcel, flags)
            }
            writeString(rightTitle)
        }
    }
}
