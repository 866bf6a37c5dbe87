/*
 * Carries a corporate-toggle entry that Gson fills from the serialized keys and that can be
 * written to and rebuilt from an Android Parcel. writeToParcel and createFromParcel must handle
 * the fields in the same order. Nullable non-string fields get a 1/0 presence flag before their
 * value so that null survives the round trip.
 */
package com.lormevan.consumer.search_v2.network.model

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.core.api.model.BaseModel
import com.google.gson.annotations.SerializedName

data class SearchResultsCorporateToggleData(
    @SerializedName("icon_code") val iconCode: Int?,
    @SerializedName("title") val title: String?,
    @SerializedName("corporate_mode_on") val corporateModeActive: Boolean?,
    @SerializedName("tip_data") val tip: SearchCta?,
    @SerializedName("key") val toggleKey: String?,
): BaseModel(), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null iconCode writes a single 0, while a value such as 5 writes 1 then 5. The reader
        // takes the second int only after a non-zero flag, which keeps later fields aligned.
        if (iconCode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(iconCode)
        }
        parcel.writeString(title)
        if (corporateModeActive == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The Boolean is stored as an int: true gives flag 1 then 1, and false gives 1 then 0.
            // On reading, any non-zero second int becomes true.
            parcel.writeInt(if (corporateModeActive) 1 else 0)
        }
        if (tip == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            tip.writeToParcel(parcel, flags)
        }
        parcel.writeString(toggleKey)
    }

    companion object CREATOR : Parcelable.Creator<SearchResultsCorporateToggleData> {
        override fun createFromParcel(parcel: Parcel): SearchResultsCorporateToggleData {
            return SearchResultsCorporateToggleData(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() != 0) SearchCta.createFromParcel(parcel) else null,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SearchResultsCorporateToggleData?> {
            return arrayOfNulls(size)
        }
    }
}
