/*
 * Holds one offer-zone item read from JSON via Gson's SerializedName keys (media type, image URL,
 * action URL, optional deal id) and lets it travel inside an Android Parcel. writeToParcel writes
 * the three strings and then the deal id, and CREATOR.createFromParcel reads them back in that
 * same order.
 */
package com.lormevan.consumer.home.v2.model.configs

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OfferZoneWidgetDataListItem(@SerializedName("media_type") val mediaType: String?,
                                       @SerializedName("image_url") val imageUrl: String?,
                                       @SerializedName("action_url") val actionUrl: String?,
                                       @SerializedName("deal_id") val dealId: Int?) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mediaType)
        parcel.writeString(imageUrl)
        parcel.writeString(actionUrl)
        // presence flag followed by the value
        if (dealId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(dealId)
        }
    }

    override fun describeContents(): Int {
        // Zero means the parcel carries no file descriptors.
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OfferZoneWidgetDataListItem> {
        override fun createFromParcel(parcel: Parcel): OfferZoneWidgetDataListItem {
            // Reads must follow the write order exactly; the last argument reads the presence flag
            // first, so a parcel with 0 gives a null deal id and one with 1 then reads the stored
            // int.
            return OfferZoneWidgetDataListItem(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt())
        }

        override fun newArray(size: Int): Array<OfferZoneWidgetDataListItem?> {
            return arrayOfNulls(size)
        }
    }

}
