/*
 * Wraps an optional CTA for a footer, parsed from the JSON key cta and sent through a Parcel as an
 * int marker, 0 for null or 1 for present, followed by the CTA written inline.
 */
package com.lormevan.consumer.hotel_v2.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.hotel_v2.model.common.CTA

data class FooterData(@SerializedName("cta") val cta: CTA?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (cta == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            cta.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FooterData> = object : Parcelable.Creator<FooterData> {
            // The marker is read before CTA.CREATOR runs, so a footer with no CTA consumes just
            // one int.
            override fun createFromParcel(parcel: Parcel) = FooterData(
                    if (parcel.readInt() == 0) null else CTA.CREATOR.createFromParcel(parcel))

            override fun newArray(size: Int): Array<FooterData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
