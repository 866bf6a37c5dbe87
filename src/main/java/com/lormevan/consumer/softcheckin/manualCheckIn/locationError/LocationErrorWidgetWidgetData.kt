/*
 * Carries the text, icon and colour strings for the location error widget, read by Gson from
 * snake_case keys and parcelled inside LocationErrorWidgetConfig. Every field is a nullable
 * string, so no presence flags are needed: writeString stores null itself, and the creator reads
 * six strings back in declaration order.
 */
package com.lormevan.consumer.softcheckin.manualCheckIn.locationError

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.core.api.model.BaseModel

/**
 * Colour and icon values stay raw strings, and nothing here parses or checks them.
 */
data class LocationErrorWidgetWidgetData(
        @SerializedName("title") val title: String?,
        @SerializedName("title_color") val titleColor: String?,
        @SerializedName("icon_code") val iconCode: String?,
        @SerializedName("icon_color") val iconColor: String?,
        @SerializedName("bg_color") val bgColor: String?,
        @SerializedName("border_color") val borderColor: String?
) : BaseModel(), Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocationErrorWidgetWidgetData> = object : Parcelable.Creator<LocationErrorWidgetWidgetData> {
            override fun createFromParcel(parcel: Parcel): LocationErrorWidgetWidgetData {
                // The arguments follow writeToParcel's order: title, titleColor, iconCode,
                // iconColor, bgColor, borderColor. All six are strings, so swapping two writes
                // would quietly swap those values when read back.
                return LocationErrorWidgetWidgetData(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()
                )
            }
            override fun newArray(size: Int): Array<LocationErrorWidgetWidgetData?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * 0 means the parcelled data holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // This sequence is the exact read order in CREATOR, and any field added here must also be
        // read there at the same position.
        out.writeString(title)
        out.writeString(titleColor)
        out.writeString(iconCode)
        out.writeString(iconColor)
        out.writeString(bgColor)
        out.writeString(borderColor)
    }
}
