/*
 * Holds the enable flag and list of notification configs parsed by Gson, and copies them through
 * an Android Parcel by hand. Each nullable value is preceded by an int presence marker, 0 for null
 * and 1 for present. createFromParcel must read markers and values in exactly the order
 * writeToParcel writes them.
 */
package com.lormevan.consumer.core.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LocalNotificationsData(

        @SerializedName("is_enabled")
        val isEnabled: Boolean? = null,

        var notifications: List<NotificationConfig?>? = null
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<LocalNotificationsData> {
        override fun createFromParcel(parcel: Parcel): LocalNotificationsData {
            // Reads isEnabled first and the list second, matching writeToParcel; each list element
            // carries its own marker, so null elements survive the round trip.
            return LocalNotificationsData(
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,

                    if (parcel.readInt() == 0) null else {
                        val listSize = parcel.readInt()
                        val list = ArrayList<NotificationConfig?>(listSize)
                        for (i in 0 until listSize) {
                            // Element bodies are decoded by NotificationConfig's creator, so its
                            // read order must stay in step with its writeToParcel.
                            list.add(if (parcel.readInt() == 0) null else NotificationConfig.CREATOR.createFromParcel(parcel))
                        }
                        list
                    }
            )
        }

        override fun newArray(size: Int): Array<LocalNotificationsData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (isEnabled == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The Boolean is stored as an int, 1 for true: true is written as the pair 1, 1 and
            // false as 1, 0.
            out.writeInt(if (isEnabled) 1 else 0)
        }

        if (this.notifications == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The size goes before the elements so the reader can size its ArrayList and knows how
            // many element markers to consume.
            out.writeInt(this.notifications!!.size)
            for (v in this.notifications!!) {
                if (v == null) {
                    out.writeInt(0)
                } else {
                    out.writeInt(1)
                    v.writeToParcel(out, flags)
                }
            }
        }
    }
}
