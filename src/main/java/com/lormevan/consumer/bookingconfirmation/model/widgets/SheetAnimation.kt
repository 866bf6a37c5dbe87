/*
 * Holds an animation's duration and repeat count, parsed from the JSON keys duration and
 * repeat_count and passed between Android components as a Parcelable, where the Parcel constructor
 * reads fields in the exact order writeToParcel writes them.
 */
package com.lormevan.consumer.bookingconfirmation.model.widgets

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SheetAnimation(
        @SerializedName("duration") var duration: Long = 0,
        @SerializedName("repeat_count") var repeatCount: Int = 0
) : Parcelable {
    /**
     * Reads a long and then an int, so reordering this without also reordering writeToParcel would
     * shift every value.
     */
    constructor(source: Parcel) : this(
            source.readLong(),
            source.readInt()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeLong(duration)
        writeInt(repeatCount)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SheetAnimation> = object : Parcelable.Creator<SheetAnimation> {
            override fun createFromParcel(source: Parcel): SheetAnimation = SheetAnimation(source)
            override fun newArray(size: Int): Array<SheetAnimation?> = arrayOfNulls(size)
        }
    }
}
