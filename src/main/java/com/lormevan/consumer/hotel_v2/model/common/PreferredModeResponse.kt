/*
 * Holds the preferred payment mode parsed from JSON and makes it Parcelable. writeToParcel and
 * CREATOR must keep the same field order: first the request string, then the mode config, then a
 * presence flag followed by the CTA.
 */
package com.lormevan.consumer.hotel_v2.model.common

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.payament.v2.models.PaymentOptionItemConfig

data class PreferredModeResponse(
    @SerializedName("request_json") val requestJson: String?,
    @SerializedName("preferred_mode_data") val modeData: PaymentOptionItemConfig?,
    @SerializedName("lazy_data_cta") val lazyDataCta: CTA?) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(requestJson)
        out.writeParcelable(modeData, flags)
        // The 0/1 flag is needed because the CTA is written inline rather than through
        // writeParcelable, so the reader checks it to know whether CTA bytes follow.
        if (lazyDataCta == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            lazyDataCta.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PreferredModeResponse?> = object : Parcelable.Creator<PreferredModeResponse?> {
            override fun createFromParcel(`in`: Parcel): PreferredModeResponse {
                // readParcelable uses this class loader to find the nested config class.
                return PreferredModeResponse(`in`.readString(),
                        `in`.readParcelable(PreferredModeResponse::class.java.getClassLoader()),
                        if (`in`.readInt() == 0) null else CTA.CREATOR.createFromParcel(`in`))
            }

            override fun newArray(size: Int): Array<PreferredModeResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

}
