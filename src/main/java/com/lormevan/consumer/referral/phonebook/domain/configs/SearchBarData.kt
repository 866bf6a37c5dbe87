/*
 * Describes the search bar of the phonebook screen and writes it to a Parcel in the fixed order
 * hint, iconCode, pageCount, shouldShow, which createFromParcel reads back in the same order.
 */
package com.lormevan.consumer.referral.phonebook.domain.configs

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.core.api.model.BaseModel
import com.google.gson.annotations.SerializedName

data class SearchBarData(
    @SerializedName("hint")
    val hint: String = "Search",
    @SerializedName("ic_code")
    val iconCode: Int?=null,
    @SerializedName("count")
    val pageCount: Int?=null,
    @SerializedName("should_show")
    val shouldShow: Boolean = false
) : BaseModel(),Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(hint)
        // Each nullable Int is written as a flag, followed by the value only when it is present.
        // With iconCode null and pageCount 5, this writes 0, then 1, 5.
        iconCode?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        }?: kotlin.run {
            parcel.writeInt(0)
        }
        pageCount?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        }?: kotlin.run {
            parcel.writeInt(0)
        }
        // The Boolean is stored as 1 or 0 and read back by comparing it with 0.
        parcel.writeInt(if (shouldShow) 1 else 0)
    }

    companion object{
        @JvmField
        val CREATOR:
                Parcelable.Creator<SearchBarData> = object : Parcelable.Creator<SearchBarData> {
            override fun createFromParcel(parcel: Parcel): SearchBarData {
                return SearchBarData(
                    parcel.readString()!!,
                    if(parcel.readInt()!=0){
                        parcel.readInt()
                    }else null,
                    if(parcel.readInt()!=0){
                        parcel.readInt()
                    }else null,
                    parcel.readInt() != 0,

                )
            }

            override fun newArray(size: Int): Array<SearchBarData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
