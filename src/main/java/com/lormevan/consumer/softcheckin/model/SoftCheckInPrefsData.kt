/*
 * Keeps three optional soft check-in preferences (whether the code-copy showcase was viewed, a
 * timer timestamp and whether location was asked) and makes them Parcelable. writeToParcel writes
 * each value as a 0/1 presence flag followed by the value, and the private Parcel constructor,
 * reached through CREATOR, reads them back in the same order.
 */
package com.lormevan.consumer.softcheckin.model

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.core.api.model.BaseModel

data class SoftCheckInPrefsData(
    var codeCopyShowCaseViewed: Boolean? = null,
    var userTimeStampForTimer: Long? = null,
    var locationAsked: Boolean? = null
) : BaseModel(), Parcelable {


    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SoftCheckInPrefsData> {
            override fun createFromParcel(source: Parcel): SoftCheckInPrefsData = SoftCheckInPrefsData(source)
            override fun newArray(size: Int) = arrayOfNulls<SoftCheckInPrefsData?>(size)
        }
    }

    override fun describeContents() = 0

    // Nullable values are written as a presence flag (0/1) followed by the value
    override fun writeToParcel(writeTo: Parcel, flags: Int) {
        with(writeTo) {
            // The properties are var, so each is copied to a local val to allow the null check to
            // smart-cast it.
            val codeCopyViewed = codeCopyShowCaseViewed
            if (codeCopyViewed == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The Boolean is stored as 1 or 0, and the reader treats any non-zero value as
                // true.
                writeInt(if (codeCopyViewed) 1 else 0)
            }
            val timeStamp = userTimeStampForTimer
            if (timeStamp == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The timestamp uses writeLong, so the reader must use readLong here, or every
                // later value is read out of place.
                writeLong(timeStamp)
            }
            val asked = locationAsked
            if (asked == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (asked) 1 else 0)
            }
        }
    }

    /**
     * Reads in write order; for example (true, null, false) was written as 1,1, 0, 1,0 and
     * restores the same three values.
     */
    private constructor(readFrom: Parcel) : this(
        if (readFrom.readInt() == 0) null else readFrom.readInt() != 0,
        if (readFrom.readInt() == 0) null else readFrom.readLong(),
        if (readFrom.readInt() == 0) null else readFrom.readInt() != 0
    )
}
