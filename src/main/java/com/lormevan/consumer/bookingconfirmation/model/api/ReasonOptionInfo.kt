/*
 * Wraps optional TitleSubtitle content as a ReasonOptionItem tagged "info". It is parcelled as a
 * presence int plus, when present, the TitleSubtitle's own data.
 */
package com.lormevan.consumer.bookingconfirmation.model.api

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ReasonOptionInfo(
    @SerializedName("data") val data: TitleSubtitle?
) : ReasonOptionItem() {
    override fun getType() = "info"


    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes 0 for null data, otherwise 1 followed by the nested object; createFromParcel relies
     * on this leading int to decide whether to call TitleSubtitle.CREATOR.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (data == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            data.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ReasonOptionInfo?> {
            override fun createFromParcel(source: Parcel): ReasonOptionInfo {
                return ReasonOptionInfo(
                    if (source.readInt() == 0) null else TitleSubtitle.CREATOR.createFromParcel(
                        source
                    )
                )
            }

            override fun newArray(size: Int): Array<ReasonOptionInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
