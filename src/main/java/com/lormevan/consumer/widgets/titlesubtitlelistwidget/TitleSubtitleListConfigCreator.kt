/*
 * Rebuilds TitleSubtitleListConfig from a Parcel. A leading 0 gives null data, and otherwise
 * TitleSubtitleListData's creator reads the rest.
 */
package com.lormevan.consumer.widgets.titlesubtitlelistwidget

import android.os.Parcel
import android.os.Parcelable

class TitleSubtitleListConfigCreator: Parcelable.Creator<TitleSubtitleListConfig>{

    override fun createFromParcel(parcel: Parcel): TitleSubtitleListConfig =
        TitleSubtitleListConfig(
            if (parcel.readInt() == 0) null else TitleSubtitleListData.CREATOR.createFromParcel(parcel)
        )

    override fun newArray(size: Int): Array<TitleSubtitleListConfig?> = arrayOfNulls(size)
}
