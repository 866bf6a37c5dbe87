/*
 * Holds per-booking soft check-in preferences keyed by booking id and flattens the map to a Parcel
 * and back. writeToParcel emits a presence flag, the entry count, and then each key with its own
 * presence flag and value body. createFromParcel reads that same sequence to rebuild the map.
 */
package com.lormevan.consumer.softcheckin.model

import android.os.Parcel
import android.os.Parcelable

import com.lormevan.consumer.core.api.model.BaseModel

import java.util.HashMap

data class SoftcheckInPrefs(var bookingIdMapWithPrefsData: HashMap<String, SoftCheckInPrefsData?>? = null) : BaseModel(), Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            bookingIdMapWithPrefsData?.let {
                writeInt(1)
                writeInt(it.size)
                // For {"A"→data, "B"→null} this writes 1, 2, "A", 1, data, "B", 0. HashMap order
                // varies, but the reader inserts by key, so order does not matter.
                for (data in it) {
                    writeString(data.key)
                    if (data.value != null) {
                        writeInt(1)
                        data.value?.writeToParcel(dest, 0)
                    } else {
                        writeInt(0)
                    }
                }
            } ?: writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<SoftcheckInPrefs> {
        // Keys are read as written, null ones included
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(source: Parcel): SoftcheckInPrefs {
            return source.run {
                // A zero flag yields a null map rather than an empty one, which keeps null and
                // empty distinct.
                val bookingIdMapWithData = if (readInt() != 0) {
                    val size = readInt()
                    HashMap<String?, SoftCheckInPrefsData?>(size).apply {
                        for (index in 0 until size) {
                            put(
                                readString(),
                                if (readInt() != 0) {
                                    // The value has no class header, so it is read through
                                    // SoftCheckInPrefsData.CREATOR to match the direct
                                    // writeToParcel call.
                                    SoftCheckInPrefsData.CREATOR.createFromParcel(source)
                                } else null
                            )
                        }
                    } as HashMap<String, SoftCheckInPrefsData?>
                } else null
                SoftcheckInPrefs(bookingIdMapWithData)
            }
        }

        override fun newArray(size: Int): Array<SoftcheckInPrefs?> {
            return arrayOfNulls(size)
        }
    }
}
