/*
 * Marks one bold span in a voice sentence by start and end index, and either index defaults to -1.
 */
package com.lormevan.consumer.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.core.api.model.BaseModel

data class VoiceSentenceBoldIndicesModel (

    //start of bold
    @SerializedName("start_index")
    val startIndex: Int = -1,

    //end of bold end index
    @SerializedName("end_index")
    val endIndex: Int = -1

): BaseModel() , Parcelable{

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Both fields are non-null Ints, so they are written directly with no presence flags.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(startIndex)
        out.writeInt(endIndex)

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VoiceSentenceBoldIndicesModel> =
            object : Parcelable.Creator<VoiceSentenceBoldIndicesModel> {

                override fun createFromParcel(parcel: Parcel): VoiceSentenceBoldIndicesModel {
                    // Arguments are evaluated left to right, so the first readInt becomes
                    // startIndex and the second becomes endIndex, matching the write order.
                    return VoiceSentenceBoldIndicesModel(parcel.readInt(),parcel.readInt(),)
                }

                override fun newArray(size: Int): Array<VoiceSentenceBoldIndicesModel?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
