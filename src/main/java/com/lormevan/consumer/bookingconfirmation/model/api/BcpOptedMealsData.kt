/*
 * Holds the amount and slashed amount for added combo meals, read from JSON by Gson and passed on
 * as a Parcelable. Each Double is written as a presence flag and then the value, so a null
 * survives the round trip. For example, amount 250.0 with a null slashed amount is written as 1,
 * 250.0, 0.
 */
package com.lormevan.consumer.bookingconfirmation.model.api

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.core.api.model.BaseModel

data class BcpOptedMealsData(
    @SerializedName("amount") val amount: Double? = null,
    @SerializedName("slashed_amount") val slashedAmount: Double? = null
): BaseModel(),Parcelable{

    /**
     * Mirrors writeToParcel: it reads a flag for each field and reads a double only when that flag
     * is not 0.
     */
    constructor(source: Parcel) : this(
            source.readInt().let{ if (it ==0) null else source.readDouble() },
            source.readInt().let{ if (it ==0) null else source.readDouble() }
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if(amount==null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeDouble(amount)
        }
        if(slashedAmount==null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeDouble(slashedAmount)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BcpOptedMealsData> = object : Parcelable.Creator<BcpOptedMealsData> {
        override fun createFromParcel(source: Parcel): BcpOptedMealsData = BcpOptedMealsData(source)
        override fun newArray(size: Int): Array<BcpOptedMealsData?> = arrayOfNulls(size)
        }
    }



}
