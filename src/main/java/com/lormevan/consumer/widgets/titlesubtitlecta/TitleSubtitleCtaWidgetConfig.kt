/*
 * Holds an optional data payload for the widget reported by getType and getTypeInt. It writes the
 * payload to a Parcel as a 0/1 presence int followed by the payload's own fields, and
 * TitleSubtitleCtaWidgetConfigCreator reads them back in that order.
 */
package com.lormevan.consumer.widgets.titlesubtitlecta

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig
import com.google.gson.annotations.SerializedName
import unnamed.ConfigValidator

data class TitleSubtitleCtaWidgetConfig(
    @SerializedName("data") val data: TitleSubtitleWidgetData? = null
) : OyoWidgetConfig(), ConfigValidator {

    override fun getType(): String = "title_subtitle_cta"

    override fun getTypeInt(): Int = 306

    override fun isConfigValid(): Boolean =  true

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Writing 0 means no data. Writing 1 means the data's fields follow, and the creator reads
        // this int before anything else.
        if (data == null) out.writeInt(0) else {
            out.writeInt(1);data.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TitleSubtitleCtaWidgetConfig> = TitleSubtitleCtaWidgetConfigCreator()
    }
}
