/*
 * Holds a notification's fields as Gson maps them from JSON, and flattens them into an Android
 * Parcel and back. Every field is nullable. Each number or boolean is written as a presence int (0
 * for absent, 1 for present) followed by its value. Strings go straight through writeString, which
 * carries null by itself. createFromParcel must read in exactly the order writeToParcel writes, or
 * every later field is misread.
 */
package com.lormevan.consumer.core.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NotificationContent(
        @SerializedName("id")
        var id: Int? = null,
        @SerializedName("channel_id")
        var channelId: String? = null,
        @SerializedName("title")
        var title: String? = null,
        @SerializedName("ttl")
        var ttl: Long? = null,
        @SerializedName("text")
        var text: String? = null,
        @SerializedName("notification_image_url")
        var imageUrl: String? = null,
        @SerializedName("auto_cancel")
        var autoCancel: Boolean? = null,
        @SerializedName("play_sound")
        var playSound: Boolean? = null,
        @SerializedName("is_sticky")
        var isSticky: Boolean? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NotificationContent> {
            override fun newArray(size: Int): Array<NotificationContent?> { return arrayOfNulls(size) }

            // Reads in writeToParcel's order. For example, id 7 arrives as ints 1 then 7 and
            // becomes 7, while a lone 0 yields null and consumes no value int.
            override fun createFromParcel(parcel: Parcel) = NotificationContent(
                    id = if (0 == parcel.readInt()) null else parcel.readInt(),
                    channelId = parcel.readString(),
                    title = parcel.readString(),
                    ttl = if (0 == parcel.readInt()) null else parcel.readLong(),
                    text = parcel.readString(),
                    imageUrl = parcel.readString(),
                    autoCancel = if (0 == parcel.readInt()) null else parcel.readInt() != 0,
                    playSound = if (0 == parcel.readInt()) null else parcel.readInt() != 0,
                    isSticky = if (0 == parcel.readInt()) null else parcel.readInt() != 0
            )
        }
    }

    override fun describeContents(): Int { return 0 }
    override fun writeToParcel(out: Parcel, flags: Int) {
        // The !! only runs after the null check, so it cannot throw unless the var is changed
        // concurrently.
        if (id == null) { out.writeInt(0) } else { out.writeInt(1); out.writeInt(id!!) }
        out.writeString(channelId)
        out.writeString(title)
        // ttl is written with writeLong after its flag, so the reader must use readLong for it,
        // not readInt.
        if (ttl == null) { out.writeInt(0) } else { out.writeInt(1); out.writeLong(ttl!!) }
        out.writeString(text)
        out.writeString(imageUrl)
        // Booleans take two ints: presence, then 1 for true or 0 for false. So false is written as
        // 1,0 and null as a single 0.
        if (autoCancel == null) { out.writeInt(0) } else { out.writeInt(1); out.writeInt(if (autoCancel!!) 1 else 0) }
        if (playSound == null) { out.writeInt(0) } else { out.writeInt(1); out.writeInt(if (playSound!!) 1 else 0) }
        if (isSticky == null) { out.writeInt(0) } else { out.writeInt(1); out.writeInt(if (isSticky!!) 1 else 0) }
    }
}
