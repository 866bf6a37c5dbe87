/*
 * Describes one payment row: a title and subtitle with optional icon codes, a category, an
 * optional CTA and an optional bottom-divider switch. It is parcelled as five strings in
 * constructor order. Then comes a presence flag with the CTA's fields, then a presence flag with
 * the divider value. createFromParcel reads these back in that same order as constructor
 * arguments.
 */
package com.lormevan.consumer.bookingconfirmation.model.widgets

import android.os.Parcel
import android.os.Parcelable

import com.lormevan.consumer.hotel_v2.model.common.CTA

import com.google.gson.annotations.SerializedName

data class PaymentData(
        val title: String? = null,
        @SerializedName("sub_title")
        val subtitle: String? = null,
        @PaymentDataCategory
        val category: String? = null,
        @SerializedName("title_icon_code")
        val titleIconCode: String? = null,
        @SerializedName("subtitle_icon_code")
        val subtitleIconCode: String? = null,
        @SerializedName("cta")
        val cta: CTA? = null,
        @SerializedName("show_bottom_divider")
        val bottomDivider: Boolean? = null
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PaymentData> = object : Parcelable.Creator<PaymentData> {

            // Kotlin evaluates arguments left to right, so the reads follow the order in which
            // writeToParcel wrote the fields.
            override fun createFromParcel(parcel: Parcel) = PaymentData(parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else CTA.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )

            override fun newArray(size: Int) = arrayOfNulls<PaymentData>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(subtitle)
        out.writeString(category)
        out.writeString(titleIconCode)
        out.writeString(subtitleIconCode)
        if (cta == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            cta.writeToParcel(out, flags)
        }
        if (bottomDivider == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (bottomDivider) 1 else 0)
        }
    }
}
