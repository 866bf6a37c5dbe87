/*
 * Holds a popup's text pieces, two call-to-action models and a colour config, mapped from JSON by
 * Gson and passed between Android components as a Parcelable. writeToParcel writes the fields in a
 * fixed order, and CREATOR.createFromParcel reads them back in exactly that order, so any field
 * change must update both sides together. The call-to-action models go through writeParcelable and
 * readParcelable, while the colour config uses a 0/1 presence marker.
 */
package com.lormevan.consumer.home.v2.model.configs

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DiscoverPopupData(
        @SerializedName("heading_regular") val headingRegular: String?,
        @SerializedName("heading_bold") val headingBold: String?,
        @SerializedName("content_regular") val contentRegular: String?,
        @SerializedName("content_bold") val contentBold: String?,
        @SerializedName("content_regular_sec") val contentRegularSec: String?,
        @SerializedName("positive_cta") val positiveCta: ClickToActionModel?,
        @SerializedName("negative_cta") val negativeCta: ClickToActionModel?,
        @SerializedName("color_config") val colorConfig: PopUpColorConfig?) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(headingRegular)
        writeString(headingBold)
        writeString(contentRegular)
        writeString(contentBold)
        writeString(contentRegularSec)
        writeParcelable(positiveCta, flags)
        writeParcelable(negativeCta, flags)
        // A lone 0 stands for a missing colour config; a 1 is followed by the config's own fields,
        // and the reader checks the marker before calling PopUpColorConfig.CREATOR.
        if (colorConfig == null) {
            writeInt(0)
        }
        else {
            writeInt(1)
            colorConfig.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DiscoverPopupData> = object : Parcelable.Creator<DiscoverPopupData> {
            override fun createFromParcel(source: Parcel): DiscoverPopupData = DiscoverPopupData(
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readParcelable<ClickToActionModel>(DiscoverPopupData::class.java.classLoader),
                    source.readParcelable<ClickToActionModel>(DiscoverPopupData::class.java.classLoader),
                    if (source.readInt() == 0) null else PopUpColorConfig.CREATOR.createFromParcel(source)
            )
            override fun newArray(size: Int): Array<DiscoverPopupData?> = arrayOfNulls(size)
        }
    }
}
