/*
 * Groups the payment rows for one booking payment category, along with a label string and up to
 * three CTAs. writeToParcel writes the category and label, then the row list behind a presence
 * flag and a size. After that, each of the three CTAs is written behind its own presence flag. The
 * reader mirrors this order field for field. Rows are non-null, so unlike the price breakup list
 * no flag is written per item.
 */
package com.lormevan.consumer.bookingconfirmation.model.widgets

import android.os.Parcel
import android.os.Parcelable

import com.lormevan.consumer.hotel_v2.model.common.CTA

import com.google.gson.annotations.SerializedName

data class PaymentOptionData(
        @BookingPaymentCategory
        val category: String? = null,
        @SerializedName("ga_label")
        val gaLabel: String? = null,
        val data: List<PaymentData>? = null,
        val cta: CTA? = null,
        @SerializedName("preferred_cta")
        val preferredCta: CTA? = null,
        @SerializedName("secondary_cta")
        val secondaryCta: CTA? = null
): Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PaymentOptionData> = object : Parcelable.Creator<PaymentOptionData> {

            override fun createFromParcel(parcel: Parcel): PaymentOptionData {
                val category = parcel.readString()
                val gaLabel = parcel.readString()
                // A leading flag marks whether the list was written at all
                val data = if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    ArrayList<PaymentData>(size).apply {
                        for (i in 0 until size) {
                            // PaymentData.CREATOR reads exactly what PaymentData.writeToParcel
                            // wrote. That leaves the parcel at the next row, or at the CTA flags
                            // after the last row.
                            this.add(PaymentData.CREATOR.createFromParcel(parcel))
                        }
                    }
                } else {
                    null
                }
                // The three CTA reads must stay in the order cta, preferredCta, secondaryCta to
                // match writeToParcel. Swapping two would quietly put one CTA's data into another
                // field.
                val cta = if (parcel.readInt() == 0) null else CTA.CREATOR.createFromParcel(parcel)
                val preferredCta = if (parcel.readInt() == 0) null else CTA.CREATOR.createFromParcel(parcel)
                val secondaryCta = if (parcel.readInt() == 0) null else CTA.CREATOR.createFromParcel(parcel)
                return PaymentOptionData(category, gaLabel, data, cta, preferredCta, secondaryCta)
            }

            override fun newArray(size: Int) = arrayOfNulls<PaymentOptionData>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(category)
        out.writeString(gaLabel)
        // A null list writes only 0 and reads back as null; an empty list writes 1, 0 and reads
        // back as an empty list.
        if (data == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(data.size)
            for (v in data) {
                v.writeToParcel(out, flags)
            }
        }
        if (cta == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            cta.writeToParcel(out, flags)
        }
        if (preferredCta == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            preferredCta.writeToParcel(out, flags)
        }
        if (secondaryCta == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            secondaryCta.writeToParcel(out, flags)
        }
    }
}
