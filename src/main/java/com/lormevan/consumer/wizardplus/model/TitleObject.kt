/*
 * Keeps title text, color and size as a Gson-mapped model that can be parcelled. writeToParcel
 * writes text, color, then a presence flag and the size, and the private creator reads them in
 * exactly that order; reordering either side would shift every later field.
 */
package com.lormevan.consumer.wizardplus.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.core.api.model.BaseModel

@Keep
data class TitleObject(

        @SerializedName("text")
        val text: String? = null,

        @SerializedName("color")
        val color: String? = null,

        @SerializedName("size")
        val size: Int? = null

) : BaseModel(), Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(text)
        out.writeString(color)
        // a leading 0 marks a missing size, 1 a present one
        if (size == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(size)
        }
    }

    private class TitleObjectCreator : Parcelable.Creator<TitleObject> {
        override fun newArray(size: Int): Array<TitleObject?> = kotlin.arrayOfNulls(size)

        /**
         * Arguments are evaluated left to right, so both strings are read before the size flag; a
         * flag of 0 gives a null size and reads no further int.
         */
        override fun createFromParcel(parcel: Parcel): TitleObject = TitleObject(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
        )

    }

    companion object {
        @JvmField
        @Suppress("UNUSED")
        val CREATOR: Parcelable.Creator<TitleObject> = TitleObjectCreator()

    }
}
