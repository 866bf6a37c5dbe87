/*
 * Carries a nullable success flag from the is_success key and makes it Parcelable. The parcel
 * constructor and writeToParcel agree on a layout of at most two ints.
 */
package com.lormevan.consumer.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.core.api.model.BaseModel

data class PendingPaymentData(

    @SerializedName("is_success")
    val isSuccess: Boolean?

) : BaseModel(), Parcelable {

    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Three states fit in two ints. Null writes 0 alone, true writes 1 then 1, and false
        // writes 1 then 0. The constructor reads the second int only when the first is non-zero.
        if (isSuccess == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isSuccess) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PendingPaymentData> = object : Parcelable.Creator<PendingPaymentData> {
            override fun createFromParcel(parcel: Parcel): PendingPaymentData {
                return PendingPaymentData(parcel)
            }

            override fun newArray(size: Int): Array<PendingPaymentData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
