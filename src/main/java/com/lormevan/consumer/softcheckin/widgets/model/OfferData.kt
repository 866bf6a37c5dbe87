/*
 * Holds one offer entry with five optional strings (type, data, text, background colour and
 * tooltip text) mapped by Gson from JSON. It also round-trips through a Parcel. writeString
 * accepts null, so no presence flags are needed, but CREATOR must read the strings in the exact
 * order writeToParcel writes them.
 */
package com.lormevan.consumer.softcheckin.widgets.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.core.api.model.BaseModel

data class OfferData(
        @SerializedName("type") val offerType: String?,
        @SerializedName("data") val data: String?,
        @SerializedName("text") val text: String?,
        @SerializedName("bg_color") val bgColor: String?,
        @SerializedName("tool_tip_text") val toolTipText: String?
) : BaseModel(), Parcelable {

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(offerType)
        out.writeString(data)
        out.writeString(text)
        out.writeString(bgColor)
        out.writeString(toolTipText)
    }

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<OfferData> = object : Parcelable.Creator<OfferData> {
            // The constructor arguments are positional, so each readString lands in the field
            // written at the same position.
            override fun createFromParcel(source: Parcel): OfferData {
                return OfferData(
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString())
            }

            // Returns an array of nulls that the framework fills as elements are read.
            override fun newArray(size: Int): Array<OfferData?> {
                return kotlin.arrayOfNulls(size)
            }
        }
    }

}
