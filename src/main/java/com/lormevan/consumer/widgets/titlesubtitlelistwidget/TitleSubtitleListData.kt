/*
 * Carries a title, its color, properties, a list of subtitle items and a CTA list for one widget,
 * mapped from the JSON keys shown. writeToParcel lays these out in a fixed order: the two strings
 * first, then properties, the subtitle items and the CTAs. TitleSubtitleListDataCreator must read
 * them in that same order.
 */
package com.lormevan.consumer.widgets.titlesubtitlelistwidget

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.core.api.model.BaseModel
import com.lormevan.consumer.hotel_v2.model.common.CTA
import com.lormevan.consumer.widgets.shared.configs.Properties
import com.lormevan.consumer.widgets.shared.configs.SubtitleItem

data class TitleSubtitleListData(
    @SerializedName("title_text") val title: String? = null,
    @SerializedName("title_text_color") val titleColor: String? = null,
    @SerializedName("properties") val properties: Properties? = null,
    @SerializedName("content_list") val subtitleList: List<SubtitleItem>? = null,
    @SerializedName("cta_list") val ctaList: List<CTA>? = null
): BaseModel(), Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // nullable objects and lists are preceded by a 0/1 presence flag
        out.writeString(title);out.writeString(titleColor)
        if (properties == null) out.writeInt(0) else {
            out.writeInt(1);properties.writeToParcel(out, flags)
        }
        // Each list writes its flag, then its size, then every element. For example, three
        // subtitle items write 1, 3 and then three item bodies.
        if(subtitleList == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(subtitleList.size)
            subtitleList.forEach { it.writeToParcel(out, flags) }
        }
        // This list is written after the subtitle items, so the reader must finish those items
        // before reading this flag.
        if(ctaList == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(ctaList.size)
            ctaList.forEach { it.writeToParcel(out, flags) }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TitleSubtitleListData> = TitleSubtitleListDataCreator()
    }
}
