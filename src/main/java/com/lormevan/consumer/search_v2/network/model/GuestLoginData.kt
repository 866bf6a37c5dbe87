/*
 * Carries four optional nested models parsed by Gson from the JSON keys in the @SerializedName
 * annotations and parcels them as a Parcelable. Each field is written as a 0/1 presence flag
 * followed, when present, by that object's own parcel data, and createFromParcel reads them back
 * in the same fixed order.
 */
package com.lormevan.consumer.search_v2.network.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GuestLoginData(
        @SerializedName("button") val buttonData: ButtonData?,
        @SerializedName("title_cta") val titleCta: SearchCta?,
        @SerializedName("subtitle_cta") val subTitleCta: SearchCta?,
        @SerializedName("background") val backgroundData: BackgroundData?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // This order (button, title, subtitle, background) must match the reads in
        // createFromParcel; title and subtitle share the SearchCta layout, so swapping them would
        // exchange their contents without any error.
        if (buttonData == null) {
            writeInt(0)
        } else {
            writeInt(1)
            buttonData.writeToParcel(this, flags)
        }
        if (titleCta == null) {
            writeInt(0)
        } else {
            writeInt(1)
            titleCta.writeToParcel(this, flags)
        }
        if (subTitleCta == null) {
            writeInt(0)
        } else {
            writeInt(1)
            subTitleCta.writeToParcel(this, flags)
        }
        if (backgroundData == null) {
            writeInt(0)
        } else {
            writeInt(1)
            backgroundData.writeToParcel(this, flags)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GuestLoginData> = object : Parcelable.Creator<GuestLoginData> {
            override fun createFromParcel(source: Parcel): GuestLoginData = GuestLoginData(
                    source.readInt().takeIf { it != 0 }?.let { ButtonData.CREATOR.createFromParcel(source) },
                    source.readInt().takeIf { it != 0 }?.let { SearchCta.CREATOR.createFromParcel(source) },
                    source.readInt().takeIf { it != 0 }?.let { SearchCta.CREATOR.createFromParcel(source) },
                    source.readInt().takeIf { it != 0 }?.let { BackgroundData.CREATOR.createFromParcel(source) }
            )
            override fun newArray(size: Int): Array<GuestLoginData?> = arrayOfNulls(size)
        }
    }
}
