/*
 * Carries a review image gallery screen as three widget lists (header, content and footer) plus a
 * toolbar title and free-form JSON metadata. Gson fills it from JSON, and it is also passed
 * through an Android Parcel. Each list is encoded as a presence flag, then a count, then each
 * element through writeParcelable. The CREATOR decodes the three lists in that order, then the
 * title, then the metadata through JsonNodeParcelHelper, so any change to the layout has to be
 * made on both sides.
 */
package com.lormevan.consumer.hotel_v2.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.core.api.model.BaseModel
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig
import com.google.gson.JsonElement
import unnamed.JsonNodeParcelHelper

data class ReviewImageGalleryData(
        @SerializedName("header_widgets") val headerWidgets: List<OyoWidgetConfig>?,
        @SerializedName("content_widgets") val contentWidgets: List<OyoWidgetConfig>?,
        @SerializedName("footer_widgets") val footerWidgets: List<OyoWidgetConfig>?,
        @SerializedName("toolbar_title") val toolbarTitle: String?,
        @SerializedName("meta_data") val metaData: JsonElement?
) : BaseModel(), Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ReviewImageGalleryData> {
            // Elements are read as written, null entries included.
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel) = ReviewImageGalleryData(
                    parcel.readInt().takeIf { it != 0 }?.run {
                        // Reached only when the header flag was nonzero, so null and empty decode
                        // differently: a null list writes only 0 and comes back null, while an
                        // empty list writes 1 then 0 and comes back as an empty list.
                        parcel.readInt().let { size ->
                            ArrayList<OyoWidgetConfig?>(size).also { list ->
                                repeat(size) {
                                    list.add(parcel.readParcelable(ReviewImageGalleryData::class.java.classLoader))
                                }
                            }
                        } as List<OyoWidgetConfig>
                    },
                    parcel.readInt().takeIf { it != 0 }?.run {
                        // The content list uses the same flag, count and elements layout; reading
                        // it out of turn would shift every field after it.
                        parcel.readInt().let { size ->
                            ArrayList<OyoWidgetConfig?>(size).also { list ->
                                repeat(size) {
                                    list.add(parcel.readParcelable(ReviewImageGalleryData::class.java.classLoader))
                                }
                            }
                        } as List<OyoWidgetConfig>
                    },
                    parcel.readInt().takeIf { it != 0 }?.run {
                        // The footer list is the last of the three, and the toolbar title string
                        // follows it.
                        parcel.readInt().let { size ->
                            ArrayList<OyoWidgetConfig?>(size).also { list ->
                                repeat(size) {
                                    list.add(parcel.readParcelable(ReviewImageGalleryData::class.java.classLoader))
                                }
                            }
                        } as List<OyoWidgetConfig>
                    },
                    parcel.readString(),
                    JsonNodeParcelHelper.read(parcel)
            )

            override fun newArray(size: Int) = arrayOfNulls<ReviewImageGalleryData>(size)
        }
    }

    override fun describeContents() = 0

    /**
     * Write order must mirror createFromParcel: header, content, footer lists, toolbarTitle, then
     * metaData through JsonNodeParcelHelper. Adding a field means inserting it at the same position
     * in both.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (headerWidgets == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count comes right after the flag so the reader knows how many entries follow;
            // for example, two header widgets write 1, then 2, then two parcelable entries.
            parcel.writeInt(headerWidgets.size)
            headerWidgets.forEach { child -> parcel.writeParcelable(child, flags) }
        }

        if (contentWidgets == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(contentWidgets.size)
            contentWidgets.forEach { child -> parcel.writeParcelable(child, flags) }
        }

        if (footerWidgets == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(footerWidgets.size)
            footerWidgets.forEach { child -> parcel.writeParcelable(child, flags) }
        }

        parcel.writeString(toolbarTitle)

        // metaData goes through JsonNodeParcelHelper, whose read call is the last read in
        // createFromParcel, so it has to stay the final write.
        JsonNodeParcelHelper.write(metaData, parcel, flags)
    }
}
