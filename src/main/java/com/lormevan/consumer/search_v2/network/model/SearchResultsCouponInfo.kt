/*
 * Describes a coupon entry for search results, with title, code, description, icon settings and an
 * optional terms CTA. It is deserialized by Gson and is parcelable. Fields go to the Parcel in
 * declaration order. iconCode uses a 1/0 presence flag, and tncCta is handed to writeParcelable.
 */
package com.lormevan.consumer.search_v2.network.model

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.core.api.model.BaseModel
import com.lormevan.consumer.home.v2.model.configs.ClickToActionModel
import com.google.gson.annotations.SerializedName

data class SearchResultsCouponInfo(
    @SerializedName("title") val title: String?,
    @SerializedName("code") val code: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("icon_code") val iconCode: Int?,
    @SerializedName("icon_color") val iconColor: String?,
    @SerializedName("tnc_cta") val tncCta: ClickToActionModel?,
): BaseModel(), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(code)
        parcel.writeString(description)
        // A null icon writes 0 alone, while 12 writes 1 then 12. This matches the conditional
        // readInt in createFromParcel.
        if (iconCode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(iconCode)
        }
        parcel.writeString(iconColor)
        // Unlike the other nested models, this one goes through writeParcelable, which records the
        // object's class name so readParcelable can find its creator. A null tncCta reads back as
        // null.
        parcel.writeParcelable(tncCta, flags)
    }

    companion object CREATOR : Parcelable.Creator<SearchResultsCouponInfo> {
        override fun createFromParcel(parcel: Parcel): SearchResultsCouponInfo {
            return SearchResultsCouponInfo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readParcelable(SearchResultsCouponInfo::class.java.classLoader) as ClickToActionModel?
            )
        }

        override fun newArray(size: Int): Array<SearchResultsCouponInfo?> {
            return arrayOfNulls(size)
        }
    }
}
