/*
 * Holds one category's display prices, parsed from JSON through the Gson key names and passed
 * between components as a Parcelable. writeToParcel writes the slasher and reduced prices, the two
 * optional percentages, the wizard amount and then the optional tax block. CREATOR reads them back
 * in exactly that order.
 */
package com.lormevan.consumer.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MrcCategoryWiseDisplayPricing(
        @SerializedName("slasher_price") val slasherPrice: String?,
        @SerializedName("reduced_price") val reducedPrice: String?,
        @SerializedName("discount_percentage") val discountPercentage: Int?,
        @SerializedName("wizard_discount_percentage") val wizardDiscountPercentage: Int?,
        @SerializedName("wizard_discount_amount") val wizardDiscountAmount: String?,
        @SerializedName("taxInfo") val taxInfo: MrcCategoryWiseDisplayTax?) : Parcelable {

    @Suppress("UNUSED_PARAMETER")
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(slasherPrice)
            writeString(reducedPrice)
            // A nullable Int is written as a presence int followed by the value: 15 writes 1,15,
            // while null writes just 0.
            discountPercentage?.let {
                writeInt(1)
                writeInt(discountPercentage)
            } ?: writeInt(0)
            wizardDiscountPercentage?.let {
                writeInt(1)
                writeInt(wizardDiscountPercentage)
            } ?: writeInt(0)
            writeString(wizardDiscountAmount)
            // The tax block is written inline through its own writeToParcel, with no class name.
            // The reader must therefore call MrcCategoryWiseDisplayTax.CREATOR directly rather
            // than readParcelable.
            taxInfo?.let {
                writeInt(1)
                taxInfo.writeToParcel(this, flags)
            } ?: writeInt(0)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MrcCategoryWiseDisplayPricing> = object : Parcelable.Creator<MrcCategoryWiseDisplayPricing> {
            // Each leading 0 stands for null and skips reading the value.
            override fun createFromParcel(parcel: Parcel) = MrcCategoryWiseDisplayPricing(
                    slasherPrice = parcel.readString(),
                    reducedPrice = parcel.readString(),
                    discountPercentage = if (parcel.readInt() == 0) null else parcel.readInt(),
                    wizardDiscountPercentage = if (parcel.readInt() == 0) null else parcel.readInt(),
                    wizardDiscountAmount = parcel.readString(),
                    taxInfo = if (parcel.readInt() == 0) null else MrcCategoryWiseDisplayTax.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int) = arrayOfNulls<MrcCategoryWiseDisplayPricing?>(size)
        }
    }
}
