/*
 * Holds progress figures (a total, an achieved count and a fill colour), which Gson reads from
 * JSON and Android passes through Parcels. Each nullable Int is written as a presence flag
 * followed by its value. The constructor reads the fields back in the same order writeToParcel
 * writes them.
 */
package com.lormevan.consumer.bookingconfirmation.model.widgets

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ProgressData(
    @SerializedName("total")
    val total: Int? = null,
    @SerializedName("achieved")
    var achieved: Int? = null ,
    @SerializedName("fill_color")
    var fillColor: String? = null
):Parcelable {
    /**
     * The read order is total, achieved, then fillColor. For example, total 10 with achieved null
     * is read as 1, 10, 0, then the string.
     */
    constructor(source: Parcel) : this(
        source.readInt().takeIf { it != 0 }?.let { source.readInt() },
        source.readInt().takeIf { it != 0 }?.let { source.readInt() },
        source.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt((if (total == null) 0 else 1))
        if (total != null) writeInt(total)
        writeInt((if (achieved == null) 0 else 1))
        // achieved is a var, so Kotlin cannot smart-cast it after the null check, and the cast
        // supplies the Int.
        if (achieved != null) writeInt(achieved as Int)
        writeString(fillColor)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProgressData> = object : Parcelable.Creator<ProgressData> {
            override fun createFromParcel(source: Parcel): ProgressData = ProgressData(source)
            override fun newArray(size: Int): Array<ProgressData?> = arrayOfNulls(size)
        }
    }
}
