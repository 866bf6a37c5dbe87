/*
 * Wraps one nullable LocationSuggestion that Gson reads from the responseObject key. It parcels
 * the suggestion by nesting that object's own parcel data after a presence flag.
 */
package com.lormevan.consumer.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.core.api.model.BaseModel

data class PlaceDetailServiceResponse(
    @SerializedName("responseObject")
    val placeDetailData: LocationSuggestion?

) : BaseModel(), Parcelable {

    /**
     * The flag is read first. Only when it is non-zero does LocationSuggestion.CREATOR read the
     * following data, which placeDetailData.writeToParcel produced.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else LocationSuggestion.CREATOR.createFromParcel(parcel) }
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (placeDetailData == null) {
            out.writeInt(0)
        } else {
            // The nested data is written without a class name, so the reader must already know the
            // type, as the constructor does.
            out.writeInt(1)
            placeDetailData.writeToParcel(out, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlaceDetailServiceResponse> = object : Parcelable.Creator<PlaceDetailServiceResponse> {
            override fun createFromParcel(parcel: Parcel): PlaceDetailServiceResponse {
                return PlaceDetailServiceResponse(parcel)
            }

            override fun newArray(size: Int): Array<PlaceDetailServiceResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
