/*
 * Holds one stay-type option read from JSON (title, selection flag, duration and price text, a
 * CTA, popup data and check-in/check-out times) and lets it travel through an Android Parcel.
 * writeToParcel and Creator.createFromParcel must handle the fields in exactly the same order.
 * Each nullable non-string value is preceded by an int presence marker.
 */
package com.lormevan.consumer.hotel_v2.model

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.core.api.model.BaseModel
import com.lormevan.consumer.hotel_v2.model.common.CTA
import com.google.gson.annotations.SerializedName

data class StayTypeDetails(

    @field:SerializedName("title")
    val title: String? = null,

    @field:SerializedName("selected")
    val selected: Boolean? = false,

    @field:SerializedName("type")
    val type: String? = null,

    @field:SerializedName("duration_text")
    val durationText: String? = null,

    @field:SerializedName("price_text")
    val priceText: String? = null,

    @field:SerializedName("cta")
    val cta: CTA? = null,

    @field:SerializedName("popup")
    val popupData: PopupData? = null,

    @field:SerializedName("checkin_time")
    val checkInTime: String? = null,

    @field:SerializedName("checkout_time")
    val checkOutTime: String? = null

) : BaseModel(), Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        // selected takes two ints when set, so true is written as 1,1 and false as 1,0, while null
        // is a lone 0; the reader checks the first int before deciding whether to read a second.
        if (selected != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (selected) 1 else 0)
        } else parcel.writeInt(0)
        parcel.writeString(type)
        parcel.writeString(durationText)
        parcel.writeString(priceText)
        // Nested objects follow the same marker scheme: 1 followed by the object's own parcel
        // data, or just 0, which the reader turns back into null.
        if (cta != null) {
            parcel.writeInt(1)
            cta.writeToParcel(parcel, 0)
        } else parcel.writeInt(0)
        if (popupData != null) {
            parcel.writeInt(1)
            popupData.writeToParcel(parcel, 0)
        } else parcel.writeInt(0)
        parcel.writeString(checkInTime)
        parcel.writeString(checkOutTime)
    }

    class Creator : Parcelable.Creator<StayTypeDetails> {
        override fun createFromParcel(parcel: Parcel): StayTypeDetails {
            // Arguments are read by position, so a field added to writeToParcel must be read here
            // at the same place, or every later value shifts.
            return StayTypeDetails(
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) CTA.CREATOR.createFromParcel(parcel) as CTA else null,
                if (parcel.readInt() != 0) PopupData.CREATOR.createFromParcel(parcel) as PopupData else null,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<StayTypeDetails?> = arrayOfNulls(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<StayTypeDetails> = Creator()
    }

}
