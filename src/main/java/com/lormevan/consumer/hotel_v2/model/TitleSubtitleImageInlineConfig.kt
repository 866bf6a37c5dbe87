/*
 * Wraps an optional block of inline title, subtitle and image data as a widget config, and reports
 * a fixed type string and type number through the OyoWidgetConfig overrides. Parcelling writes a
 * presence flag followed by the nested data. CREATOR reads that flag and hands the rest of the
 * Parcel to the data class's CREATOR.
 */
package com.lormevan.consumer.hotel_v2.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig
import com.lormevan.consumer.hotel_v2.model.common.Anchorable

data class TitleSubtitleImageInlineConfig(@SerializedName("data")
                                           val data: TitleSubtitleImageInlineDataConfig? = null) : OyoWidgetConfig(), Anchorable {

    override fun getStringId(): String? {
        return id.toString()
    }
    override fun getType(): String? {
        return "title_subtitle_image_inline"
    }

    override fun getTypeInt(): Int {
        return 275
    }
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A flag of 0 makes createFromParcel return a config with null data and read nothing
        // further.
        if (data == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            data.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TitleSubtitleImageInlineConfig> = object : Parcelable.Creator<TitleSubtitleImageInlineConfig> {
            override fun createFromParcel(source: Parcel): TitleSubtitleImageInlineConfig {
                // The flag is read before delegating, because the nested CREATOR expects the
                // Parcel to start at its first field.
                return TitleSubtitleImageInlineConfig(if (source.readInt() == 0) null else TitleSubtitleImageInlineDataConfig.CREATOR.createFromParcel(source))
            }

            override fun newArray(size: Int): Array<TitleSubtitleImageInlineConfig?> {
                return arrayOfNulls(size)
            }
        }
    }
}
