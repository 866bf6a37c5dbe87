/*
 * Bundles an optional list of TitleValuePair entries, an optional CancelButtonData and an optional
 * visible time, filled by Gson and flattened into a Parcel. Each nullable field is preceded by an
 * int presence flag. The list also writes its size and a flag for each element, and the nested
 * objects use their own writeToParcel and CREATOR. createFromParcel must consume this same
 * sequence in the same order.
 */
package com.lormevan.consumer.hotel_v2.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UserBookingReviewData(
        @SerializedName("user_config")
        val configList: List<TitleValuePair?>? = null,
        @SerializedName("cancel_slider")
        val cancelButtonData: CancelButtonData? = null,
        @SerializedName("visible_time")
        val visibleTime : Int? = null):Parcelable{

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if(configList==null)
            parcel.writeInt(0)
        else{
            parcel.writeInt(1)
            // The list is laid out as 1, then the size, then a flag and the data for each element.
            // For example, [a, null] writes 1, 2, 1, the data of a, and then 0.
            parcel.writeInt(configList.size)
            for(i in configList){
                if(i==null)
                    parcel.writeInt(0)
                else{
                    parcel.writeInt(1)
                    i.writeToParcel(parcel,flags)
                }
            }
        }
        if(cancelButtonData==null)
            parcel.writeInt(0)
        else{
            parcel.writeInt(1)
            cancelButtonData.writeToParcel(parcel,flags)
        }
        if(visibleTime==null)
            parcel.writeInt(0)
        else{
            parcel.writeInt(1)
            parcel.writeInt(visibleTime)
        }
    }


    companion object{
        @JvmField val CREATOR=object:Parcelable.Creator<UserBookingReviewData>{
            override fun createFromParcel(parcel: Parcel): UserBookingReviewData {
                val configList: List<TitleValuePair?>? = if(parcel.readInt()==0) null else {
                    val cnt = parcel.readInt()
                    // The lambda runs once per index in order and reads that element's flag
                    // itself, so each element returns to its written position. The result is a
                    // MutableList exposed as a List.
                    MutableList(cnt,{index: Int -> if(parcel.readInt()==0) null else TitleValuePair.CREATOR.createFromParcel(parcel)})
                }
                val cancelButtonData:CancelButtonData? = if(parcel.readInt()==0) null
                else CancelButtonData.CREATOR.createFromParcel(parcel)
                val visibleTime: Int? = if(parcel.readInt()==0) null
                else parcel.readInt()
                return UserBookingReviewData(configList,cancelButtonData,visibleTime)
            }

            override fun newArray(size: Int): Array<UserBookingReviewData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
