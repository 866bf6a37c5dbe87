/*
 * Describes a button with text, an icon code and colour, and an optional CTA, mapped from JSON by
 * Gson through the SerializedName keys and parcelable for Android. Fields are written and read in
 * declaration order, and the nullable iconCode and cta each carry a 0/1 presence marker first.
 */
package com.lormevan.consumer.hotel_v2.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.hotel_v2.model.common.CTA

data class RightButton(
        @SerializedName("text")
        val text: String?,
        @SerializedName("icon_code")
        val iconCode: Int?,
        @SerializedName("icon_color")
        val iconColor: String?,
        @SerializedName("cta")
        val cta: CTA?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RightButton> = object : Parcelable.Creator<RightButton> {
            override fun createFromParcel(source: Parcel): RightButton = RightButton(source)

            override fun newArray(size: Int): Array<RightButton?> = arrayOfNulls(size)
        }
    }

    /**
     * The CTA is rebuilt from this same Parcel at the current position, so its fields must sit
     * exactly where writeToParcel placed them after the marker.
     */
    protected constructor(source: Parcel) : this(
            source.readString(),
            if (source.readInt() == 0) null else source.readInt(),
            source.readString(),
            if (source.readInt() == 0) null else CTA.CREATOR.createFromParcel(source)
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Strings need no marker because Parcel.writeString and readString carry null themselves.
        dest.writeString(text)
        if (iconCode == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(iconCode)
        }
        dest.writeString(iconColor)
        if (cta == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Writes the CTA inline into this Parcel rather than as a separate object, matching
            // CTA.CREATOR.createFromParcel in the Parcel constructor.
            cta.writeToParcel(dest, flags)
        }
    }
}
