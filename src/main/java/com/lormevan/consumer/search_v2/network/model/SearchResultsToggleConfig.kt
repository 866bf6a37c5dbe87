/*
 * Gson-mapped model for a search-results widget that carries the map and list toggle labels,
 * colours and icon ids, with hand-written Parcelable support. The outer config writes a 0/1
 * presence int and then delegates to the nested data's writeToParcel. Its CREATOR reads that int
 * and hands the same parcel to the nested CREATOR. Every read must follow the exact order of the
 * writes, because the parcel is consumed by position.
 */
package com.lormevan.consumer.search_v2.network.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SearchResultsToggleConfig(
        @SerializedName("data")
        val data: SearchResultsToggleData?
) : SearchResultWidgetConfig() {

    /**
     * Both the type key and the numeric id are constants, so they are the same for every instance
     * whatever data holds.
     */
    override fun getType(): String = "toggle_widget"

    override fun getTypeInt(): Int = 256

    data class SearchResultsToggleData(
            @SerializedName("map_text")
            val mapText: String?,

            @SerializedName("listing_text")
            val listText: String?,

            @SerializedName("bgcolor")
            val bgColor: String?,

            @SerializedName("text_color")
            val textColor: String?,

            @SerializedName("map_icon")
            val mapIcon: Int?,

            @SerializedName("list_icon")
            val listIcon: Int?,

            @SerializedName("icon_color")
            val iconColor: String?
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * The write order here is the parcel layout that createFromParcel reads back, so adding or
         * moving a field must be done on both sides or every later field shifts. For example, a
         * null mapIcon writes a single 0, while a mapIcon of 5 writes 1 and then 5.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(mapText)
            parcel.writeString(listText)
            parcel.writeString(bgColor)
            parcel.writeString(textColor)
            // Nullable ints are preceded by a presence flag (0 = null, 1 = value follows)
            if (mapIcon == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeInt(mapIcon)
            }
            if (listIcon == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeInt(listIcon)
            }
            parcel.writeString(iconColor)
        }

        companion object CREATOR : Parcelable.Creator<SearchResultsToggleData> {
            override fun createFromParcel(parcel: Parcel): SearchResultsToggleData {
                // Arguments are evaluated left to right, matching the write order. For each icon
                // the flag int is read first, and the value int is consumed only when the flag is
                // non-zero.
                return SearchResultsToggleData(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<SearchResultsToggleData?> {
                return arrayOfNulls(size)
            }
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // When data is null only the 0 flag is written, and nothing of the nested object follows.
        // Otherwise the caller's flags are passed through unchanged.
        if(data == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            data.writeToParcel(parcel, flags)
        }
    }
    companion object CREATOR : Parcelable.Creator<SearchResultsToggleConfig> {
        /**
         * The leading int decides whether a nested object follows. When it is non-zero, the nested
         * CREATOR consumes the next fields from the current parcel position.
         */
        override fun createFromParcel(parcel: Parcel): SearchResultsToggleConfig {
            return SearchResultsToggleConfig(
                    if (parcel.readInt() == 0) null else SearchResultsToggleData.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<SearchResultsToggleConfig?> {
            return arrayOfNulls(size)
        }
    }
}
