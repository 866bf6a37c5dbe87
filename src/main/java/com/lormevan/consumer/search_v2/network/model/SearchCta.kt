/*
 * Describes a search call-to-action (its action URL, text, icon, colours, an animate switch and a
 * type) and lets it travel through Parcel. Strings are written directly, while iconCode and
 * animate each get a 1/0 presence flag first. The Parcel constructor reads them back in the same
 * interleaved order.
 */
package com.lormevan.consumer.search_v2.network.model

import android.os.Parcel
import android.os.Parcelable

import com.lormevan.consumer.core.api.model.BaseModel

import com.google.gson.annotations.SerializedName

data class SearchCta(
    @SerializedName("action_url") val actionUrl: String?,
    @SerializedName(value = "title", alternate = ["text"]) val title: String?,
    @SerializedName("icon_code") val iconCode: Int?,
    @SerializedName("icon_color") val iconColor: String?,
    @SerializedName("color") val color: String?,
    @SerializedName("animate") val animate: Boolean?,
    @SerializedName("type") val type: String?
) : BaseModel(), Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        parcel.readString()
    ) {
    }

    /**
     * Example: iconCode=null and animate=true write actionUrl, title, 0, iconColor, color, 1, 1,
     * type.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(actionUrl)
        parcel.writeString(title)
        iconCode?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)

        parcel.writeString(iconColor)
        parcel.writeString(color)
        animate?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SearchCta> {
        override fun createFromParcel(parcel: Parcel): SearchCta {
            return SearchCta(parcel)
        }

        override fun newArray(size: Int): Array<SearchCta?> {
            return arrayOfNulls(size)
        }
    }

}
