/*
 * Holds FAQ page content: a header title, its colour, a list of clickable text items and a
 * background colour that defaults to "#141414". The parcel form writes the two strings, then the
 * list, then the background colour, and the private constructor reads them back in that same
 * order.
 */
package com.lormevan.consumer.wizardplus.model.pageConfig

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.widgets.expandablecontentwidget.ClickableTextItem

data class WizardFaqPageData(
    @SerializedName("header_title") val pageTitle : String? = null,
    @SerializedName("header_color") val titleColor : String? = null,
    @SerializedName("content_list") val contentList: List<ClickableTextItem>? = null,
    @SerializedName("bg_color") val bgColor : String = "#141414"
) : Parcelable {
    // The list is stored as a presence marker, then its size, then each item.
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else {
            // With 3 items, the reader finds marker 1, then size 3, then reads three items in a
            // row into a list created at that size.
            val size = parcel.readInt()
            val list = ArrayList<ClickableTextItem>(size)
            for (i in 0 until size) {
                list.add(ClickableTextItem.CREATOR.createFromParcel(parcel))
            }
            list
        },
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pageTitle)
        parcel.writeString(titleColor)
        if (contentList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size goes before the items so the reader knows how many to read; an empty list
            // writes 1 then 0, while null writes only 0.
            parcel.writeInt(contentList.size)
            for (item in contentList) {
                item.writeToParcel(parcel, flags)
            }
        }
        // The background colour is written last, and the constructor reads it with !!, so a value
        // must always be present here.
        parcel.writeString(bgColor)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WizardFaqPageData> {
        override fun createFromParcel(parcel: Parcel): WizardFaqPageData {
            return WizardFaqPageData(parcel)
        }

        override fun newArray(size: Int): Array<WizardFaqPageData?> {
            return arrayOfNulls(size)
        }
    }
}
