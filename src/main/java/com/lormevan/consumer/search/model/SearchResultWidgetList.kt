/*
 * Holds the widget configuration list read from the JSON key widgets_list and moves it through an
 * Android Parcel. The writer puts out a 0/1 presence flag, then the element count, then each
 * widget through writeParcelable. CREATOR.createFromParcel reads the same values in the same
 * order, so the two methods must change together.
 */
package com.lormevan.consumer.search.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.core.api.model.BaseModel
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig

data class SearchResultWidgetList(
        @SerializedName("widgets_list")
        val widgetList: List<OyoWidgetConfig>?
) : BaseModel(), Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchResultWidgetList> = object : Parcelable.Creator<SearchResultWidgetList> {
            override fun createFromParcel(source: Parcel): SearchResultWidgetList {
                // A first int of 0 gives a null list. Otherwise the next int is the count: flag 1
                // and count 2 reads two widgets before the list is returned.
                val widgetList = if (source.readInt() == 0) null else {
                    val s = source.readInt()
                    val list = ArrayList<OyoWidgetConfig>(s)
                    var i = 0
                    while (i < s) {
                        // readParcelable resolves each widget's class with this class's loader,
                        // matching the writeParcelable call in writeToParcel.
                        list.add(source.readParcelable(SearchResultWidgetList::class.java.classLoader))
                        i++
                    }
                    list
                }

                return SearchResultWidgetList(widgetList)
            }

            override fun newArray(size: Int): Array<SearchResultWidgetList?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        widgetList.let {
            if (it == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The size goes ahead of the elements so the reader knows how many parcelables to
                // read.
                writeInt(it.size)
                for (item in it) {
                    writeParcelable(item, flags)
                }
            }
        }
    }
}
