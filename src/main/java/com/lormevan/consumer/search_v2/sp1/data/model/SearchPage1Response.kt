/*
 * Holds the widget list of a search page response, filled by Gson from the "data" key. It is
 * carried through Parcels as a presence flag and a count, followed by each widget. Each widget is
 * written with writeParcelable, which records its concrete class, so reading can rebuild the right
 * OyoWidgetConfig subclass.
 */
package com.lormevan.consumer.search_v2.sp1.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.core.api.model.BaseModel
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig

data class SearchPage1Response(
    @SerializedName("data")
    val data: List<OyoWidgetConfig?>?,
) : BaseModel(), Parcelable {

    // A presence flag and the size precede the widgets
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (data == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(data.size)
            for (widget in data) {
                // A null widget is written by writeParcelable as a null marker. readParcelable
                // returns that entry as null.
                out.writeParcelable(widget, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SearchPage1Response> {
        override fun createFromParcel(parcel: Parcel): SearchPage1Response {
            val widgets: ArrayList<OyoWidgetConfig?>?
            if (parcel.readInt() == 0) {
                widgets = null
            } else {
                val size = parcel.readInt()
                // The list is presized from the count that was written, and that count is also the
                // number of read calls.
                widgets = ArrayList(size)
                for (i in 0 until size) {
                    // This class's class loader is used to find each widget subclass's CREATOR, so
                    // the subclass must be reachable from it.
                    widgets.add(parcel.readParcelable(SearchPage1Response::class.java.classLoader))
                }
            }
            return SearchPage1Response(widgets)
        }

        override fun newArray(size: Int): Array<SearchPage1Response?> {
            return arrayOfNulls(size)
        }
    }
}
