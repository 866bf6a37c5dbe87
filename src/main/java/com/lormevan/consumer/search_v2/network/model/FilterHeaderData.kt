/*
 * Holds a filter page title and optional left and right SearchCta values, read by Gson from the
 * "title", "left_cta" and "right_cta" keys, and turns them into a Parcel and back.
 */
package com.lormevan.consumer.search_v2.network.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.core.api.model.BaseModel

data class FilterHeaderData(
    @SerializedName("title") val pageTitle: String?,
    @SerializedName("left_cta") val leftCta: SearchCta?,
    @SerializedName("right_cta") val rightCta: SearchCta?): BaseModel(), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the title first, then for each CTA an int flag: 0 for null, or 1 followed by that
     * CTA's own fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(pageTitle)
        if (leftCta == null) {
            dest.writeInt(0)
        }
        else {
            dest.writeInt(1)
            leftCta.writeToParcel(dest, flags)
        }
        if (rightCta == null) {
            dest.writeInt(0)
        }
        else {
            dest.writeInt(1)
            rightCta.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FilterHeaderData> = object : Parcelable.Creator<FilterHeaderData> {
            // Kotlin evaluates these arguments left to right, so the reads follow the write order;
            // swapping the two CTA lines would still run but would swap left and right.
            override fun createFromParcel(source: Parcel): FilterHeaderData = FilterHeaderData(
                    source.readString(),
                if (source.readInt() == 0) null else SearchCta.CREATOR.createFromParcel(source),
                if (source.readInt() == 0) null else SearchCta.CREATOR.createFromParcel(source))
            override fun newArray(size: Int): Array<FilterHeaderData?> = arrayOfNulls(size)
        }
    }

}
