/*
 * Wraps a single optional CTA, parsed by Gson from the cta key, and makes it Parcelable by writing
 * a 0 int for null, or a 1 followed by the CTA's own fields.
 */
package com.lormevan.consumer.hotel_v2.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.hotel_v2.model.common.CTA

data class NearbyFooterCta(
        @SerializedName("cta")
        val cta: CTA? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (cta == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            cta.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NearbyFooterCta> {
            override fun createFromParcel(parcel: Parcel): NearbyFooterCta {
                // The presence int is read first, and only when it is not 0 is the rest of the
                // parcel handed to CTA.CREATOR.
                return NearbyFooterCta(
                    if (parcel.readInt() == 0) null else CTA.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<NearbyFooterCta?> {
                return arrayOfNulls(size)
            }
        }
    }
}
