/*
 * Holds a GST block made of a title, an optional icon code, a nested UserGstnData and a CTA, and
 * passes it through a Parcel. Fields are written and read in constructor order. The nullable
 * non-string fields each carry a presence flag.
 */
package com.lormevan.consumer.bookingconfirmation.model.widgets

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.hotel_v2.model.common.CTA

data class GstnData(
        @SerializedName("title") val title: String?,
        @SerializedName("icon_code") val iconCode: Int?,
        @SerializedName("gst_data") var userGstInfo: UserGstnData?,
        @SerializedName("cta") val cta: CTA?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        if (iconCode == null) {parcel.writeInt(0) } else {parcel.writeInt(1); parcel.writeInt(iconCode) }
        // userGstInfo is a var, so Kotlin cannot smart-cast it after the null check, and a safe
        // call is used instead.
        if (userGstInfo == null) {parcel.writeInt(0) } else {parcel.writeInt(1); userGstInfo?.writeToParcel(parcel, flags) }
        if (cta == null) {parcel.writeInt(0) } else {parcel.writeInt(1); cta.writeToParcel(parcel, flags) }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GstnData> {
        override fun createFromParcel(parcel: Parcel): GstnData {
            // The arguments are positional, so their order must match both the constructor and
            // writeToParcel.
            return GstnData(
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else { parcel.readInt() },
                    if (parcel.readInt() == 0) null else {UserGstnData.CREATOR.createFromParcel(parcel)},
                    if (parcel.readInt() == 0) null else {CTA.CREATOR.createFromParcel(parcel)}
            )
        }

        override fun newArray(size: Int): Array<GstnData?> {
            return arrayOfNulls(size)
        }
    }
}
