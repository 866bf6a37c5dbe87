/*
 * Describes an expandable content section: title text, size and color, whether a dropdown is shown
 * and its current open state, a list of mixed content items, and an optional CTA. Gson fills it
 * from snake_case keys. When a key is absent, the defaults apply: size 18, white title color,
 * dropdown shown and open. writeToParcel and CREATOR walk the fields in the same fixed order, so a
 * new field must go at the same position on both sides.
 */
package com.lormevan.consumer.widgets.expandablecontentwidget

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.core.api.model.BaseModel
import com.lormevan.consumer.hotel_v2.model.common.CTA

data class ExpandableWidgetData(
    @SerializedName("title_text")
    val titleText: String? = null,
    @SerializedName("title_size")
    val titleSize: Int = 18,
    @SerializedName("title_color")
    val titleColor: String = "#FFFFFF",
    @SerializedName("show_dropdown")
    val showDropdown: Boolean = true,
    @SerializedName("dropdown_status")
    var dropdownStatus: Boolean = true,
    @SerializedName("content_list")
    val contentList: List<ExpandableDataContent>? = null,
    @SerializedName("cta")
    val cta: CTA? = null
) : BaseModel(), Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(titleText)
        out.writeInt(titleSize)
        out.writeString(titleColor)
        out.writeInt(if (showDropdown) 1 else 0)
        out.writeInt(if (dropdownStatus) 1 else 0)
        // The list is written as a presence flag, then its size, then each item through
        // writeParcelable. That call also records the item's class, so the reader can rebuild the
        // right subclass. For example, two items produce 1, 2, item, item.
        if (contentList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(contentList.size)
            for (expandableDataContent in contentList) out.writeParcelable(expandableDataContent, flags)
        }
        if (cta == null) out.writeInt(0)
        else {
            out.writeInt(1)
            cta.writeToParcel(out, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExpandableWidgetData> = object : Parcelable.Creator<ExpandableWidgetData> {
            override fun createFromParcel(parcel: Parcel): ExpandableWidgetData {
                val titleText = parcel.readString()
                val titleSize = parcel.readInt()
                val titleColor = parcel.readString()
                val showDropdown = parcel.readInt() != 0
                val dropdownStatus = parcel.readInt() != 0
                // This value is the presence flag written by writeToParcel, not the size; the real
                // size is read next. As a result, an empty list comes back as an empty ArrayList
                // rather than null.
                val contentListSize = parcel.readInt()
                val list: ArrayList<ExpandableDataContent>?
                if (contentListSize == 0) {
                    list = null
                } else {
                    val listSize = parcel.readInt()
                    list = ArrayList(listSize)
                    for (i in 0 until listSize) list.add(parcel.readParcelable(ExpandableWidgetData::class.java.classLoader))
                }
                val cta = if (parcel.readInt() == 0) null else CTA.CREATOR.createFromParcel(parcel)
                return ExpandableWidgetData(
                    titleText,
                    titleSize,
                    titleColor!!,
                    showDropdown,
                    dropdownStatus,
                    list,
                    cta
                )
            }

            override fun newArray(size: Int): Array<ExpandableWidgetData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
