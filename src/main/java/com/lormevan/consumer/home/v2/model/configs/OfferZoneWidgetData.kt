/*
 * Holds an offer list, an optional footer CTA and a background colour string. It writes them to a
 * Parcel by hand, and CREATOR reads them back in the same order. Both the list and each element
 * carry their own presence flags, so null entries and a null list both survive the round trip.
 */
package com.lormevan.consumer.home.v2.model.configs

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OfferZoneWidgetData(
    @SerializedName("content_list") val contentList: List<OfferZoneWidgetDataListItem?>?,
    @SerializedName("footer_cta") val footerCta: FooterCta?,
    @SerializedName("bg_color") val bgColor: String?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<OfferZoneWidgetData> {
        override fun createFromParcel(parcel: Parcel): OfferZoneWidgetData {
            return OfferZoneWidgetData(
                parcel.readInt().takeIf { it != 0 }?.run {
                    // The size is read only after a non-zero list flag. An empty list arrives as 1
                    // then 0 and comes back empty, not null.
                    val size = parcel.readInt()
                    ArrayList<OfferZoneWidgetDataListItem?>(size).apply {
                        repeat(size) {
                            // Each element has its own flag. For example, [A, null] is written as
                            // 1, 2, 1, A's fields, 0, and read back as A followed by null.
                            add(parcel.readInt().takeIf { it != 0 }
                                ?.run { OfferZoneWidgetDataListItem.CREATOR.createFromParcel(parcel) })
                        }
                    }
                },
                parcel.readInt().takeIf { it != 0 }?.run { FooterCta.CREATOR.createFromParcel(parcel) },
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<OfferZoneWidgetData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Writing 0 here marks a null list. The reader then skips the size and moves straight to
        // the footer flag.
        if (contentList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(contentList.size)
            contentList.forEach {
                out.writeInt(it?.let { 1 } ?: 0)
                it?.writeToParcel(out, flags)
            }
        }
        // The footer flag and the colour must follow the whole list, because the reader consumes
        // them only after the list loop ends.
        out.writeInt(footerCta?.let { 1 } ?: 0)
        footerCta?.writeToParcel(out, flags)
        out.writeString(bgColor)
    }
}
