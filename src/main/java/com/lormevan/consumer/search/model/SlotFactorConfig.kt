/*
 * Holds a time window with an optional factor and floor factor, and parcels them. The two window
 * strings are written straight, since a Parcel can carry a null string itself. Each Float gets a
 * 0/1 presence flag before its value, because a primitive float can't mark null. createFromParcel
 * mirrors writeToParcel field by field, so the order is part of the format.
 */
package com.lormevan.consumer.search.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.core.api.model.BaseModel

/**
 * The property names differ from the JSON keys: checkinTime maps to start_time and checkoutTime
 * maps to end_time.
 */
data class SlotFactorConfig(
        @SerializedName("start_time")
        val checkinTime: String?,

        @SerializedName("end_time")
        val checkoutTime: String?,

        val factor: Float?,
        @SerializedName("floor_factor")
        val floorFactor: Float?
) : BaseModel(), Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SlotFactorConfig> = object : Parcelable.Creator<SlotFactorConfig> {
            override fun createFromParcel(source: Parcel): SlotFactorConfig {
                val checkinTime = source.readString()
                val checkoutTime = source.readString()
                // A flag of 0 yields null and no float is read. A flag of 1 then 1.5f gives a
                // factor of 1.5.
                val factor = if (source.readInt() == 0) null else source.readFloat()
                val floorFactor = if (source.readInt() == 0) null else source.readFloat()
                return SlotFactorConfig(checkinTime, checkoutTime, factor, floorFactor)
            }

            override fun newArray(size: Int): Array<SlotFactorConfig?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(checkinTime)
        writeString(checkoutTime)
        // The flag is written even when the value is null so the reader stays aligned with the
        // next field.
        factor.let {
            if (it == null) writeInt(0) else {
                writeInt(1)
                writeFloat(it)
            }
        }
        floorFactor.let {
            if (it == null) writeInt(0) else {
                writeInt(1)
                writeFloat(it)
            }
        }
    }
}
