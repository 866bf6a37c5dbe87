/*
 * Holds the settings for a popup: a background colour, a title, two call-to-action entries and two
 * hotel ids, read from JSON under snake_case keys. Android moves it between components through
 * Parcel: writeToParcel writes the fields and the private constructor reads them back. Both must
 * keep the same field order and the same 0/1 presence markers, or every later field is read from
 * the wrong position.
 */
package com.lormevan.consumer.wizardplus.model.pageConfig

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.core.api.model.BaseModel
import com.lormevan.consumer.hotel_v2.model.common.CTA
import com.lormevan.consumer.widgets.shared.configs.TextItemConfig

/**
 * Keeps the class from being removed or renamed by code shrinking, so Gson can still find its
 * fields when parsing.
 */
@Keep
data class AlertPopupConfig(
    @SerializedName("bg_color")
    val bgColor : String? = null,
    @SerializedName("title_object")
    val titleObject : TextItemConfig? = null,
    @SerializedName("positive_cta")
    val positiveCta : CTA? = null,
    @SerializedName("negative_cta")
    val negativeCta : CTA? = null,
    var hotelId: Int?,
    var swapHotelId: Int?,
) : BaseModel(), Parcelable {

    // Each nullable value is preceded by an int marker: 0 for null, 1 for present.
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else TextItemConfig.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else CTA.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else CTA.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    ) {
    }

    /**
     * Writes the fields in the order the private constructor reads them; bgColor goes straight to
     * writeString, which stores null itself and so needs no marker.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bgColor)
        if (titleObject == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            titleObject.writeToParcel(parcel, flags)
        }
        if (positiveCta == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            positiveCta.writeToParcel(parcel, flags)
        }
        if (negativeCta == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            negativeCta.writeToParcel(parcel, flags)
        }
        // The property is a var, so it is copied to a local before the null check to allow a smart
        // cast; 42 is written as 1 then 42, and null as 0 alone.
        val hotelId = this.hotelId
        if (hotelId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(hotelId)
        }
        val swapHotelId = this.swapHotelId
        if (swapHotelId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(swapHotelId)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Parcel looks up
     * when it rebuilds an instance.
     */
    companion object CREATOR : Parcelable.Creator<AlertPopupConfig> {
        override fun createFromParcel(parcel: Parcel): AlertPopupConfig {
            return AlertPopupConfig(parcel)
        }

        override fun newArray(size: Int): Array<AlertPopupConfig?> {
            return arrayOfNulls(size)
        }
    }
}
