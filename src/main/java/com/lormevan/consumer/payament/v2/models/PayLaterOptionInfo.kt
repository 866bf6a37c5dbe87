/*
 * Holds one pay-later choice (text, type code, amount and button label) from JSON, and flattens it
 * into an Android Parcel. The private Parcel constructor reads fields in the same order that
 * writeToParcel writes them, so the two must change together. PayLaterConfigData relies on CREATOR
 * to rebuild each item in its list.
 */
package com.lormevan.consumer.payament.v2.models

import android.os.Parcel
import android.os.Parcelable

import com.lormevan.consumer.core.api.model.BaseModel

import com.google.gson.annotations.SerializedName

data class PayLaterOptionInfo(
    @field:SerializedName("title") val title: String?,
    @field:SerializedName("description") val description: String?,
    @field:SerializedName("type") val type: Int?,
    @field:SerializedName("amount") val amount: Double?,
    @field:SerializedName("btn_text") val bookBtnText: String?
) : BaseModel(), Parcelable {

    /**
     * Reads title, description, flagged type, flagged amount, then button text. If any step is
     * swapped here but not in writeToParcel, every later field is misread.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
        if (type == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(type)
        }
        if (amount == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeDouble(amount)
        }
        // Written last, so it is read last by the constructor.
        parcel.writeString(bookBtnText)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PayLaterOptionInfo> {
        override fun createFromParcel(parcel: Parcel): PayLaterOptionInfo {
            return PayLaterOptionInfo(parcel)
        }

        override fun newArray(size: Int): Array<PayLaterOptionInfo?> {
            return arrayOfNulls(size)
        }
    }
}
