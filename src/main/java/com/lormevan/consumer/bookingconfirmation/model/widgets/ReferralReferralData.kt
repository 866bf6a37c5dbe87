/*
 * Carries a title, subtitle, icon code and footer flag, and writes them to a Parcel in declaration
 * order. The Parcel constructor reads them back in that same order.
 */
package com.lormevan.consumer.bookingconfirmation.model.widgets

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ReferralReferralData(
    @SerializedName("title") val title: String? = null,
    @SerializedName("subtitle") var subtitle: String? = null,
    @SerializedName("icon_code") var iconCode: Int? = null,
    @SerializedName("footer_line") var showFooter: Boolean? = null
) : Parcelable {
    /**
     * Strings come straight from readString, which restores null without a separate flag. The Int
     * and the Boolean each need a leading presence int.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(subtitle)
        // The local copy lets the mutable property be smart-cast to Int. An iconCode of 5 writes 1
        // then 5, and null writes only 0.
        val iconCode = this.iconCode
        if (iconCode != null) {
            parcel.writeInt(1)
            parcel.writeInt(iconCode)
        } else {
            parcel.writeInt(0)
        }
        // The Boolean is stored as an int because the constructor decodes it with != 0.
        if (showFooter != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (showFooter == true) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ReferralReferralData> {
            override fun createFromParcel(parcel: Parcel): ReferralReferralData {
                return ReferralReferralData(parcel)
            }

            override fun newArray(size: Int): Array<ReferralReferralData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
