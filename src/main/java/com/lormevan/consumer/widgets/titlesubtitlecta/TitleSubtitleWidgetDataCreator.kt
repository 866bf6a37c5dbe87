/*
 * Reads a TitleSubtitleWidgetData back in exactly the order writeToParcel wrote it. That order is
 * the properties flag and body, the icon flag and value, the three strings, then the list flag,
 * count and items. A mismatch would shift every later read onto the wrong bytes.
 */
package com.lormevan.consumer.widgets.titlesubtitlecta

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.hotel_v2.model.common.CTA
import com.lormevan.consumer.widgets.shared.configs.Properties

class TitleSubtitleWidgetDataCreator: Parcelable.Creator<TitleSubtitleWidgetData> {

    override fun createFromParcel(parcel: Parcel): TitleSubtitleWidgetData {
        val properties =  if (parcel.readInt() == 0) null
            else Properties.CREATOR.createFromParcel(parcel)
        // A flag of 0 consumes one int and leaves iconCode null. A flag of 1 followed by 7 gives
        // an iconCode of 7.
        val code = if (parcel.readInt() == 0) null else parcel.readInt()
        // Named arguments are evaluated in the order written, which keeps these reads aligned with
        // the write order.
        return TitleSubtitleWidgetData(
            properties = properties,
            iconCode = code,
            iconColor = parcel.readString(),
            title = parcel.readString(),
            subtitle = parcel.readString(),
            ctaList = if (parcel.readInt() == 0) null
            else (0 until parcel.readInt()).map {
                // Each pass reads one complete CTA, so the loop runs exactly as many times as the
                // count read just before it.
                CTA.CREATOR.createFromParcel(parcel)
            }
        )
    }

    override fun newArray(size: Int): Array<TitleSubtitleWidgetData?> = arrayOfNulls(size)
}
