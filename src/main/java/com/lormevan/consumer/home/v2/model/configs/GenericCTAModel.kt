/*
 * Call-to-action description with a type, a title, a background colour string and an optional
 * nested ClickToActionModel, read from JSON and flattened into a Parcel. The Parcel constructor
 * and writeToParcel must list the fields in the same order: three strings, then the nested
 * parcelable.
 */
package com.lormevan.consumer.home.v2.model.configs

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GenericCTAModel(@SerializedName("type") val type: String?,
                           @SerializedName("title") val title: String?,
                           @SerializedName("bg_color") val bgColor: String?,
                           @SerializedName("data") val data: ClickToActionModel?) : Parcelable {
    constructor(source: Parcel) : this(
            source.readString(),
            source.readString(),
            source.readString(),
            source.readParcelable<ClickToActionModel>(GenericCTAModel::class.java.classLoader)
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(type)
        writeString(title)
        writeString(bgColor)
        // writeParcelable records the nested object's class, so readParcelable can rebuild it with
        // this class's loader. A null data is written as null and is read back as null.
        writeParcelable(data, flags)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GenericCTAModel> = object : Parcelable.Creator<GenericCTAModel> {
            override fun createFromParcel(source: Parcel): GenericCTAModel = GenericCTAModel(source)
            override fun newArray(size: Int): Array<GenericCTAModel?> = arrayOfNulls(size)
        }
    }
}
