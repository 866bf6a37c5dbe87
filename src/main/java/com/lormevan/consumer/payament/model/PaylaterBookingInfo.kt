/*
 * Holds booking amounts for a pay-later payment, read from JSON fields and passed between Android
 * components as a Parcel. writeToParcel and Creator.createFromParcel must handle the fields in the
 * same order: pay-later amount, total amount, partial prepay amount, then payment type. Each
 * nullable number is preceded by an int flag, 0 for null and 1 for present.
 */
package com.lormevan.consumer.payament.model

import android.os.Parcel
import android.os.Parcelable

import com.lormevan.consumer.core.api.model.BaseModel

import com.google.gson.annotations.SerializedName

data class PaylaterBookingInfo(
    @SerializedName("paylater_amount")
    val payLaterAmount: Double?,
    @SerializedName("total_amount")
    val totalAmount: Double?,
    @SerializedName("partial_prepay_amount")
    val partialPrepayAmount: Int?,
    @SerializedName("payment_type")
    val paymentType: String?
) : BaseModel(), Parcelable {

    class Creator : Parcelable.Creator<PaylaterBookingInfo> {
        override fun createFromParcel(parcel: Parcel): PaylaterBookingInfo {
            // Reads the flag first. With payLaterAmount null and totalAmount 500.0, the parcel
            // holds 0, 1, 500.0, so this read yields null and the next yields 500.0.
            val paylaterAmount = if (parcel.readInt() != 0) parcel.readDouble() else null
            val totalAmount = if (parcel.readInt() != 0) parcel.readDouble() else null
            val partialPrepayAmount = if (parcel.readInt() != 0) parcel.readInt() else null
            val paymentType = parcel.readString()
            return PaylaterBookingInfo(paylaterAmount, totalAmount, partialPrepayAmount, paymentType)
        }

        override fun newArray(size: Int): Array<PaylaterBookingInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flag: Int) {
        if (payLaterAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(payLaterAmount)
        }
        if (totalAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(totalAmount)
        }

        if (partialPrepayAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(partialPrepayAmount)
        }
        parcel.writeString(paymentType)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaylaterBookingInfo> = Creator()
    }
}
