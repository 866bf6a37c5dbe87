/*
 * Carries optional arrival data between Android components as a Parcelable, and reads it from JSON
 * under the Gson key "data". Writing and reading must mirror each other: an int flag comes first,
 * 0 for null and 1 when the nested object follows.
 */
package com.lormevan.consumer.home_checkout.model.widgetconfigs

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ModifyArrivalTimeData(
    @SerializedName("data")
    val data: ArrivalData? = null,
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Because the flag is written first, createFromParcel can skip the nested read when the
        // value was null.
        if (this.data == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            this.data.writeToParcel(out, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ModifyArrivalTimeData> = object : Parcelable.Creator<ModifyArrivalTimeData> {
            override fun createFromParcel(parcel: Parcel): ModifyArrivalTimeData {
                return ModifyArrivalTimeData(
                    if (parcel.readInt() == 0) null else ArrivalData.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<ModifyArrivalTimeData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
