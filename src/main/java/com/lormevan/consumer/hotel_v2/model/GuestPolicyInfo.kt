/*
 * Pairs a title with an optional CTA for parcelling. Unlike the neighbouring models it has no JSON
 * field annotations and no default values, so both arguments must be given when it is constructed.
 */
package com.lormevan.consumer.hotel_v2.model

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.hotel_v2.model.common.CTA

data class GuestPolicyInfo(
    var title: String?,

    var cta: CTA?

) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GuestPolicyInfo> {
            override fun createFromParcel(source: Parcel): GuestPolicyInfo = GuestPolicyInfo(
                source.readString(),
                if (source.readInt() != 0) CTA.CREATOR.createFromParcel(source) else null
            )

            override fun newArray(size: Int): Array<GuestPolicyInfo?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        // The CTA is written as a 1/0 flag followed by its own writeToParcel output when it is
        // present. This matches the conditional read in CREATOR.
        cta.let {
            if (it != null) {
                dest.writeInt(1)
                it.writeToParcel(dest, 0)
            } else {
                dest.writeInt(0)
            }
        }
    }
}
