/*
 * Holds the booking call-to-action buttons from the JSON key "ctas". It parcels them as a presence
 * flag, a count and the elements, and can mark one button as selected in place.
 */
package com.lormevan.consumer.hotel_v2.model.bottomsheet

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.hotel_v2.model.BookingBtnCta
import unnamed.CollectionUtilsKt2

data class CheckoutExpStickyBookingData(
        @SerializedName("ctas")
        val CTAs: List<BookingBtnCta>? = null) : Parcelable {

    companion object CREATOR : Parcelable.Creator<CheckoutExpStickyBookingData> {
        override fun createFromParcel(parcel: Parcel): CheckoutExpStickyBookingData {
            return CheckoutExpStickyBookingData(parcel)
        }

        override fun newArray(size: Int): Array<CheckoutExpStickyBookingData?> {
            return arrayOfNulls(size)
        }
    }

    private constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else ArrayList<BookingBtnCta>()
                    .apply { repeat(parcel.readInt()) { add(BookingBtnCta.CREATOR.createFromParcel(parcel)) } }
    )

    /**
     * Hands the list and the possibly null index to CollectionUtilsKt2.runIfIndexValid, with a
     * block that sets selected to true on the CTA it receives. That CTA is changed in place, so
     * anything sharing the list sees the change, and no other CTA is cleared here.
     */
    fun setDefaultSelect(defaultSelectedIndex: Int?) {
        CollectionUtilsKt2.runIfIndexValid(CTAs, defaultSelectedIndex) { it.selected = true }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (CTAs == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(CTAs.size)
            CTAs.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
