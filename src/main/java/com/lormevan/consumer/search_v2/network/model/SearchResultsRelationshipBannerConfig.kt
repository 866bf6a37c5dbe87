/*
 * Wraps optional relationship banner data as a search result widget identified by its type string
 * and number. The data travels through a parcel behind a 0/1 presence marker, which CREATOR reads
 * before deciding whether to build the data.
 */
package com.lormevan.consumer.search_v2.network.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SearchResultsRelationshipBannerConfig(
    @SerializedName("data")
    val data: SearchResultsRelationshipBannerData?
) : SearchResultWidgetConfig() {

    override fun getType(): String = "relationship_banner"

    override fun getTypeInt(): Int = 237

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A null banner produces only the 0 marker; otherwise the marker is followed by the fields
        // that the data object writes itself.
        if (data == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            data.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchResultsRelationshipBannerConfig> =
            object : Parcelable.Creator<SearchResultsRelationshipBannerConfig> {
                override fun createFromParcel(parcel: Parcel): SearchResultsRelationshipBannerConfig =
                    SearchResultsRelationshipBannerConfig(
                        if (parcel.readInt() == 0) null else SearchResultsRelationshipBannerData.CREATOR.createFromParcel(parcel)
                    )

                override fun newArray(size: Int): Array<SearchResultsRelationshipBannerConfig?> = arrayOfNulls(size)
            }
    }
}
