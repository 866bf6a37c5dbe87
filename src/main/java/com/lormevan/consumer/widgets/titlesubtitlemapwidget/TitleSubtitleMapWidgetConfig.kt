/*
 * Configures the title-subtitle map widget with an optional data block, a title and a title color,
 * and reports its kind to the OyoWidgetConfig base through getType and getTypeInt. Parceling
 * writes a presence int before the nested data and then the two strings, and CREATOR reads them
 * back in that order. The strings need no marker because writeString and readString carry null
 * themselves.
 */
package com.lormevan.consumer.widgets.titlesubtitlemapwidget

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig

data class TitleSubtitleMapWidgetConfig(
        @SerializedName("data")
        val data: TitleSubtitleMapWidgetData?,
        @SerializedName("title")
        val title: String?,
        @SerializedName("title_color")
        val titleColor: String?
) : OyoWidgetConfig() {

    /**
     * Returns a fixed number that is paired with the fixed string from getType.
     */
    override fun getTypeInt(): Int {
        return 311
    }

    override fun getType(): String {
        return "title_subtitle_map_widget"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TitleSubtitleMapWidgetConfig> = ConfigParcelCreator()

        private class ConfigParcelCreator : Parcelable.Creator<TitleSubtitleMapWidgetConfig> {
            override fun createFromParcel(parcel: Parcel): TitleSubtitleMapWidgetConfig {
                // Reads must follow the write order: the marker and the data first, then title,
                // then titleColor.
                return TitleSubtitleMapWidgetConfig(
                        if (parcel.readInt() == 0) null else (TitleSubtitleMapWidgetData.CREATOR.createFromParcel(parcel)),
                        parcel.readString(),
                        parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<TitleSubtitleMapWidgetConfig?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(out: Parcel, index: Int) {
        if (data == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The flags argument, named index here, is passed unchanged to the nested data, which
            // appends its list to the same parcel.
            data.writeToParcel(out, index)
        }
        out.writeString(title)
        out.writeString(titleColor)
    }

}
