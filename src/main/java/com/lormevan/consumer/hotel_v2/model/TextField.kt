/*
 * Describes one form input: its title, type, hint, current text, required and non-editable flags
 * and optional TextFieldData, all mutable and mapped from JSON keys by Gson. writeToParcel writes
 * four strings, two flagged Booleans and a flagged nested TextFieldData, and CREATOR reads them
 * back by position in that order.
 */
package com.lormevan.consumer.hotel_v2.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TextField(
    @SerializedName("title")
    var title: String? = null,

    @SerializedName("type")
    var type: String? = null,

    @SerializedName("hint")
    var hint: String? = null,

    @SerializedName("text")
    var text: String? = null,

    @SerializedName("required")
    var required: Boolean? = null,

    @SerializedName("is_non_editable")
    var isNonEditable: Boolean? = false,

    @SerializedName("data")
    var textFieldData : TextFieldData? = null) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(type)
        parcel.writeString(hint)
        parcel.writeString(text)
        // nullable values are preceded by a 0/1 presence flag
        val required = this.required
        if (required == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Booleans travel as Ints: true is written as 1 then 1, false as 1 then 0, and null as
            // a single 0.
            parcel.writeInt(if (required) 1 else 0)
        }
        val isNonEditable = this.isNonEditable
        if (isNonEditable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isNonEditable) 1 else 0)
        }
        val textFieldData = this.textFieldData
        if (textFieldData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            textFieldData.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TextField> {
        override fun createFromParcel(parcel: Parcel): TextField {
            // The four readString calls match the four writeString calls. After a nonzero flag,
            // the next Int becomes a Boolean through != 0.
            return TextField(parcel.readString(),parcel.readString(),parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() != 0) TextFieldData.CREATOR.createFromParcel(parcel) else null)
        }

        override fun newArray(size: Int): Array<TextField?> {
            return arrayOfNulls(size)
        }
    }


}
