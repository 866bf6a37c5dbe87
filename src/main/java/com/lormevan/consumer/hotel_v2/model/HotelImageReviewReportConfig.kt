/*
 * Widget config for a horizontal list of review images, holding optional view-all data and a
 * title. Both fields are parceled in a fixed order: a presence flag with the data record first,
 * then the title string.
 */
package com.lormevan.consumer.hotel_v2.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig

/**
 * Neither field has a default value, so Gson or callers building it in code must supply both, even
 * if only as null.
 */
data class HotelImageReviewReportConfig(
    @SerializedName("data")
    val data: ImageReviewReportViewAllData?,

    @SerializedName("title")
    val title: String?
) : OyoWidgetConfig() {

    /**
     * The flag is read before the title because writeToParcel writes the data block ahead of the
     * title.
     */
    constructor(parcel: Parcel) : this(
        if(parcel.readInt() == 0) null else ImageReviewReportViewAllData.CREATOR.createFromParcel(parcel),
        parcel.readString()
    )

    override fun getType() = "horizontal_review_image_list"

    override fun getTypeInt() = 299

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if(data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            data.writeToParcel(parcel, flags)
        }
        // Written last, so any change to the data block's format moves where the title is read.
        parcel.writeString(title)
    }

    companion object CREATOR : Parcelable.Creator<HotelImageReviewReportConfig> {
        override fun createFromParcel(parcel: Parcel): HotelImageReviewReportConfig {
            return HotelImageReviewReportConfig(parcel)
        }

        override fun newArray(size: Int): Array<HotelImageReviewReportConfig?> {
            return arrayOfNulls(size)
        }
    }

}
