/*
 * Holds the add-card header's left image, title and supported card images, mapped from JSON by
 * Gson and parcelled for passing between Android components.
 */
package com.lormevan.consumer.payament.v2.models

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.core.api.model.BaseModel
import com.google.gson.annotations.SerializedName

data class AddCardHeaderData(
    @SerializedName("left_image")
    val leftImage: String? =  null,

    @SerializedName("title")
    val title: String? = null,

    @SerializedName("right_images")
    val supportedCardImage: List<String>?
) : BaseModel(), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order must match AddCardHeaderDataCreator, and writeStringList keeps a null list
     * distinct from an empty one.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(leftImage)
        dest.writeString(title)
        dest.writeStringList(supportedCardImage)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddCardHeaderData> = AddCardHeaderDataCreator()
    }
}
