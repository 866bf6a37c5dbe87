/*
 * Carries an optional icon code and time string, mapped from JSON by Gson, and parcels them in the
 * order icon code, then time.
 */
package com.lormevan.consumer.home.v2.model.configs

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ExpiryTime(
        @SerializedName("icon_code") val iconCode: Int? = null,
        @SerializedName("time") val time: String? = null) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // An Int? cannot be written directly, so 0 marks null; otherwise 1 is written, then the
        // value. For example, iconCode 5 writes 1 and 5, and the reader's two readInt calls return
        // 5.
        if (iconCode == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(iconCode)
        }
        dest.writeString(time)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExpiryTime> = object : Parcelable.Creator<ExpiryTime> {
            override fun createFromParcel(source: Parcel): ExpiryTime = ExpiryTime(
                    if (source.readInt() == 0) null else source.readInt(),
                    source.readString()
            )
            override fun newArray(size: Int): Array<ExpiryTime?> = arrayOfNulls(size)
        }
    }
}
