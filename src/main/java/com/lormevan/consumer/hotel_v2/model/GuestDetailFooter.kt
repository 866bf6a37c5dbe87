/*
 * Models a guest-detail footer made of a title and an optional footer CTA, with Parcel support
 * that writes the title and then the CTA behind a 0/1 presence flag. Both fields are mutable, so a
 * footer can be changed after it is parsed.
 */
package com.lormevan.consumer.hotel_v2.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GuestDetailFooter(
        @SerializedName("title") var title: String? = null,
        @SerializedName("cta") var cta: GuestDetailFooterCta? = null) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        // Copying the mutable property to a local val lets Kotlin smart-cast it to non-null for
        // the writeToParcel call below.
        val cta = this.cta
        if (cta == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            cta.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GuestDetailFooter> {
            override fun createFromParcel(parcel: Parcel): GuestDetailFooter {
                return GuestDetailFooter(
                        title = parcel.readString(),
                        cta = if (parcel.readInt() == 0) null else GuestDetailFooterCta.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<GuestDetailFooter?> {
                return arrayOfNulls(size)
            }
        }
    }
}
