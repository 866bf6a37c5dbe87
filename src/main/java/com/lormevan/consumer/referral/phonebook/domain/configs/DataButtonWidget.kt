/*
 * Holds the display settings for a button widget, with each field filled from the JSON key named
 * in its annotation, and flattens them into an Android Parcel so the widget can pass between
 * components. writeToParcel and DataButtonWidgetCreator must handle the fields in the same order.
 * The nested TncCTA is written after a 1/0 presence int so that the reader knows whether to decode
 * it.
 */
package com.lormevan.consumer.referral.phonebook.domain.configs

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.core.api.model.BaseModel
import com.google.gson.annotations.SerializedName

data class DataButtonWidget(
    @SerializedName("label")
    val label: String? = null,
    @SerializedName("ic_link")
    val iconLink: String? = null,
    @SerializedName("text_color")
    val textColor: String? = null,
    @SerializedName("deeplink")
    val deeplink: String? = null,
    @SerializedName("bg_color")
    val backgroundColor: String? = null,
    @SerializedName("tnc")
    val termsAndConditions: TncCTA? = null,
    @SerializedName("bottom_line")
    val bottomLine: Boolean = false,
) : BaseModel(), Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        parcel.writeString(iconLink)
        parcel.writeString(textColor)
        parcel.writeString(deeplink)
        parcel.writeString(backgroundColor)
        // Writes 1 and then TncCTA's own fields, or writes 0 alone. The reader checks this int
        // before it calls TncCTA.CREATOR, so leaving it out would shift every later read.
        if(termsAndConditions != null) {
            parcel.writeInt(1)
            termsAndConditions.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        // Stored as an int because the creator reads it back as readInt() != 0. For example, true
        // writes 1 and reads back as true.
        parcel.writeInt(if (bottomLine) 1 else 0)
    }

    class DataButtonWidgetCreator : Parcelable.Creator<DataButtonWidget> {
        /**
         * Arguments follow constructor order, which matches the write order exactly. Reordering
         * either side puts the strings into the wrong fields.
         */
        override fun createFromParcel(parcel: Parcel) = DataButtonWidget(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() != 0) TncCTA.CREATOR.createFromParcel(parcel) else null,
            parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<DataButtonWidget?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DataButtonWidget> = DataButtonWidgetCreator()
    }
}
