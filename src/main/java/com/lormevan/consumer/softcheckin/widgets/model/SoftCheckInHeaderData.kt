/*
 * Carries two image URLs read from JSON for a header and passes them through a Parcel as two
 * strings, written and read in the same order.
 */
package com.lormevan.consumer.softcheckin.widgets.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.core.api.model.BaseModel

data class SoftCheckInHeaderData(
    @SerializedName("image_url")
    val imageUrl: String?,
    @SerializedName("right_icon_url")
    val rightIconUrl: String?
) : BaseModel(), Parcelable {
    /**
     * Returning 0 declares that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            // Order matters: createFromParcel gives the first string read to imageUrl and the
            // second to rightIconUrl, so swapping these writes would swap the URLs.
            writeString(imageUrl)
            writeString(rightIconUrl)
        }
    }

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<SoftCheckInHeaderData> = object :
                Parcelable.Creator<SoftCheckInHeaderData> {
            override fun createFromParcel(parcel: Parcel): SoftCheckInHeaderData {
                return SoftCheckInHeaderData(
                        parcel.readString(),
                        parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<SoftCheckInHeaderData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
