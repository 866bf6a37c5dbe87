/*
 * A widget config that reports the type "title_subtitle_image" and the type number 212. Its
 * optional Data payload is parcelled after a 0/1 presence flag.
 */
package com.lormevan.consumer.home_checkout.model.widgetconfigs

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig

data class TitleSubtitleImageConfig(
    val data: Data? = null,
) : OyoWidgetConfig() {
    override fun getType(): String = "title_subtitle_image"

    override fun getTypeInt(): Int = 212

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (this.data == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            this.data.writeToParcel(out, flags)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<TitleSubtitleImageConfig> = object : Parcelable.Creator<TitleSubtitleImageConfig> {
            override fun createFromParcel(parcel: Parcel): TitleSubtitleImageConfig {
                // The flag is read before anything else, to match writeToParcel. A 0 gives a
                // config with null data and no Data body is read.
                return TitleSubtitleImageConfig(
                    if (parcel.readInt() == 0) null else Data.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<TitleSubtitleImageConfig?> {
                return arrayOfNulls(size)
            }
        }
    }
}
