/*
 * Carries the header, footer and content widget lists of a search filter screen and flattens them
 * into a Parcel. writeToParcel emits the three lists in a fixed order: header, footer, then
 * content. Creator.createFromParcel must read them back in exactly that order, because the Parcel
 * holds no field names. Header and content items go through writeParcelable, which records each
 * item's class so readParcelable can rebuild it. Footer items are written directly, each with its
 * own null flag.
 */
package com.lormevan.consumer.search_v2.network.model

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.core.api.model.BaseModel
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig
import com.google.gson.annotations.SerializedName

data class SearchFilterWidgets
(
    @SerializedName("header_widgets")
    val header: List<OyoWidgetConfig>?,

    @SerializedName("footer_widgets")
    val footer: List<FilterFooterConfig?>?,

    @SerializedName("content_widgets")
    val widgets: List<OyoWidgetConfig>?
) : BaseModel(), Parcelable {
    // Each list is written as a presence flag, then its size and its items.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Example: a header of two widgets writes 1, 2, then two parcelables; a null header writes
        // only 0, and an empty header writes 1, 0.
        if(header != null) {
            parcel.writeInt(1)
            parcel.writeInt(header.size)
            header.iterator().forEach {
                parcel.writeParcelable(it, flags)
            }

        } else {
            parcel.writeInt(0)
        }
        if(footer != null) {
            parcel.writeInt(1)
            parcel.writeInt(footer.size)
            footer.iterator().forEach {
                // Footer entries may be null, so each gets a 1 or 0 flag. Writing the entry
                // directly, without a class name, means the reader must call
                // FilterFooterConfig.CREATOR itself.
                if (it != null) {
                    parcel.writeInt(1)
                    it.writeToParcel(parcel, 0)
                } else {
                    parcel.writeInt(0)
                }
            }

        } else {
            parcel.writeInt(0)
        }
        if(widgets != null) {
            parcel.writeInt(1)
            parcel.writeInt(widgets.size)
            widgets.iterator().forEach {
                parcel.writeParcelable(it, flags)
            }

        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<SearchFilterWidgets> {
        override fun createFromParcel(parcel: Parcel): SearchFilterWidgets {

            val headerExist = parcel.readInt()
            var header: ArrayList<OyoWidgetConfig>? = null
            if(headerExist != 0) {
                val headerSize = parcel.readInt()
                header = ArrayList<OyoWidgetConfig>(headerSize)
                (0 until headerSize).iterator().forEach {
                    // The cast to non-null OyoWidgetConfig matches the writer, which only writes
                    // items taken from a list of non-null elements.
                    header.add(parcel.readParcelable<OyoWidgetConfig>(SearchFilterWidgets::class.java.classLoader) as OyoWidgetConfig)
                }
            }

            var footer: ArrayList<FilterFooterConfig?>? = null
            val footerExist = parcel.readInt()
            if(footerExist != 0) {
                val footerSize = parcel.readInt()
                footer = ArrayList<FilterFooterConfig?>(footerSize)
                (0 until footerSize).iterator().forEach {
                    // A 0 flag leaves the slot null, so null entries keep their positions in the
                    // rebuilt footer list.
                    val parcelItem = parcel.readInt()
                    var filterFooterConfig: FilterFooterConfig? = null
                    if(parcelItem != 0) {
                        filterFooterConfig = FilterFooterConfig.CREATOR.createFromParcel(parcel)
                    }
                    footer.add(filterFooterConfig)

                }

            }
            val widgetExist = parcel.readInt()
            var widgets: ArrayList<OyoWidgetConfig>? = null
            if(widgetExist != 0) {
                val widgetsSize = parcel.readInt()
                widgets = ArrayList<OyoWidgetConfig>(widgetsSize)
                (0 until widgetsSize).iterator().forEach {
                    widgets.add(parcel.readParcelable<OyoWidgetConfig>(SearchFilterWidgets::class.java.classLoader) as OyoWidgetConfig)
                }
            }

            // A list whose flag was 0 stays null, which is distinct from an empty list written as
            // flag 1 with count 0.
            return SearchFilterWidgets(header, footer, widgets)

        }

        override fun newArray(size: Int): Array<SearchFilterWidgets?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchFilterWidgets> = Creator()
    }
}
