/*
 * Models a booking summary with the payable amount and its subtitle, the payment mode data, two
 * lists of button CTAs, a title, an expiry timestamp and a visibility flag. Gson maps the JSON
 * keys to these fields. The class parcels itself by hand, writing each field in a fixed order that
 * createFromParcel must follow. Each list is written as a presence int, then its size, then each
 * BookingBtnCta in its own parcel form. readCtaList reverses that layout and is called twice,
 * first for preferredCtas and then for ctas.
 */
package com.lormevan.consumer.hotel_v2.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.hotel_v2.model.common.PaymentSelectModeData

data class BookingData(
    @SerializedName("payable_amount") val payableAmount: String? = null,
    @SerializedName("amount_sub_title") val amountSubtitle: String? = null,
    @SerializedName("payment_select_mode_data") val paymentSelectModeData: PaymentSelectModeData? = null,
    @SerializedName("preferred_ctas") val preferredCtas: List<BookingBtnCta>? = null,
    @SerializedName("ctas") val ctas: List<BookingBtnCta>? = null,
    @SerializedName("title") val tradeName: String? = null,
    @SerializedName("expiry_timestamp") val expiryTimeStamp: Int? = 0,
    @SerializedName("cta_visibility") val ctaVisibility: Boolean? = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(payableAmount)
        writeString(amountSubtitle)
        // Nullable values are preceded by a 0/1 presence flag
        if (paymentSelectModeData == null) {
            writeInt(0)
        } else {
            writeInt(1)
            paymentSelectModeData.writeToParcel(parcel, flags)
        }
        if (preferredCtas == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // For example, a two-item list writes 1, 2 and then two BookingBtnCta records, while
            // an empty list writes 1, 0 and reads back as an empty list rather than null.
            writeInt(preferredCtas.size)
            for (cta in preferredCtas) {
                cta.writeToParcel(parcel, flags)
            }
        }
        if (ctas == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(ctas.size)
            for (cta in ctas) {
                cta.writeToParcel(parcel, flags)
            }
        }
        writeString(tradeName)
        if (expiryTimeStamp == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // After the presence flag, the timestamp is written as a plain int.
            writeInt(expiryTimeStamp)
        }
        if (ctaVisibility == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (ctaVisibility) 1 else 0)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<BookingData> {
        /**
         * The two readCtaList calls must keep the preferredCtas-then-ctas order used when writing,
         * or the two lists would come back swapped.
         */
        override fun createFromParcel(parcel: Parcel) = BookingData(
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else PaymentSelectModeData.CREATOR.createFromParcel(parcel),
            readCtaList(parcel),
            readCtaList(parcel),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0
        )

        /**
         * Returns null when the presence flag is 0. Otherwise it reads the size and then that many
         * BookingBtnCta records, so a size of 0 gives an empty list. The ArrayList is created with
         * that size as its capacity.
         */
        private fun readCtaList(parcel: Parcel): List<BookingBtnCta>? {
            if (parcel.readInt() == 0) {
                return null
            }
            val size = parcel.readInt()
            val list = ArrayList<BookingBtnCta>(size)
            for (i in 0 until size) {
                list.add(BookingBtnCta.CREATOR.createFromParcel(parcel))
            }
            return list
        }

        override fun newArray(size: Int) = arrayOfNulls<BookingData>(size)
    }

}
