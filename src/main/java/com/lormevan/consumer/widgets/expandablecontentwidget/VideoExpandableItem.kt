/*
 * Wraps an optional VideoDetails payload, read by Gson from the "data" key, and carries it across
 * Android parcels. writeToParcel writes a presence flag of 1 or 0 before the nested payload. The
 * private creator reads that flag first to decide whether to rebuild the details or leave them
 * null, so both sides must keep the same order.
 */
package com.lormevan.consumer.widgets.expandablecontentwidget

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class VideoExpandableItem(
    @SerializedName("data") val data: VideoDetails? = null
) : ExpandableDataContent() {

    companion object {
        @JvmField
        final val CREATOR: Parcelable.Creator<VideoExpandableItem> = VideoExpandableItemCreator()
    }
    /**
     * Always reports the fixed tag "video", whatever the payload holds.
     */
    override fun getType(): String {
        return "video"
    }

    override fun describeContents(): Int {
        return 0
    }
    
    override fun writeToParcel(out: Parcel, flags: Int) {
        // A null payload is written as a single 0 with nothing after it, so the reader must stop
        // after the flag.
        if (data == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            data.writeToParcel(out, flags)
        }
    }

    private class VideoExpandableItemCreator : Parcelable.Creator<VideoExpandableItem> {
        override fun createFromParcel(parcel: Parcel): VideoExpandableItem {
            return VideoExpandableItem(
                if ((parcel.readInt() == 0)) {
                    null
                } else {
                    VideoDetails.CREATOR.createFromParcel(parcel)
                }
            )
        }

        override fun newArray(size: Int): Array<VideoExpandableItem?> {
            return arrayOfNulls(size)
        }
    }
}
