/*
 * Wraps the widget's list of content entries, read from the "content_list" JSON key, and parcels
 * it for the config that embeds it. writeToParcel writes a presence int for the list, then its
 * size, then for each entry a presence int followed by that entry's own fields. createFromParcel
 * walks the same sequence to rebuild the list, keeping null entries in their positions.
 */
package com.lormevan.consumer.widgets.titlesubtitlemapwidget

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.core.api.model.BaseModel
import java.util.ArrayList

data class TitleSubtitleMapWidgetData(
        @SerializedName("content_list")
        val contentList: List<TitleSubtitleMapContent?>?
) : BaseModel(), Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TitleSubtitleMapWidgetData> = WidgetDataParcelCreator()

        private class WidgetDataParcelCreator : Parcelable.Creator<TitleSubtitleMapWidgetData> {
            override fun createFromParcel(parcel: Parcel): TitleSubtitleMapWidgetData {
                var contentList: MutableList<TitleSubtitleMapContent?>? = null
                // A 0 marker means the list itself was null, so nothing more is read. An empty
                // list is written as 1 and then size 0, and comes back empty rather than null.
                if (parcel.readInt() != 0) {
                    val listSize = parcel.readInt()
                    contentList = ArrayList(listSize)
                    // Example: [entry, null] is parcelled as 1, 2, 1, the entry's fields, 0. This
                    // loop reads size 2, builds the entry, and then adds null.
                    for (item in 0 until listSize) {
                        val content: TitleSubtitleMapContent? = if (parcel.readInt() == 0) {
                            null
                        } else {
                            TitleSubtitleMapContent.CREATOR.createFromParcel(parcel)
                        }
                        contentList.add(content)
                    }
                }
                return TitleSubtitleMapWidgetData(contentList)
            }

            override fun newArray(size: Int): Array<TitleSubtitleMapWidgetData?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(out: Parcel, index: Int) {
        if (contentList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The size goes before the items because the reader uses it to know how many entries
            // to read.
            out.writeInt(contentList.size)
            for (item in contentList) {
                if (item == null) {
                    out.writeInt(0)
                } else {
                    out.writeInt(1)
                    item.writeToParcel(out, index)
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
