/*
 * Holds one optional lazy option id, filled by Gson from the JSON key lazy_option_id and passed
 * between Android components as a Parcelable. writeToParcel and CREATOR must stay in step, because
 * the parcel holds only that one string.
 */
package com.lormevan.consumer.payament.v2.models

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.core.api.model.BaseModel
import com.google.gson.annotations.SerializedName

data class LazyPaymentOptionData(
        @SerializedName("lazy_option_id")
        val lazyOptionId: String? = null
) : BaseModel(), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(lazyOptionId)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<LazyPaymentOptionData> = object : Parcelable.Creator<LazyPaymentOptionData> {

            override fun createFromParcel(parcel: Parcel): LazyPaymentOptionData {
                // Reads back the single string that writeToParcel wrote, so a null id comes back
                // as null.
                return LazyPaymentOptionData(parcel.readString())
            }

            override fun newArray(size: Int): Array<LazyPaymentOptionData?> {
                return arrayOfNulls(size)
            }
        }
    }

}
