package com.lormevan.consumer.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Parcel form: title, description, then a 0/1 flag followed by the badge body only when the flag
 * is 1.
 */
data class DealWidgetEditableContent(@SerializedName("title") val title :String?, @SerializedName("description") val description :String?,
                                     @SerializedName("badge") val badge : Badge?) : Parcelable {

    /**
     * Describe the kinds of special objects contained in this Parcelable's
     * marshaled representation.
     *
     * @return a bitmask indicating the set of special object types marshaled
     * by this Parcelable object instance.
     */

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Flatten this object in to a Parcel.
     *
     * @param out   The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written.
     * May be 0 or [.PARCELABLE_WRITE_RETURN_VALUE].
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(description)
        // The flag lets a null badge round-trip; the creator reads the int first and skips Badge
        // parsing on 0.
        if (badge == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            badge.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DealWidgetEditableContent?> = object : Parcelable.Creator<DealWidgetEditableContent?> {
            override fun createFromParcel(parcel: Parcel): DealWidgetEditableContent? {
                // Reads must follow the write order exactly, since a Parcel carries no field
                // names.
                return DealWidgetEditableContent(parcel.readString(), parcel.readString(),
                        if (parcel.readInt() == 0) null else Badge.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<DealWidgetEditableContent?> {
                return arrayOfNulls(size)
            }
        }
    }
}
