/*
 * Holds a parcelable model for a lock or unlock button: title, check-in time, background colour,
 * icon code, CTA and status. The three strings go first in the parcel. Each of the three nullable
 * non-string fields is preceded by an int flag, 1 for present and 0 for null.
 */
package com.lormevan.consumer.softcheckin.widgets.model

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.core.api.model.BaseModel
import com.lormevan.consumer.hotel_v2.model.common.CTA
import com.google.gson.annotations.SerializedName

data class LockUnlockButtonData(
    @SerializedName("title") val title: String?,
    @SerializedName("checkin_time") val checkInTime: String?,
    @SerializedName("bg_color") val bgColor: String?,
    @SerializedName("icon_code") val iconCode: Int?,
    @SerializedName("cta") val cta: CTA?,
    @SerializedName("status_key") val status: Boolean?

) : BaseModel() , Parcelable {

    /**
     * Returns 0, meaning the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return  0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(checkInTime)
        parcel.writeString(bgColor)
        // A null icon code writes only the single 0, so the next int in the parcel is the CTA
        // flag.
        if (iconCode != null) {
            parcel.writeInt(1)
            parcel.writeInt(iconCode)
        } else{
            parcel.writeInt(0)
        }
        if (cta != null) {
            parcel.writeInt(1)
            cta.writeToParcel(parcel,0)
        } else{
            parcel.writeInt(0)
        }
        // The Boolean takes two ints, a presence flag and then 1 for true or 0 for false. For
        // example, false is written as 1, 0 and null as a lone 0.
        if (status != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (status) 1 else 0)
        }
        else{
            parcel.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LockUnlockButtonData> = Creator()
    }

    class Creator : Parcelable.Creator<LockUnlockButtonData> {
        override fun createFromParcel(parcel: Parcel): LockUnlockButtonData {
            // Reads must follow the write order exactly, because each flag says whether a value
            // follows before the next field starts.
            return LockUnlockButtonData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if(parcel.readInt()!=0) parcel.readInt() else null,
                if(parcel.readInt()!=0) CTA.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) {
                    // Any non-zero value reads as true, mirroring the 1 written for true.
                    parcel.readInt() != 0
                }
                else {
                    null
                }
            )

        }

        override fun newArray(size: Int): Array<LockUnlockButtonData?> {
            return arrayOfNulls(size)
        }
    }

}
