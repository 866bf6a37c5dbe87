/*
 * Models one review tag with its count, parcelled as the tag string followed by a presence-marked
 * count.
 */
package com.lormevan.consumer.hotel_v2.model.rating_review

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ReviewFilter(@SerializedName("tag")
                        val tag: String?,
                        @SerializedName("count")
                        val count: Int?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tag)
        if (count != null) {
            parcel.writeInt(1)
            parcel.writeInt(count!!)
        }else{
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ReviewFilter> {
            override fun createFromParcel(parcel: Parcel): ReviewFilter? {
                // The read order mirrors writeToParcel: the string, then the marker, then the
                // count only if the marker is nonzero. For example, a count of 12 is read back
                // from 1, 12, and a null count from a single 0.
                return ReviewFilter(parcel.readString(), if(parcel.readInt()!=0) parcel.readInt() else null)
            }

            override fun newArray(size: Int): Array<ReviewFilter?> {
                return arrayOfNulls(size)
            }
        }
    }
}
