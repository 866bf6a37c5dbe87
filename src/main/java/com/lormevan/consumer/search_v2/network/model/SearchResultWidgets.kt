/*
 * Holds the widget lists of a search result, grouped as batch info, header, footer, content and
 * dialog widgets, and moves them across a Parcel. writeToParcel and CREATOR.createFromParcel walk
 * the five lists in the same fixed order. Each list is preceded by a presence int and, when
 * present, its size, so the two methods must always be changed together. Batch entries go through
 * their own writeToParcel behind a per-entry flag. Widget entries go through writeParcelable,
 * which records each entry's class so the reader can rebuild the concrete type.
 */
package com.lormevan.consumer.search_v2.network.model

import android.os.Parcel
import android.os.Parcelable

import com.lormevan.consumer.core.api.model.BaseModel
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig

import com.google.gson.annotations.SerializedName

data class SearchResultWidgets(
    @SerializedName("batch_info") val batchInfo: List<BatchInfoWrapper?>?,
    @SerializedName("header_widgets") val header: List<OyoWidgetConfig?>?,
    @SerializedName("footer_widgets") val footer: List<OyoWidgetConfig?>?,
    @SerializedName("content_widgets") val widgets: List<OyoWidgetConfig?>?,
    @SerializedName("dialog_widgets") val dialogs: List<OyoWidgetConfig?>?
) : BaseModel(), Parcelable {

    /**
     * Takes the first wrapper and returns its data; a null list, or
     * a null result from that call, gives null instead of throwing.
     */
    val firstBatchInfo: BatchInfo?
        get() = batchInfo?.firstOrNull()?.data

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Layout per list is 1, size, then the entries, or a lone 0 for a null list; for batchInfo
        // = [w, null] the ints written are 1, 2, 1, then w's fields, then 0.
        if (batchInfo != null) {
            parcel.writeInt(1)
            parcel.writeInt(batchInfo.size)
            for (field in batchInfo) {
                // A null entry gets a 0 flag so createFromParcel can put a null back at the same
                // position.
                if (field != null) {
                    parcel.writeInt(1)
                    field.writeToParcel(parcel, 0)
                } else {
                    parcel.writeInt(0)
                }
            }
        } else {
            parcel.writeInt(0)
        }
        if (header != null) {
            parcel.writeInt(1)
            parcel.writeInt(header.size)
            for (field in header) {
                // writeParcelable also encodes null entries itself, so widget lists carry no
                // per-entry flag, unlike batchInfo.
                parcel.writeParcelable(field, flags)
            }
        } else {
            parcel.writeInt(0)
        }
        if (footer != null) {
            parcel.writeInt(1)
            parcel.writeInt(footer.size)
            for (field in footer) {
                parcel.writeParcelable(field, flags)
            }
        } else {
            parcel.writeInt(0)
        }
        if (widgets != null) {
            parcel.writeInt(1)
            parcel.writeInt(widgets.size)
            for (field in widgets) {
                parcel.writeParcelable(field, flags)
            }
        } else {
            parcel.writeInt(0)
        }
        if (dialogs != null) {
            parcel.writeInt(1)
            parcel.writeInt(dialogs.size)
            for (field in dialogs) {
                parcel.writeParcelable(field, flags)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    /**
     * Reads must consume ints in exactly the order writeToParcel wrote them; one mismatch shifts
     * every later read and corrupts the remaining lists.
     */
    companion object CREATOR : Parcelable.Creator<SearchResultWidgets> {
        override fun createFromParcel(parcel: Parcel): SearchResultWidgets {
            val batchInfo: ArrayList<BatchInfoWrapper?>?
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                // The list is pre-sized with the read count, so a list written with size 0 comes
                // back as an empty list, not null.
                batchInfo = ArrayList(size)
                repeat(size) {
                    val datum = if (parcel.readInt() != 0) {
                        BatchInfoWrapper.CREATOR.createFromParcel(parcel)
                    } else {
                        null
                    }
                    batchInfo.add(datum)
                }
            } else {
                batchInfo = null
            }
            val header: ArrayList<OyoWidgetConfig?>?
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                header = ArrayList(size)
                repeat(size) {
                    // This class's class loader resolves the class name that writeParcelable
                    // recorded; an entry written as null comes back as null.
                    val datum = parcel.readParcelable<OyoWidgetConfig>(SearchResultWidgets::class.java.classLoader)
                    header.add(datum)
                }
            } else {
                header = null
            }
            val footer: ArrayList<OyoWidgetConfig?>?
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                footer = ArrayList(size)
                repeat(size) {
                    val datum = parcel.readParcelable<OyoWidgetConfig>(SearchResultWidgets::class.java.classLoader)
                    footer.add(datum)
                }
            } else {
                footer = null
            }
            val widgets: ArrayList<OyoWidgetConfig?>?
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                widgets = ArrayList(size)
                repeat(size) {
                    val datum = parcel.readParcelable<OyoWidgetConfig>(SearchResultWidgets::class.java.classLoader)
                    widgets.add(datum)
                }
            } else {
                widgets = null
            }
            val dialogs: ArrayList<OyoWidgetConfig?>?
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                dialogs = ArrayList(size)
                repeat(size) {
                    val datum = parcel.readParcelable<OyoWidgetConfig>(SearchResultWidgets::class.java.classLoader)
                    dialogs.add(datum)
                }
            } else {
                dialogs = null
            }
            // Every list is rebuilt as an ArrayList, whatever List type the instance was built
            // with.
            return SearchResultWidgets(batchInfo, header, footer, widgets, dialogs)
        }

        /**
         * Needed by Parcelable.Creator for array creation; every slot starts as null.
         */
        override fun newArray(size: Int): Array<SearchResultWidgets?> {
            return arrayOfNulls(size)
        }
    }
}
