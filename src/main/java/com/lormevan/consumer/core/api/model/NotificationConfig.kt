/*
 * Bundles one notification's content, a string metadata map and its NotificationClock, mapped from
 * JSON by Gson and copied through an Android Parcel by hand. Each part is preceded by an int
 * marker, 0 for null and 1 for present. Nested parts are written and read by their own classes, so
 * their formats must agree with the order used here.
 */
package com.lormevan.consumer.core.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NotificationConfig(
        @SerializedName("notification_content")
        val notificationContent: NotificationContent? = null,

        @SerializedName("notification_meta_data")
        val notificationMetaData: Map<String, String>? = null,

        @SerializedName("notification_clock")
        val notificationClock: NotificationClock? = null
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<NotificationConfig> {
        override fun createFromParcel(parcel: Parcel): NotificationConfig {
            // Reads content, then metadata, then clock, the same order in which writeToParcel
            // writes them.
            return NotificationConfig(
                    if (parcel.readInt() == 0) null else NotificationContent.CREATOR.createFromParcel(parcel),

                    if (parcel.readInt() == 0) null else {
                        val mapSize = parcel.readInt()
                        // A LinkedHashMap keeps the pairs in the order they were written.
                        var map = LinkedHashMap<String, String>(mapSize)
                        for (i in 0 until mapSize) {
                            val key = parcel.readString()
                            val value = parcel.readString()
                            // The key and value are both read before any skip, so the stream stays
                            // aligned. A null key throws, and a pair whose value reads as null is
                            // left out, so the map can end up smaller than mapSize.
                            map.put(key!!, value ?: continue)
                        }
                        map
                    },

                    if (parcel.readInt() == 0) null else NotificationClock.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<NotificationConfig?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (this.notificationContent == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            this.notificationContent.writeToParcel(out, flags)
        }

        if (this.notificationMetaData == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // Writes the count, then alternating key and value strings: a map of "a" to "1" writes
            // 1, 1, "a", "1".
            out.writeInt(this.notificationMetaData!!.size)
            for (m in this.notificationMetaData!!.entries) {
                out.writeString(m.key)
                out.writeString(m.value)
            }
        }

        if (this.notificationClock == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The clock goes last, after content and metadata, matching the final read in
            // createFromParcel.
            this.notificationClock.writeToParcel(out, flags)
        }
    }
}
