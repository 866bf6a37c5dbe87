/*
 * Holds a rating block and copies it through an Android Parcel: title, subtitle, icon code, reason
 * list, enter-details flag and CTA list, mapped from Gson keys. writeToParcel and createFromParcel
 * share one layout. Strings are written directly. Each nullable scalar or list is preceded by a
 * 0/1 presence flag, and each list writes its size followed by a flag for every element. Any
 * change to the field order must be made on both sides at once.
 */
package com.lormevan.consumer.bookingconfirmation.model.widgets

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.core.api.model.BaseModel
import com.lormevan.consumer.hotel_v2.model.common.CTA

data class RatingData(
    @SerializedName("title") val title: String?,
    @SerializedName("subtitle") val subtitle: String?,
    @SerializedName("icon_code") val iconCode: Int?,
    @SerializedName("reasons") val reasons: List<RatingReasons?>?,
    @SerializedName("enter_details") val enterDetails: Boolean?,
    @SerializedName("ctas") val ctaItems: List<CTA?>?
) : BaseModel(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(subtitle)
        // A nullable Int needs the flag because a raw int cannot carry null, so an icon code of 5
        // is written as 1 then 5.
        if (iconCode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(iconCode)
        }
        if (reasons == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For reasons [r, null] the layout is 1, 2, 1, then r's fields, then 0.
            parcel.writeInt(reasons.size)
            for (reason in reasons) {
                if (reason == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    reason.writeToParcel(parcel, flags)
                }
            }
        }
        if (enterDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The Boolean is stored as an int, so true becomes 1, 1 and null becomes a single 0.
            parcel.writeInt(if (enterDetails) 1 else 0)
        }
        if (ctaItems == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(ctaItems.size)
            for (cta in ctaItems) {
                if (cta == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    cta.writeToParcel(parcel, flags)
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RatingData> {
        override fun createFromParcel(parcel: Parcel): RatingData {
            val title = parcel.readString()
            val subtitle = parcel.readString()
            // Reads the flag, then reads the value only when the flag is nonzero, mirroring the
            // writer.
            val iconCode = if (parcel.readInt() == 0) null else parcel.readInt()
            val reasons: ArrayList<RatingReasons?>?
            if (parcel.readInt() == 0) {
                reasons = null
            } else {
                val size = parcel.readInt()
                // The list is presized to the count that was written before the elements, and null
                // elements come back as null entries.
                reasons = ArrayList(size)
                for (index in 0 until size) {
                    reasons.add(if (parcel.readInt() == 0) null else RatingReasons.CREATOR.createFromParcel(parcel))
                }
            }
            val enterDetails = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val ctaItems: ArrayList<CTA?>?
            if (parcel.readInt() == 0) {
                ctaItems = null
            } else {
                val size = parcel.readInt()
                ctaItems = ArrayList(size)
                for (index in 0 until size) {
                    ctaItems.add(if (parcel.readInt() == 0) null else CTA.CREATOR.createFromParcel(parcel))
                }
            }
            return RatingData(title, subtitle, iconCode, reasons, enterDetails, ctaItems)
        }

        override fun newArray(size: Int): Array<RatingData?> {
            return arrayOfNulls(size)
        }
    }
}
