/*
 * Holds the title, subtitle and optional CTA of the location widget, read by Gson from
 * location_title, location_subtitle and cta. It is written into LocationWidgetConfig's parcel.
 * createFromParcel reads exactly the values writeToParcel writes, in the same order, so the outer
 * config's dataSource that follows stays aligned.
 */
package com.lormevan.consumer.softcheckin.manualCheckIn.location

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.core.api.model.BaseModel
import com.lormevan.consumer.hotel_v2.model.common.CTA

data class TextCtaWidgetData(
        @SerializedName("location_title") val title: String?,
        @SerializedName("location_subtitle") val subTitle: String?,
        @SerializedName("cta") val cta: CTA?
) : BaseModel(), Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TextCtaWidgetData> = object : Parcelable.Creator<TextCtaWidgetData> {
            override fun createFromParcel(parcel: Parcel): TextCtaWidgetData {
                // Both strings are read first because writeToParcel writes them before the CTA
                // flag.
                return TextCtaWidgetData(
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else CTA.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<TextCtaWidgetData?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * 0 means the parcelled data holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(subTitle)
        // writeString stores a null string by itself, but a nested object needs this marker. A 1
        // is followed by CTA's own fields.
        if (cta == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            cta.writeToParcel(out, flags)
        }
    }
}
