/*
 * Rebuilds TitleSubtitleCtaWidgetConfig from a Parcel. A leading 0 gives null data, and any other
 * value hands the remaining fields to TitleSubtitleWidgetData's creator.
 */
package com.lormevan.consumer.widgets.titlesubtitlecta

import android.os.Parcel
import android.os.Parcelable

class TitleSubtitleCtaWidgetConfigCreator: Parcelable.Creator<TitleSubtitleCtaWidgetConfig> {

    override fun createFromParcel(parcel: Parcel): TitleSubtitleCtaWidgetConfig =
        TitleSubtitleCtaWidgetConfig(
            if (parcel.readInt() == 0) null else TitleSubtitleWidgetData.CREATOR.createFromParcel(parcel)
        )

    override fun newArray(size: Int): Array<TitleSubtitleCtaWidgetConfig?> = arrayOfNulls(size)
}
