/*
 * Holds location tracking settings that Gson reads from snake_case keys, and passes them between
 * Android components as a Parcelable. writeToParcel writes each nullable number as an int flag (0
 * for null, 1 for present) followed by the value only when it is present. Strings are written
 * directly. createFromParcel reads the fields in the same order, so the two methods must change
 * together.
 */
package com.lormevan.consumer.service.location.model

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.core.api.model.BaseModel
import com.google.gson.annotations.SerializedName

data class LocationTrackingResModel(
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("initial_delay")
    val initialDelay: Long? = null,
    @SerializedName("tracking_interval")
    val trackingInterval: Long? = null,
    @SerializedName("flush_interval")
    val flushInterval: Long? = null,
    @SerializedName("purge_window")
    val purgeWindow: Long? = null,
    @SerializedName("server_url")
    val serverUrl: String? = null,
    @SerializedName("batch_size")
    val batchSize: Int? = null
) : BaseModel(), Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Write order must match the constructor argument order in createFromParcel: type, four longs,
     * serverUrl, batchSize.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeInt(if (initialDelay == null) 0 else 1)
        initialDelay?.let { parcel.writeLong(it) }
        parcel.writeInt(if (trackingInterval == null) 0 else 1)
        trackingInterval?.let { parcel.writeLong(it) }
        parcel.writeInt(if (flushInterval == null) 0 else 1)
        flushInterval?.let { parcel.writeLong(it) }
        parcel.writeInt(if (purgeWindow == null) 0 else 1)
        purgeWindow?.let { parcel.writeLong(it) }
        parcel.writeString(serverUrl)
        parcel.writeInt(if (batchSize == null) 0 else 1)
        batchSize?.let { parcel.writeInt(it) }
    }

    companion object CREATOR : Parcelable.Creator<LocationTrackingResModel> {
        /**
         * A null initialDelay was written as a 0 flag alone, so reading 0 yields null without
         * consuming a long.
         */
        override fun createFromParcel(parcel: Parcel) = LocationTrackingResModel(
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt()
        )

        override fun newArray(size: Int): Array<LocationTrackingResModel?> = arrayOfNulls(size)
    }
}
