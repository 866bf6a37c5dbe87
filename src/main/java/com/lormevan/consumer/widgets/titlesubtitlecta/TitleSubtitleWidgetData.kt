/*
 * Carries the properties, icon, title, subtitle and CTA list for one widget, keyed for Gson by the
 * serialized names. It writes them to a Parcel in a fixed order that
 * TitleSubtitleWidgetDataCreator reads field by field, so a change here must be mirrored there.
 * The three strings go in without a flag because writeString accepts null.
 */
package com.lormevan.consumer.widgets.titlesubtitlecta

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.core.api.model.BaseModel
import com.lormevan.consumer.hotel_v2.model.common.CTA
import com.lormevan.consumer.widgets.shared.configs.Properties

data class TitleSubtitleWidgetData(
    @SerializedName("properties") val properties: Properties? = null,
    @SerializedName("icon_code") val iconCode: Int? = null,
    @SerializedName("icon_color") val iconColor: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("subtitle") val subtitle: String? = null,
    @SerializedName("cta_list") val ctaList: List<CTA>? = null
): BaseModel(), Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // nullable values are preceded by a 0/1 presence flag
        if (properties == null) out.writeInt(0) else {
            out.writeInt(1);properties.writeToParcel(out, flags)
        }
        // The flag lets a null icon code be told apart from any real int value, including 0.
        if (iconCode == null) out.writeInt(0) else {
            out.writeInt(1);out.writeInt(iconCode)
        }
        out.writeString(iconColor);out.writeString(title);out.writeString(subtitle)
        if (ctaList == null) out.writeInt(0) else {
            out.writeInt(1)
            // The count goes before the items so the reader knows how many CTA records to consume.
            // For example, two CTAs write 1, 2, then each CTA's fields, while an empty list writes
            // 1, 0 and nothing more.
            out.writeInt(ctaList.size)
            ctaList.forEach { it.writeToParcel(out,flags)}
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TitleSubtitleWidgetData> = TitleSubtitleWidgetDataCreator()
    }
}
