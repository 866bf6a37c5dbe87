/*
 * Wraps an optional SearchResultWidgetList under the JSON key data and parcels it. A 0/1 presence
 * flag comes first. When the list is present it writes its fields straight after the flag, with no
 * class name.
 */
package com.lormevan.consumer.search.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.core.api.model.BaseModel

data class SearchResultWidgetResponse(
        @SerializedName("data")
        val data: SearchResultWidgetList?) : BaseModel(), Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchResultWidgetResponse> = object : Parcelable.Creator<SearchResultWidgetResponse> {
            override fun createFromParcel(source: Parcel): SearchResultWidgetResponse {
                val data = if (source.readInt() == 0) null else {
                    // The list's CREATOR is called directly because writeToParcel writes the list
                    // inline rather than through writeParcelable.
                    SearchResultWidgetList.CREATOR.createFromParcel(source)
                }

                return SearchResultWidgetResponse(data)
            }

            override fun newArray(size: Int): Array<SearchResultWidgetResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            if (data == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // Writing inline keeps the inner layout inside this parcel, so the read side must
                // not use readParcelable.
                data.writeToParcel(dest, flags)
            }
        }
    }
}
