/*
 * Holds a deal's title, icon code, start and end times and background gradient, and writes them to
 * a Parcel in declaration order. Each nullable Int or Long is preceded by a 1/0 presence flag,
 * because a raw parcel int or long cannot represent null. The title goes through the nullable
 * string methods, and the gradient goes through writeParcelable/readParcelable, which record null
 * themselves.
 */
package com.lormevan.consumer.search.core.request_model

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.core.api.model.BaseModel
import com.lormevan.consumer.home.v2.model.GradientData
import com.google.gson.annotations.SerializedName

data class DealMetaData(
        @SerializedName("title") val title: String?,
        @SerializedName("icon_code") val iconCode: Int?,
        @SerializedName("start_time") val startTime: Long?,
        @SerializedName("end_time") val endTime: Long?,
        @SerializedName("bg_gradient") val bgGradientData: GradientData?) : BaseModel(), Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DealMetaData> {
            // Kotlin evaluates constructor arguments left to right, so the reads follow the parcel
            // order. For example, with iconCode null and startTime 5, it reads flag 0, then flag 1
            // and the long 5.
            override fun createFromParcel(parcel: Parcel) = DealMetaData(
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    if (parcel.readInt() != 0) parcel.readLong() else null,
                    if (parcel.readInt() != 0) parcel.readLong() else null,
                    parcel.readParcelable<GradientData>(DealMetaData::class.java.classLoader))
            override fun newArray(size: Int): Array<DealMetaData?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        // The flag lets the reader tell a missing icon code apart from any real int value,
        // including 0.
        if (iconCode != null) {
            parcel.writeInt(1)
            parcel.writeInt(iconCode)
        } else {
            parcel.writeInt(0)
        }
        if (startTime != null) {
            parcel.writeInt(1)
            parcel.writeLong(startTime)
        } else {
            parcel.writeInt(0)
        }
        if (endTime != null) {
            parcel.writeInt(1)
            parcel.writeLong(endTime)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeParcelable(bgGradientData, flags)
    }
}
