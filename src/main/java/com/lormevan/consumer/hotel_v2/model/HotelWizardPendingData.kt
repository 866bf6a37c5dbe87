/*
 * Holds the content of a pending-wizard card: an optional image code, image URL, title and
 * subtitle. Only imageCode needs a 0 or 1 presence marker, because writeString already carries
 * null strings. CREATOR reads the fields back in write order.
 */
package com.lormevan.consumer.hotel_v2.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HotelWizardPendingData(
    @SerializedName("image_code") val imageCode : Int? = null,
    @SerializedName("image_url") val imageUrl : String? = null,
    @SerializedName("title") val title : String? = null,
    @SerializedName("subtitle") val subTitle : String? = null
) : Parcelable{
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out){
            // For imageCode 7 the parcel gets 1 then 7, and for null it gets just 0, which
            // createFromParcel checks before it reads the code.
            if (imageCode == null)
                writeInt(0)
            else{
                writeInt(1)
                writeInt(imageCode)
            }
            writeString(imageUrl)
            writeString(title)
            writeString(subTitle)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HotelWizardPendingData> {
        override fun createFromParcel(parcel: Parcel): HotelWizardPendingData {
            return HotelWizardPendingData(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<HotelWizardPendingData?> {
            return arrayOfNulls(size)
        }
    }
}
