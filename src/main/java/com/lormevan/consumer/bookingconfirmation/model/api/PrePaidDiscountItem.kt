/*
 * Represents a ReasonOptionItem with the type string prepaid_discount that carries optional
 * discount offer data, which Gson fills from the data key. The offer is written to a Parcel as a
 * presence flag followed by the DiscountOfferData's own fields. CREATOR rebuilds the item through
 * the private constructor, which reads that flag first.
 */
package com.lormevan.consumer.bookingconfirmation.model.api

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PrePaidDiscountItem(
    @SerializedName("data")
    val data: DiscountOfferData?
) : ReasonOptionItem() {

    /**
     * Returns a fixed string, so every instance reports the same type whatever its data.
     */
    override fun getType(): String {
        return "prepaid_discount"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (data == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            data.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PrePaidDiscountItem> = object : Parcelable.Creator<PrePaidDiscountItem> {
            override fun createFromParcel(source: Parcel): PrePaidDiscountItem {
                return PrePaidDiscountItem(source)
            }

            override fun newArray(size: Int): Array<PrePaidDiscountItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    // The data is preceded by a presence flag (0 = null, 1 = present)
    private constructor(source: Parcel) : this(
        if (source.readInt() == 0) null else DiscountOfferData.CREATOR.createFromParcel(source))
}
