/*
 * Wraps the optional deleted flag from a card deletion response. It exposes the flag as a plain
 * Boolean and parcels it with a presence marker, so that null survives a round trip.
 */
package com.lormevan.consumer.api.model

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.core.api.model.BaseModel
import com.google.gson.annotations.SerializedName

data class DeleteCardData(@SerializedName("deleted") private val isCardDeleted: Boolean?) : BaseModel(), Parcelable {

    /**
     * Treats null as false, so only an explicit true reports a deleted card.
     */
    fun isCardDeleted(): Boolean {
        return isCardDeleted != null && isCardDeleted
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Writes a presence int followed by the value as 0/1. Null writes a single 0, and true
        // writes 1 then 1.
        if (isCardDeleted == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isCardDeleted) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<DeleteCardData> {
        override fun createFromParcel(parcel: Parcel): DeleteCardData {
            return DeleteCardData(if (parcel.readInt() == 0) null else parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<DeleteCardData?> {
            return arrayOfNulls(size)
        }
    }
}
