/*
 * Holds the payment figures for a hotel booking, which Gson fills from JSON through the serialized
 * names, and flattens them into an Android Parcel. writeToParcel and createFromParcel must keep
 * the same field order: payable amount, prepaid discount, request type, then request body.
 */
package com.lormevan.consumer.hotel_v2.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.core.api.model.BaseModel

data class BookingPaymentData(
        @SerializedName("payable_amount") val payableAmount: Int?,
        @SerializedName("prepaid_discount") val prepaidDiscount: Int?,
        @SerializedName("request_type") val requestType: String?,
        var requestBody : String? = null) : BaseModel(), Parcelable {
    companion object CREATOR : Parcelable.Creator<BookingPaymentData> {
        override fun createFromParcel(parcel: Parcel): BookingPaymentData {
            return BookingPaymentData(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<BookingPaymentData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (payableAmount == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(payableAmount)
        }
        if (prepaidDiscount == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(prepaidDiscount)
        }
        parcel.writeString(requestType)
        parcel.writeString(requestBody)
    }
}
