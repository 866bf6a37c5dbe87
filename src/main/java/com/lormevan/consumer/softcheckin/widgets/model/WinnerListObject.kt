/*
 * Carries a winner list for a date range and week number, filled by Gson through the serialized
 * field names, and moves it between Android components as a Parcel. writeToParcel and
 * CREATOR.createFromParcel must use the same order: two strings, the week count, then the list
 * size and each profile behind its own presence flag.
 */
package com.lormevan.consumer.softcheckin.widgets.model

import android.os.Parcel
import android.os.Parcelable

import com.lormevan.consumer.core.api.model.BaseModel

import com.google.gson.annotations.SerializedName

data class WinnerListObject(
    @SerializedName("start_date") val startDate: String?,
    @SerializedName("end_date") val endDate: String?,
    @SerializedName("week_count") val weekCount: Int?,
    @SerializedName("winners_list") val winnerList: List<UserProfile?>?) : BaseModel(), Parcelable {
    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(out: Parcel, flags: Int) {out.run {
        writeString(startDate)
        writeString(endDate)
        // A leading 0/1 flag marks whether the nullable value follows
        if (weekCount == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(weekCount)
        }
        if (winnerList == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // The size goes before the elements so the reader can size its list and know how many
            // flagged entries follow; an empty list writes 0 and nothing after it.
            writeInt(winnerList.size)
            for (profile in winnerList) {
                if (profile == null) {
                    writeInt(0)
                    continue
                }
                writeInt(1)
                // Each profile writes itself inline, so reading stays aligned only while
                // UserProfile.CREATOR consumes exactly what this call wrote.
                profile.writeToParcel(this, flags)
            }
        }
        }
    }

    companion object CREATOR : Parcelable.Creator<WinnerListObject> {
        override fun createFromParcel(parcel: Parcel): WinnerListObject {
            return WinnerListObject(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    ArrayList<UserProfile?>(size).apply {
                        repeat(size) {
                            // Example: the list [p, null] was written as 1, 2, 1, p's fields, 0,
                            // so this loop rebuilds [p, null] in order.
                            add(if (parcel.readInt() == 0) null else UserProfile.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<WinnerListObject?> {
            return arrayOfNulls(size)
        }
    }
}
