/*
 * Carries a referral widget's optional header, progress data and footer flag through an Android
 * Parcel, writing each as a 0/1 presence flag followed by its value. Progress and showFooter are
 * mutable, so they are copied into locals before the null check.
 */
package com.lormevan.consumer.bookingconfirmation.model.widgets

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ReferralProgressData(
    @SerializedName("header")
    val header: TitleIconCtaInfo? = null,
    @SerializedName("progress")
    var progress: ProgressData? = null,
    @SerializedName("footer_line")
    var showFooter: Boolean? = null,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (header == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            header.writeToParcel(parcel, flags)
        }
        // The local copy is needed because Kotlin cannot smart-cast a var property, and it keeps
        // the null check and the write on the same value.
        val progress = this.progress
        if (progress == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            progress.writeToParcel(parcel, flags)
        }
        val showFooter = this.showFooter
        if (showFooter == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (showFooter) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReferralProgressData> {
        override fun createFromParcel(parcel: Parcel): ReferralProgressData {
            return ReferralProgressData(
                if (parcel.readInt() == 0) null else TitleIconCtaInfo.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else ProgressData.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null
            )
        }

        override fun newArray(size: Int): Array<ReferralProgressData?> {
            return arrayOfNulls(size)
        }
    }
}
