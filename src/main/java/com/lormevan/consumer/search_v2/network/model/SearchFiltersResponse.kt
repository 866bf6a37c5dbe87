/*
 * Wraps the optional filter widgets payload of a search filters response and parcels it as a
 * presence flag. When the payload is present, the flag is followed by the SearchFilterWidgets
 * fields written inline. The Creator reads the flag first and only then delegates to
 * SearchFilterWidgets.CREATOR.
 */
package com.lormevan.consumer.search_v2.network.model

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.core.api.model.BaseModel
import com.google.gson.annotations.SerializedName

data class SearchFiltersResponse
(
    @SerializedName("data")
    val data: SearchFilterWidgets?
) : BaseModel(), Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if(data!=null){
            parcel.writeInt(1)
            // The payload is written inline without a class name, so reading must call
            // SearchFilterWidgets.CREATOR directly rather than readParcelable.
            data.writeToParcel(parcel, 0)
        }else{
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<SearchFiltersResponse> {
        override fun createFromParcel(parcel: Parcel): SearchFiltersResponse {
            var data : SearchFilterWidgets?
            if(parcel.readInt()!=0){
                data = SearchFilterWidgets.CREATOR.createFromParcel(parcel)
            }else{
                data =  null
            }
            return SearchFiltersResponse(data)
        }

        override fun newArray(size: Int): Array<SearchFiltersResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchFiltersResponse> = Creator()
    }
}
