/*
 * Gson-mapped model for a search-results widget that holds an action URL, check-in and check-out
 * date and time strings, call-to-action text and a title, with hand-written Parcelable support.
 * The outer config writes a 0/1 presence int before the nested data's seven strings. Its CREATOR
 * reads the int and, when it is non-zero, lets the nested CREATOR read the strings in the same
 * order.
 */
package com.lormevan.consumer.search_v2.network.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SearchResultsUpdateDateConfig(
        @SerializedName("data")
        val data: SearchResultsUpdateDateData?
) : SearchResultWidgetConfig() {

    /**
     * These are fixed identifiers for this widget kind and do not depend on data.
     */
    override fun getType(): String = "listing_update_date"

    override fun getTypeInt(): Int = 260

    data class SearchResultsUpdateDateData(
            @SerializedName("action_url")
            val actionUrl: String?,
            @SerializedName("checkin_date")
            val checkInDate: String?,
            @SerializedName("checkin_time")
            val checkInTime: String?,
            @SerializedName("checkout_date")
            val checkOutDate: String?,
            @SerializedName("checkout_time")
            val checkOutTime: String?,
            @SerializedName("cta_text")
            val ctaText: String?,
            @SerializedName("title")
            val title: String?
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * All seven fields are nullable strings written in declaration order with no presence
         * flags, because Parcel.writeString records null itself. Since every field has the same
         * type, swapping two writes (for example checkInDate and checkInTime) would not fail and
         * would silently exchange the values on read.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(actionUrl)
            parcel.writeString(checkInDate)
            parcel.writeString(checkInTime)
            parcel.writeString(checkOutDate)
            parcel.writeString(checkOutTime)
            parcel.writeString(ctaText)
            parcel.writeString(title)
        }

        companion object CREATOR : Parcelable.Creator<SearchResultsUpdateDateData> {
            /**
             * Strings are read by position in constructor-argument order, which must stay
             * identical to the write order above.
             */
            override fun createFromParcel(parcel: Parcel): SearchResultsUpdateDateData {
                return SearchResultsUpdateDateData(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<SearchResultsUpdateDateData?> {
                return arrayOfNulls(size)
            }
        }

    }
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null data writes only the 0 flag, so a reader must not expect any strings after it.
        if (data == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            data.writeToParcel(parcel, flags)
        }
    }
    companion object CREATOR : Parcelable.Creator<SearchResultsUpdateDateConfig> {
        /**
         * When the flag is 0 the result has null data, and the nested CREATOR is never called.
         */
        override fun createFromParcel(parcel: Parcel): SearchResultsUpdateDateConfig {
            return SearchResultsUpdateDateConfig(
                    if (parcel.readInt() == 0) null else SearchResultsUpdateDateData.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<SearchResultsUpdateDateConfig?> {
            return arrayOfNulls(size)
        }
    }
}
