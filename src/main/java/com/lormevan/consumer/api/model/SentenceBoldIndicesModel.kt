/*
 * Pairs a start index and an end index as two ints and moves them through a Parcel in that order.
 */
package com.lormevan.consumer.api.model

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.core.api.model.BaseModel

data class SentenceBoldIndicesModel(val startIndex: Int,
                                    val endIndex: Int ) : BaseModel(),
    Parcelable {
    /**
     * When built without arguments, both indices are -1.
     */
    constructor() : this(-1, -1)

    /**
     * Returns 0 because neither field is a file descriptor or other special object that the
     * Parcelable contents bitmask reports.
     */
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(startIndex)
        out.writeInt(endIndex)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SentenceBoldIndicesModel> {
            override fun createFromParcel(parcel: Parcel): SentenceBoldIndicesModel {
                return SentenceBoldIndicesModel(parcel.readInt(), parcel.readInt())
            }

            override fun newArray(size: Int): Array<SentenceBoldIndicesModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
