/*
 * Holds the display data for one payment option tab. Gson fills it from JSON using the snake_case
 * keys in @SerializedName, and it travels between Android components as a Parcelable.
 * writeToParcel writes the fields in a fixed order, and the Parcel constructor, reached through
 * CREATOR, reads them back in that same order. Any added or reordered field must therefore change
 * in both places.
 */
package com.lormevan.consumer.bookingconfirmation.model.widgets

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PaymentOptionTabs(
    val title: String? = null,
    @SerializedName("sub_title")
    val subtitle: String? = null,
    @BookingPaymentCategory
    val category : String? = null,
    @SerializedName("is_selected")
    var isSelected : Boolean? = null,
    @SerializedName("bg_color")
    val bgColor: String? = null
): Parcelable {
    /**
     * A nullable Boolean takes one or two ints: a presence flag, then the value only when the flag
     * is nonzero. For example, false is read as 1 then 0, and null is read as a single 0.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString(),
        source.readInt().takeIf { it != 0 }?.let { source.readInt() != 0 },
        source.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(title)
        writeString(subtitle)
        writeString(category)
        writeInt((if (isSelected == null) 0 else 1))
        // isSelected is a var, so Kotlin cannot smart-cast it after the null check, and the
        // explicit cast supplies the Boolean.
        if (isSelected != null) writeInt((if(isSelected as Boolean) 1 else 0))
        writeString(bgColor)

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentOptionTabs> = object : Parcelable.Creator<PaymentOptionTabs> {
            override fun createFromParcel(source: Parcel): PaymentOptionTabs = PaymentOptionTabs(source)
            override fun newArray(size: Int): Array<PaymentOptionTabs?> = arrayOfNulls(size)
        }
    }
}
