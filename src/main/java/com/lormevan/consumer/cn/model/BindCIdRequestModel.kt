/*
 * Carries a member id, a cid and a type in a BaseModel that can also be passed through an Android
 * Parcel.
 */
package com.lormevan.consumer.cn.model

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.core.api.model.BaseModel

data class BindCIdRequestModel(
    var memberId: String?,
    var cid: String?,
    var type: String?
) : BaseModel(), Parcelable {
    /**
     * Reads the three strings in the order writeToParcel writes them, so changing either order
     * swaps fields on the way back.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(memberId)
        parcel.writeString(cid)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android uses this creator to rebuild instances from a Parcel through the parcel constructor.
     */
    companion object CREATOR: Parcelable.Creator<BindCIdRequestModel> {
        override fun createFromParcel(parcel: Parcel): BindCIdRequestModel {
            return BindCIdRequestModel(parcel)
        }

        override fun newArray(size: Int): Array<BindCIdRequestModel?> {
            return arrayOfNulls(size)
        }
    }
}
