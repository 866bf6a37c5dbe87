/*
 * Models a booking button call to action that Gson fills from JSON and that can travel between
 * Android components as a Parcelable. The selected flag backs the SelectionCta methods, so the
 * button can be marked as chosen. writeToParcel and createFromParcel must handle fields in exactly
 * the same order. Nullable Booleans and the nested CTAData are written with a leading presence
 * int.
 */
package com.lormevan.consumer.hotel_v2.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.hotel_v2.model.bottomsheet.SelectionCta
import com.lormevan.consumer.hotel_v2.model.common.CTAData

data class BookingBtnCta(
    val title: String? = null,
    val shortlisted: Boolean? = false,
    val category: String? = null,
    val type: String? = null,
    @SerializedName("data") val ctaData: CTAData? = null,
    @SerializedName("sub_title") val subtitle: String? = null,
    @SerializedName("is_enabled") val isEnabled: Boolean? = null,
    @SerializedName("swipe_title") val swipeText: String? = null,
    @Transient var selected: Boolean = false,
    @SerializedName("click_type") val clickType: String? = null
) : Parcelable, SelectionCta {

    override fun isSelect() = selected
    override fun setSelect(select: Boolean) {
        selected = select
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(title)
        // Nullable values are preceded by a 0/1 presence flag
        if (shortlisted == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // For example, true writes 1 then 1, false writes 1 then 0, and null writes only 0.
            writeInt(if (shortlisted) 1 else 0)
        }
        writeString(category)
        writeString(type)
        if (ctaData == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // CTAData writes its own fields inline, so CTAData.CREATOR must read them back at this
            // same point in the stream.
            ctaData.writeToParcel(parcel, flags)
        }
        writeString(subtitle)
        if (isEnabled == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (isEnabled) 1 else 0)
        }
        writeString(swipeText)
        // This value is non-null, so it is written as a single int with no presence flag.
        writeInt(if (selected) 1 else 0)
        writeString(clickType)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<BookingBtnCta> {
        /**
         * Kotlin evaluates arguments left to right, so each presence readInt is consumed before
         * its value, mirroring writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel) = BookingBtnCta(
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else CTAData.CREATOR.createFromParcel(parcel),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<BookingBtnCta>(size)
    }
}
