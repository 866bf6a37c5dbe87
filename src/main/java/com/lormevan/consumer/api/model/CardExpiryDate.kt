package com.lormevan.consumer.api.model

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.core.api.model.BaseModel

/**
 * Parcel form is two strings, month then year, both non-null.
 */
data class CardExpiryDate(val month :String, val year :String): BaseModel(), Parcelable {

    /**
     * Describe the kinds of special objects contained in this Parcelable's
     * marshaled representation.
     *
     * @return a bitmask indicating the set of special object types marshaled
     * by this Parcelable object instance.
     */

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Flatten this object in to a Parcel.
     *
     * @param out   The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written.
     * May be 0 or [.PARCELABLE_WRITE_RETURN_VALUE].
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Order must match createFromParcel, which reads month first and year second.
        out.writeString(month)
        out.writeString(year)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CardExpiryDate?> = object : Parcelable.Creator<CardExpiryDate?> {
            override fun createFromParcel(parcel: Parcel): CardExpiryDate? {
                // Both reads are asserted non-null; a parcel written with a null at either
                // position throws rather than yielding a partial date.
                return CardExpiryDate(parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<CardExpiryDate?> {
                return arrayOfNulls(size)
            }
        }
    }
}
