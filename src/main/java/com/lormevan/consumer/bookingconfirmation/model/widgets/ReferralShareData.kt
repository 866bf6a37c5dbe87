/*
 * Groups a share title, a code block, the shareable apps and a call to action, and flattens them
 * into a Parcel. The title goes through writeString. Each nested Parcelable is written as a 1 or 0
 * presence int, then writes itself inline with flags 0. The Parcel constructor reads the same
 * sequence through each type's CREATOR, so the field order on both sides must match.
 */
package com.lormevan.consumer.bookingconfirmation.model.widgets

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.hotel_v2.model.common.CTA
import com.google.gson.annotations.SerializedName

data class ReferralShareData(
    @SerializedName("title") val title: String? = null,
    @SerializedName("code") var shareCode: TitleIconCtaInfo? = null,
    @SerializedName("share_apps") var shareableApps: ShareAppsData? = null,
    @SerializedName("cta") var cta: CTA? = null
) : Parcelable {
    /**
     * Nested objects are rebuilt from the current Parcel position, so each CREATOR must read
     * exactly what its writeToParcel wrote.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() != 0) TitleIconCtaInfo.CREATOR.createFromParcel(parcel) as TitleIconCtaInfo else null,
        if (parcel.readInt() != 0) ShareAppsData.CREATOR.createFromParcel(parcel) as ShareAppsData else null,
        if (parcel.readInt() != 0) CTA.CREATOR.createFromParcel(parcel) as CTA else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        // Local vals let the var properties be smart-cast to non-null before calling
        // writeToParcel.
        val shareCode = this.shareCode
        if (shareCode != null) {
            parcel.writeInt(1)
            shareCode.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        val shareableApps = this.shareableApps
        if (shareableApps != null) {
            parcel.writeInt(1)
            shareableApps.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        val cta = this.cta
        if (cta != null) {
            parcel.writeInt(1)
            cta.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ReferralShareData> {
            override fun createFromParcel(parcel: Parcel): ReferralShareData {
                return ReferralShareData(parcel)
            }

            override fun newArray(size: Int): Array<ReferralShareData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
