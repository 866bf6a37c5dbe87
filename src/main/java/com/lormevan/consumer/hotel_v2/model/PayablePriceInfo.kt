/*
 * Holds a payable price that Gson fills from JSON, and moves it between Android components as a
 * Parcelable. writeToParcel and CREATOR.createFromParcel must handle the same fields in the same
 * order. Each nullable non-string field is preceded by an int flag so that a null value comes back
 * as null.
 */
package com.lormevan.consumer.hotel_v2.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.api.model.TaxInfo

data class PayablePriceInfo(
    @SerializedName("title") val title: String? = null,
    @SerializedName("slasher_price") val slasherPrice: String? = null,
    @SerializedName("price") val price: String? = null,
    @SerializedName("actual_price") val actualPrice: Double? = 0.0,
    @SerializedName("actual_slasher_price") val actualSlasherPrice: Double? = null,
    @SerializedName("tax_info") val taxInfo: TaxInfo? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(slasherPrice)
        dest.writeString(price)
        // Writes 0 for null, or 1 followed by the value; for example 120.5 becomes the int 1 and
        // then the double 120.5.
        if (actualPrice == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(actualPrice)
        }
        if (actualSlasherPrice == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(actualSlasherPrice)
        }
        if (taxInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // TaxInfo writes its own fields after the 1 flag, and createFromParcel hands the
            // parcel to TaxInfo.CREATOR at that same position.
            taxInfo.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<PayablePriceInfo> {
        override fun createFromParcel(parcel: Parcel): PayablePriceInfo {
            return PayablePriceInfo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else TaxInfo.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<PayablePriceInfo?> {
            return arrayOfNulls(size)
        }
    }
}
