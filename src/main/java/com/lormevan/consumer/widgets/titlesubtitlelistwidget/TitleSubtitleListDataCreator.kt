/*
 * Reads a TitleSubtitleListData back from a Parcel in the order writeToParcel used. That order is
 * the two strings, the properties flag and body, and then each list as a flag, a count and its
 * elements. A reordered read would misparse every following field.
 */
package com.lormevan.consumer.widgets.titlesubtitlelistwidget

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.hotel_v2.model.common.CTA
import com.lormevan.consumer.widgets.shared.configs.Properties
import com.lormevan.consumer.widgets.shared.configs.SubtitleItem

class TitleSubtitleListDataCreator: Parcelable.Creator<TitleSubtitleListData> {

    override fun createFromParcel(parcel: Parcel): TitleSubtitleListData {
        // Named arguments are evaluated left to right, which keeps each read at the correct
        // position in the Parcel.
        return TitleSubtitleListData(
            title = parcel.readString(),
            titleColor = parcel.readString(),
            properties = if (parcel.readInt() == 0) null else Properties.CREATOR.createFromParcel(parcel),
            subtitleList = if (parcel.readInt() == 0) null else (0 until parcel.readInt()).map {
                // The range bound is read once, right after the flag, and the loop then reads
                // exactly that many subtitle items.
                SubtitleItem.CREATOR.createFromParcel(parcel)
            },
            ctaList = if (parcel.readInt() == 0) null else (0 until parcel.readInt()).map {
                CTA.CREATOR.createFromParcel(parcel)
            }
        )
    }

    override fun newArray(size: Int): Array<TitleSubtitleListData?> = arrayOfNulls(size)
}
