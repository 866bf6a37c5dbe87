/*
 * Holds a text snippet with an optional size and colour, which Gson fills from JSON by the
 * serialized names, and passes it between Android components as a Parcelable. writeToParcel and
 * the Parcel constructor must use the same field order, because CREATOR rebuilds each instance
 * through that constructor.
 */
package com.lormevan.consumer.hotel_v2.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TextItem(@SerializedName("text")
                     val text: String? = null,
                     @SerializedName("text_size")
                     val textSize: Int? = null,
                     @SerializedName("text_color")
                     val textColor: String? = null) : Parcelable {
    /**
     * Reads fields back in writeToParcel's order. A leading 0 flag means textSize was null, and
     * only a 1 flag is followed by an int to read.
     */
    protected constructor(`in`: Parcel) : this(`in`.readString(), if (`in`.readInt() == 0) null else `in`.readInt(), `in`.readString()) {}

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
        // A nullable Int needs a presence flag: a textSize of 14 writes 1 then 14, while null
        // writes only 0.
        if (textSize == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(textSize)
        }
        dest.writeString(textColor)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TextItem> = object : Parcelable.Creator<TextItem> {
            override fun createFromParcel(source: Parcel): TextItem {
                return TextItem(source)
            }

            override fun newArray(size: Int): Array<TextItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
