/*
 * Carries tax totals and a currency symbol, which Gson fills from the @SerializedName keys, and
 * passes them between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel share one field order, so they must change together. Each nullable
 * Float is written as an int presence flag, followed by the value only when it is present.
 */
package com.lormevan.consumer.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.core.api.model.BaseModel

data class TaxInfo(

    @SerializedName("total_tax")
    val totalTax: Float?,

    @SerializedName("final_price_with_tax")
    val finalPriceWithTax: Float?,

    @SerializedName("final_price_without_tax")
    val finalPriceWithoutTax: Float?,

    // symbol for your local currency
    @SerializedName("currency_symbol")
    val currencySymbol: String?
) : BaseModel(), Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A 0 flag alone marks null, so the reader knows whether a float follows. For example,
        // totalTax = 2.5 writes 1 then 2.5, while null writes only 0.
        if (totalTax == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeFloat(totalTax)
        }
        if (finalPriceWithTax == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeFloat(finalPriceWithTax)
        }
        if (finalPriceWithoutTax == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeFloat(finalPriceWithoutTax)
        }
        // writeString accepts null and readString returns it, so the symbol needs no flag.
        out.writeString(currencySymbol)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TaxInfo> = object : Parcelable.Creator<TaxInfo> {

            // Kotlin evaluates the arguments left to right, so the three flag-and-value reads
            // happen in the order the fields were written.
            override fun createFromParcel(parcel: Parcel): TaxInfo {
                return TaxInfo(
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        parcel.readFloat()
                    },
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        parcel.readFloat()
                    },
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        parcel.readFloat()
                    },
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<TaxInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
