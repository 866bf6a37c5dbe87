/*
 * Holds the description, title and blackout text of a meal sub-service, as Gson maps them from
 * add_meal_desc, title and blackout_text, and moves them through a Parcel as three strings in that
 * order.
 */
package com.lormevan.consumer.bookingconfirmation.model.api

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.core.api.model.BaseModel

data class BcpMealSubServiceInfo(@SerializedName("add_meal_desc") val mealDescription: String? = null,
                                 @SerializedName("title") val title : String? = null,
                                 @SerializedName("blackout_text") val blackOutText : String? = null
                                ):BaseModel(),Parcelable {

    override fun describeContents() = 0

    /**
     * No presence flag or class header is written, so these bytes must be read back by this
     * CREATOR in the same order; BcpMealSubService relies on this when it nests the object after
     * its own flag.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(mealDescription)
        writeString(title)
        writeString(blackOutText)
        Unit
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BcpMealSubServiceInfo> = object : Parcelable.Creator<BcpMealSubServiceInfo> {
            override fun createFromParcel(source: Parcel): BcpMealSubServiceInfo = BcpMealSubServiceInfo(
                    source.readString(),
                    source.readString(),
                    source.readString()
            )
            override fun newArray(size: Int): Array<BcpMealSubServiceInfo?> = arrayOfNulls(size)
        }
    }
}
