/*
 * Describes when a notification fires: a repeat type, a time of day in hour, minute and secs, day
 * and date strings, an expiry date and a validity period. Gson maps it from JSON, and it is copied
 * through an Android Parcel by hand. writeToParcel and createFromParcel walk the eight fields in
 * the same constructor order, so adding or reordering a field means changing both together.
 */
package com.lormevan.consumer.core.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NotificationClock(

        @SerializedName("repeat_type")
        var repeatType: String? = null,

        @SerializedName("hour")
        var hour: Int? = null,

        @SerializedName("minute")
        var minute: Int? = null,

        @SerializedName("secs")
        var secs: Int? = null,

        @SerializedName("day")
        var day: String? = null,

        @SerializedName("expiry_date")
        var expiryDate: String? = null,

        var date: String? = null,

        @SerializedName("validity_days")
        var validityDays: Int? = null
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<NotificationClock> {
        override fun createFromParcel(parcel: Parcel): NotificationClock {
            // Arguments are positional in constructor order; any mismatch with writeToParcel would
            // shift every later read.
            return NotificationClock(
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<NotificationClock?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Strings go straight through writeString, which records null itself, so they need no
        // separate presence marker.
        out.writeString(this.repeatType)
        // Each nullable Int gets a 0 or 1 marker before its value: hour 9 followed by a null
        // minute writes 1, 9, 0.
        if (this.hour == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(this.hour!!)
        }
        if (this.minute == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(this.minute!!)
        }
        if (this.secs == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(this.secs!!)
        }
        out.writeString(this.day)
        out.writeString(this.expiryDate)
        out.writeString(this.date)
        // validityDays is written last, matching the final read in createFromParcel.
        if (this.validityDays == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(this.validityDays!!)
        }
    }
}
