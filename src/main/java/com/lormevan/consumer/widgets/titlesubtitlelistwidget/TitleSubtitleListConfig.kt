/*
 * Holds an optional list-widget payload reported by getType and getTypeInt. It writes the payload
 * as a 0/1 presence int followed by its fields, which TitleSubtitleListConfigCreator reads back in
 * the same sequence.
 */
package com.lormevan.consumer.widgets.titlesubtitlelistwidget

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig
import com.google.gson.annotations.SerializedName
import unnamed.ConfigValidator

data class TitleSubtitleListConfig(
    @SerializedName("data") val data: TitleSubtitleListData? = null
) : OyoWidgetConfig(), ConfigValidator {

    override fun getType(): String = "title_subtitle_list"

    override fun getTypeInt(): Int = 304

    override fun isConfigValid(): Boolean = true

    override fun writeToParcel(out: Parcel, flags: Int) {
        // This int must come first because the creator decides from it whether any data fields
        // follow.
        if (data == null) out.writeInt(0) else {
            out.writeInt(1);data.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TitleSubtitleListConfig> = TitleSubtitleListConfigCreator()
    }
}
