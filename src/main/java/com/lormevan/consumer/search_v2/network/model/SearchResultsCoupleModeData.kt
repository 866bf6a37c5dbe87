/*
 * Holds title, button text, icon, colours and an optional key-value CTA for couple mode, filled by
 * Gson and writable to a Parcel. Strings are written directly because writeString accepts null.
 * iconCode and ctaKeyValue each get a 1/0 presence flag. createFromParcel reads everything back in
 * exactly the write order.
 */
package com.lormevan.consumer.search_v2.network.model

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.core.api.model.BaseModel
import com.google.gson.annotations.SerializedName

data class SearchResultsCoupleModeData(
    @SerializedName("title") val title: String?,
    @SerializedName("btn_text") val btnText: String?,
    @SerializedName("icon_code") val iconCode: Int?,
    @SerializedName("icon_color") val iconColor: String?,
    @SerializedName("bg_color") val bgColor: String?,
    @SerializedName("cta_key") val ctaKeyValue: SearchCtaKeyValue?
): BaseModel(), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(btnText)
        // With iconCode = 7 the parcel gets 1 then 7; with null it gets only 0. Both branches
        // leave the next string at the position the reader expects.
        if (iconCode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(iconCode)
        }
        parcel.writeString(iconColor)
        parcel.writeString(bgColor)
        if (ctaKeyValue == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested value's fields are written inline here. The reader calls
            // SearchCtaKeyValue.CREATOR at this same position after it sees the flag 1.
            ctaKeyValue.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<SearchResultsCoupleModeData> {
        override fun createFromParcel(parcel: Parcel): SearchResultsCoupleModeData {
            return SearchResultsCoupleModeData(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) SearchCtaKeyValue.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<SearchResultsCoupleModeData?> {
            return arrayOfNulls(size)
        }
    }
}
