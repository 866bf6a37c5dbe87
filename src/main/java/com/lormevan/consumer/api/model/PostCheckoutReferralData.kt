/*
 * Holds optional header data and an optional list of widget configurations parsed by Gson, and
 * parcels both, each behind a presence flag. The header is nested through its own writeToParcel.
 * The list is written as a size followed by each element via writeParcelable, and the constructor
 * reads them back in that same order.
 */
package com.lormevan.consumer.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig

data class PostCheckoutReferralData(

    @SerializedName("header_data")
    val headerData: HeaderData? = null,

    @SerializedName("widgets_list")
    val widgetsList: List<OyoWidgetConfig>? = null

) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readInt().let {if (it==0) null else HeaderData.CREATOR.createFromParcel(parcel)},
            if (parcel.readInt() != 0) {
                @Suppress("UNCHECKED_CAST")
                (ArrayList<OyoWidgetConfig?>().apply {
                    // Reads exactly size elements. readParcelable uses this class's loader to
                    // resolve the class name that writeParcelable stored with each element.
                    val size = parcel.readInt()
                    repeat(size) {
                        add(parcel.readParcelable(PostCheckoutReferralData::class.java.classLoader)) }
                } as List<OyoWidgetConfig>)
            } else null
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (headerData==null) out.writeInt(0) else {
            out.writeInt(1)
            headerData.writeToParcel(out, flags)
        }
        // Example: a list of two widgets writes 1, 2, then two parcelable records. An empty list
        // writes 1 then 0 and reads back as an empty list, while null writes only 0.
        if (widgetsList==null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(widgetsList.size)
            widgetsList.forEach { out.writeParcelable(it, flags) } }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PostCheckoutReferralData> {
            override fun createFromParcel(parcel: Parcel) = PostCheckoutReferralData(parcel)
            override fun newArray(size: Int) = arrayOfNulls<PostCheckoutReferralData>(size)
        }
    }
}
