/*
 * Carries a list of benefit rows and an optional call to action for a booking confirmation widget,
 * parsed by Gson and parceled for Android. Each field is written as a presence flag followed by
 * its data: first the list with its size, then the CTA. The reader mirrors that order exactly.
 */
package com.lormevan.consumer.bookingconfirmation.model.widgets

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.hotel_v2.model.common.CTA

data class WizardBenefitData(
    @SerializedName("content_list")
    val benefitsList: List<TitleIconCtaInfo>? = null,
    @SerializedName("cta")
    var cta: CTA? = null,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (benefitsList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(benefitsList.size)
            benefitsList.forEach { it.writeToParcel(parcel, flags) }
        }
        // The CTA follows the list, so the reader must finish every list entry before it reads
        // this flag.
        if (cta == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            cta?.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WizardBenefitData> {
        override fun createFromParcel(parcel: Parcel): WizardBenefitData {
            val benefitsList =
                if (parcel.readInt() == 0) null
                else {
                    val size = parcel.readInt()
                    ArrayList<TitleIconCtaInfo>(size).apply {
                        repeat(size) { add(TitleIconCtaInfo.CREATOR.createFromParcel(parcel)) }
                    }
                }
            // Any non-zero flag counts as present, which matches the 1 written above.
            val cta = if (parcel.readInt() != 0) CTA.CREATOR.createFromParcel(parcel) else null
            return WizardBenefitData(benefitsList, cta)
        }

        override fun newArray(size: Int): Array<WizardBenefitData?> {
            return arrayOfNulls(size)
        }
    }
}
