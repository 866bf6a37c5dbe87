/*
 * Holds one dialog's texts, image URL, style and two optional CTA buttons as parsed from JSON, and
 * writes them to and reads them from an Android Parcel. Strings are written directly. Each CTA is
 * preceded by a presence int and then delegated to CTA's own writeToParcel and CREATOR, so both
 * sides depend on CTA keeping its layout symmetric.
 */
package com.lormevan.consumer.core.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PermissionDialogData(
    @SerializedName("type") val type: String?,
    @SerializedName("image_url") val imageUrl: String?,
    @SerializedName("heading") val heading: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("description") val subtitle: String?,
    @SerializedName("pos_cta") val positiveCta: CTA?,
    @SerializedName("neg_cta") val negativeCta: CTA?,
    @SerializedName("title_style") val titleStyle: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PermissionDialogData> {
            override fun newArray(size: Int) = arrayOfNulls<PermissionDialogData>(size)
            // Mirrors writeToParcel: five strings, then each CTA's flag and body, then titleStyle.
            // titleStyle can only be read correctly after both CTAs have consumed exactly their
            // own bytes.
            override fun createFromParcel(parcel: Parcel) = PermissionDialogData(
                type = parcel.readString(),
                imageUrl = parcel.readString(),
                heading = parcel.readString(),
                title = parcel.readString(),
                subtitle = parcel.readString(),
                positiveCta = if (0 == parcel.readInt()) null else CTA.CREATOR.createFromParcel(parcel),
                negativeCta = if (0 == parcel.readInt()) null else CTA.CREATOR.createFromParcel(parcel),
                titleStyle = parcel.readString()
            )
        }
    }

    /**
     * 0 says the flattened data holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(type)
        out.writeString(imageUrl)
        out.writeString(heading)
        out.writeString(title)
        out.writeString(subtitle)
        // A lone 0 stands for no button. Otherwise 1 is followed by the CTA's bytes, which the
        // reader hands to CTA.CREATOR.
        if (positiveCta == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            positiveCta.writeToParcel(out, flags)
        }
        if (negativeCta == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            negativeCta.writeToParcel(out, flags)
        }
        out.writeString(titleStyle)
    }
}
