/*
 * Wraps an optional HotelUpdateDetailDataModel, read by Gson from the JSON key "data", and makes
 * it Parcelable by hand. Writing and reading must follow the same order: the flag, then the
 * model's own fields.
 */
package com.lormevan.consumer.hotel_v2.model.common

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HotelUpdateDetailData(
    @SerializedName("data")var data : HotelUpdateDetailDataModel?): Parcelable {

    // A leading int flags whether the nested model is present
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (data==null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            data!!.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HotelUpdateDetailData> {
        override fun createFromParcel(parcel: Parcel): HotelUpdateDetailData {
            // The flag is read before delegating to the model's creator, and a 0 yields null
            // without reading any further values.
            return HotelUpdateDetailData(
                if (parcel.readInt()==0) null else HotelUpdateDetailDataModel.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<HotelUpdateDetailData?> {
            return arrayOfNulls(size)
        }
    }
}
