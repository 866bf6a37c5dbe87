/*
 * Carries the nearby-places map data and header info that Gson maps from "maps_data" and
 * "header_data", and passes them between Android components as a Parcelable. writeToParcel and the
 * Parcel constructor must stay in step. Each nullable field goes out as an int flag (0 for null, 1
 * for present), followed, only when present, by that field's own parcel data.
 */
package com.lormevan.consumer.bookingconfirmation.model.api

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.bookingconfirmation.model.widgets.TitleIconCtaInfo

data class BcpNearbyData(
    @SerializedName("maps_data")val nearbyPlacesData: NearbyPlacesData? = null,
    @SerializedName("header_data")val headerData: TitleIconCtaInfo? = null
) :Parcelable{
    /**
     * Reads the two flag-and-data pairs in the order writeToParcel wrote them; swapping them would
     * hand header bytes to the places creator.
     */
    constructor(source: Parcel) : this(
            source.readInt().let{
                if (it ==0) null else NearbyPlacesData.CREATOR.createFromParcel(source)
            },
            source.readInt().let{ if (it ==0) null else TitleIconCtaInfo.CREATOR.createFromParcel(source) }
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if(nearbyPlacesData==null) dest.writeInt(0) else {
            dest.writeInt(1)
            nearbyPlacesData.writeToParcel(dest, flags)
        }
        if(headerData==null) dest.writeInt(0) else {
            dest.writeInt(1)
            headerData.writeToParcel(dest, flags)
        }
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BcpNearbyData> = object : Parcelable.Creator<BcpNearbyData> {
        override fun createFromParcel(source: Parcel): BcpNearbyData = BcpNearbyData(source)
        override fun newArray(size: Int): Array<BcpNearbyData?> = arrayOfNulls(size)
    }
}
}
