/*
 * Wraps an optional cancel dialog model read from the "cancel_dialog" key, and parcels it as a 0/1
 * presence marker followed by the model's fields when the marker is 1.
 */
package com.lormevan.consumer.home.v2.model.configs

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ExtraData(
        @SerializedName("cancel_dialog")
        val cancelDialogModel: CancelDialogModel? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (cancelDialogModel == null) 0 else 1)
        cancelDialogModel?.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExtraData> = object : Parcelable.Creator<ExtraData> {
            override fun createFromParcel(source: Parcel): ExtraData = ExtraData(
                    if (source.readInt() == 0) null else CancelDialogModel.CREATOR.createFromParcel(
                            source)
            )
            override fun newArray(size: Int): Array<ExtraData?> = arrayOfNulls(size)
        }
    }
}
