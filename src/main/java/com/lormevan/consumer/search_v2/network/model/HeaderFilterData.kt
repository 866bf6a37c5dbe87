/*
 * Describes one header filter entry, mapped from JSON through Gson field names, and lets it pass
 * through an Android Parcel. writeToParcel writes the fields in a fixed order, and
 * CREATOR.createFromParcel reads them back in exactly that order. Adding, removing or reordering a
 * field therefore means changing both sides together. Nullable ints and booleans carry a presence
 * flag. Each list carries a flag, then its size, then its items. Footer entries are written inline
 * by FilterFooterConfig and read by its CREATOR, while filter widgets go through writeParcelable.
 */
package com.lormevan.consumer.search_v2.network.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.core.api.model.BaseModel
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig

data class HeaderFilterData(
    @SerializedName("left_icon_code") val leftIconCode: Int?,
    @SerializedName("right_icon_code") val rightIconCode: Int?,
    @SerializedName("left_icon_color") val leftIconColor: String?,
    @SerializedName("right_icon_color") val rightIconColor: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("ga_field") val gaField: String?,
    @SerializedName("theme_color") val color: String?,
    @SerializedName("is_selected") val isSelected: Boolean?,
    @SerializedName("is_sort") val isSort: Boolean?,
    @SerializedName("show_apply_button") val showApplyButton: Boolean?,
    @SerializedName("filter_list") val filterList: List<OyoWidgetConfig>?,
    @SerializedName("footer_widgets") val footerWidget: List<FilterFooterConfig?>?
) : BaseModel(), Parcelable {

    // Every nullable value is preceded by an int flag: 0 for null, 1 when the value follows.
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (leftIconCode == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(leftIconCode)
        }
        if (rightIconCode == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(rightIconCode)
        }
        // Strings need no flag of their own, because Parcel.writeString records null itself and
        // readString gives null back.
        out.writeString(leftIconColor)
        out.writeString(rightIconColor)
        out.writeString(title)
        out.writeString(gaField)
        out.writeString(color)
        if (isSelected == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // A Boolean is stored as an int, with true as 1 and false as 0. The reader treats any
            // nonzero value as true.
            out.writeInt(if (isSelected) 1 else 0)
        }
        if (isSort == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isSort) 1 else 0)
        }
        if (showApplyButton == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (showApplyButton) 1 else 0)
        }
        if (filterList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // For example, three widgets write 1, then 3, then the three parcelables, so the
            // reader knows how many to read.
            out.writeInt(filterList.size)
            for (parcelable in filterList) {
                // writeParcelable stores each item's class name, so the reader can rebuild the
                // concrete OyoWidgetConfig subtype.
                out.writeParcelable(parcelable, flags)
            }
        }
        if (footerWidget == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(footerWidget.size)
            for (config in footerWidget) {
                // A null footer entry writes only a 0 flag. The reader checks the flag for each
                // item, so null positions keep their place in the list.
                if (config == null) {
                    out.writeInt(0)
                    continue
                }
                out.writeInt(1)
                // This inline write stores no class name, so the reader must already know that the
                // item is a FilterFooterConfig.
                config.writeToParcel(out, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HeaderFilterData> {
        override fun createFromParcel(parcel: Parcel): HeaderFilterData {
            // The flag is read first, and the value is read only when the flag is nonzero. If this
            // order drifts from writeToParcel, every later field is read from the wrong bytes.
            val leftIconCode = if (parcel.readInt() == 0) null else parcel.readInt()
            val rightIconCode = if (parcel.readInt() == 0) null else parcel.readInt()
            val leftIconColor = parcel.readString()
            val rightIconColor = parcel.readString()
            val title = parcel.readString()
            val gaField = parcel.readString()
            val color = parcel.readString()
            val isSelected = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val isSort = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val showApplyButton = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val filterList = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                // The capacity comes from the written size, so the list does not grow while items
                // are added.
                val list = ArrayList<OyoWidgetConfig?>(size)
                for (index in 0 until size) {
                    // This class's class loader resolves the widget classes named in the parcel.
                    list.add(parcel.readParcelable(HeaderFilterData::class.java.classLoader))
                }
                // readParcelable returns a nullable value. Because of type erasure, this cast
                // checks nothing per element.
                @Suppress("UNCHECKED_CAST")
                list as List<OyoWidgetConfig>
            }
            val footerWidget = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<FilterFooterConfig?>(size)
                for (index in 0 until size) {
                    // This mirrors the per-item flag written by writeToParcel. A 0 adds null, and
                    // a 1 reads a full FilterFooterConfig inline.
                    list.add(if (parcel.readInt() == 0) null else FilterFooterConfig.CREATOR.createFromParcel(parcel))
                }
                list
            }
            return HeaderFilterData(
                leftIconCode,
                rightIconCode,
                leftIconColor,
                rightIconColor,
                title,
                gaField,
                color,
                isSelected,
                isSort,
                showApplyButton,
                filterList,
                footerWidget
            )
        }

        /**
         * Android uses this to build typed arrays when it unparcels arrays of this class.
         */
        override fun newArray(size: Int): Array<HeaderFilterData?> {
            return arrayOfNulls(size)
        }
    }
}
