/*
 * Carries a corporate-mode flag, a message and an optional CorporateDetail, filled by Gson from
 * the JSON keys and passed between Android components as a Parcel. The Parcel constructor reads
 * fields in exactly the order writeToParcel writes them, so a new field must sit in the same
 * position in both.
 */
package com.lormevan.consumer.hotel_v2.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Corporate(
    @SerializedName("is_corporate_mode_on")
    val isCorporateModeOn: Boolean? = null,

    @SerializedName("message")
    val message: String? = null,

    @SerializedName("corporate_detail")
    val corporateDetail: CorporateDetail? = null
) : Parcelable {
    /**
     * Each nullable non-string field has a presence int in front of it: 0 means null, and any
     * other value means the field's data comes next.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        if (parcel.readInt() == 0) null else CorporateDetail.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        when(isCorporateModeOn) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                // True writes 1 then 1, false writes 1 then 0, and null writes only 0.
                parcel.writeInt(if(isCorporateModeOn) 1 else 0)
            }
        }

        parcel.writeString(message)

        when(corporateDetail) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                corporateDetail.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR: Parcelable.Creator<Corporate> {

        override fun createFromParcel(parcel: Parcel): Corporate {
            return Corporate(parcel)
        }

        override fun newArray(size: Int): Array<Corporate?> {
            return Array(size) {null}
        }
    }

}
