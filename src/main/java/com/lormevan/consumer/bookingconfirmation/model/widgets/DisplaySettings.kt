/*
 * Holds an optional delay and two display flags, which Gson maps from JSON. All three are written
 * to a parcel as ints, so createFromParcel can restore them by reading the same ints in the same
 * order.
 */
package com.lormevan.consumer.bookingconfirmation.model.widgets

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DisplaySettings(

        @SerializedName("delay_time")
        val delay: Int? = null,

        @SerializedName("should_block")
        val blocking: Boolean = false,

        @SerializedName("above_tab")
        val aboveTab: Boolean = false
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The nullable delay gets a 0/1 presence flag before its value. For example, delay = 300
        // writes 1 then 300, and null writes just 0.
        if(delay == null){
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(delay)
        }
        // Booleans are stored as 1 or 0, and createFromParcel reads any nonzero int back as true.
        out.writeInt(if(blocking) 1 else 0)
        out.writeInt(if(aboveTab) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DisplaySettings> =
                object : Parcelable.Creator<DisplaySettings> {
                    override fun createFromParcel(parcel: Parcel): DisplaySettings {
                        return DisplaySettings(
                                if (parcel.readInt() == 0) null else parcel.readInt(),
                                parcel.readInt() != 0,
                                parcel.readInt() != 0
                        )
                    }

                    override fun newArray(size: Int): Array<DisplaySettings?> {
                        return arrayOfNulls(size)
                    }
                }
    }
}
