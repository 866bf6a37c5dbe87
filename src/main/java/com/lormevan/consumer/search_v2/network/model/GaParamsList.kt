/*
 * Holds values parsed by Gson from the JSON keys named in each @SerializedName and passes them
 * between Android components as a Parcelable. A Parcel carries no field names, so writeToParcel
 * and CREATOR.createFromParcel must handle the fields in the same order with the same flag layout.
 * The nested Captains type is parcelled inline as part of the captains list.
 */
package com.lormevan.consumer.search_v2.network.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GaParamsList (
    @SerializedName("captains_list")
    val captainsList: List<Captains?>?,
    @SerializedName("coupon_info")
    val couponInfo: String?,
    @SerializedName("query_percentage_match")
    val queryPercentageMatch: String?,
    @SerializedName("request_id")
    val requestId: String?,
    @SerializedName("shortlist_count")
    val shortlistCount: Int?,
    @SerializedName("urgency_info")
    val urgencyInfo: String?
) : Parcelable {

    /**
     * No file descriptors are written, so the content bitmask is 0.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are written as a presence flag (0/1) followed by the value
        if (captainsList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The element count follows the presence flag so the reader knows how many entries to
            // rebuild; a list [c, null] is written as 1, 2, 1, c's six strings, 0.
            parcel.writeInt(captainsList.size)
            for (captains in captainsList) {
                if (captains == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    captains.writeToParcel(parcel, flags)
                }
            }
        }
        // writeString encodes null itself, so the String fields need no separate presence flag.
        parcel.writeString(couponInfo)
        parcel.writeString(queryPercentageMatch)
        parcel.writeString(requestId)
        if (shortlistCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(shortlistCount)
        }
        parcel.writeString(urgencyInfo)
    }

    companion object CREATOR : Parcelable.Creator<GaParamsList> {
        override fun createFromParcel(parcel: Parcel): GaParamsList {
            return GaParamsList(
                parcel.readInt().takeIf { it != 0 }?.let {
                    // List reads the count first and then runs init once per index in order, so
                    // each element's flag and fields are read in the sequence they were written; a
                    // zero flag yields a null entry.
                    List(size = parcel.readInt(), init = { parcel.readInt().takeIf { it != 0 }?.let { Captains.CREATOR.createFromParcel(parcel) } })
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readString())
        }

        override fun newArray(size: Int): Array<GaParamsList?> {
            return arrayOfNulls(size)
        }
    }

    data class Captains (
        @SerializedName("description")
        val description: String?,
        @SerializedName("email")
        val email: String?,
        @SerializedName("hotel_id")
        val hotelId: String?,
        @SerializedName("lat")
        val lat: String?,
        @SerializedName("lng")
        val lng: String?,
        @SerializedName("name")
        val name: String?
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Every field is a String, so no flags are written here; the containing list's per-element
         * flag already covers a null Captains.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(description)
            parcel.writeString(email)
            parcel.writeString(hotelId)
            parcel.writeString(lat)
            parcel.writeString(lng)
            parcel.writeString(name)
        }

        companion object CREATOR : Parcelable.Creator<Captains> {
            override fun createFromParcel(parcel: Parcel): Captains {
                return Captains(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())
            }

            override fun newArray(size: Int): Array<Captains?> {
                return arrayOfNulls(size)
            }
        }

    }
}
