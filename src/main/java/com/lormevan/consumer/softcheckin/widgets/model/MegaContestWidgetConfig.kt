/*
 * Describes the contest widget, tagged "MEGA_CONTEST" with type number 286, with a title,
 * description, start date, a list of winner profiles and optional image and text sizes. Gson fills
 * the fields from the JSON keys in the annotations, and the Parcelable code carries the object
 * between Android components. writeToParcel and CREATOR.createFromParcel must handle the fields in
 * the same order. Each nullable list, element or float is preceded by a 0 or 1 flag, so a field
 * added to one side must be added to the other at the same position.
 */
package com.lormevan.consumer.softcheckin.widgets.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig

data class MegaContestWidgetConfig
@JvmOverloads constructor(
        @SerializedName("title")
        val title: String?,
        @SerializedName("desc")
        val desc: String?,
        @SerializedName("start_date")
        val startDate: String?,
        @SerializedName("winners")
        val winnerList: List<UserProfile?>?,
        @SerializedName("image_size")
        val imageSize: Float?,
        @SerializedName("text_size")
        val textSize: Float?
) : OyoWidgetConfig() {

    override fun getType(): String = "MEGA_CONTEST"
    override fun getTypeInt(): Int = 286

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(desc)
        out.writeString(startDate)
        // The list is written as a presence flag, then its size, then a flag and payload for each
        // element; for example, [a, null] writes 1, 2, 1, a's fields, 0.
        if (winnerList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(winnerList.size)
            winnerList.forEach {
                if (it == null) {
                    out.writeInt(0)
                } else {
                    out.writeInt(1)
                    it.writeToParcel(out, flags)
                }
            }
        }

        // A float cannot be written as null, so the flag tells the reader whether a value follows.
        if (imageSize == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeFloat(imageSize)
        }

        if (textSize == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeFloat(textSize)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MegaContestWidgetConfig> = object : Parcelable.Creator<MegaContestWidgetConfig> {
            override fun createFromParcel(source: Parcel): MegaContestWidgetConfig {
                return MegaContestWidgetConfig(
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        if (source.readInt() == 0) null else mutableListOf<UserProfile?>().apply {
                            val size = source.readInt()
                            (0 until size).forEach { add(if (source.readInt() == 0) null else UserProfile.CREATOR.createFromParcel(source)) }
                        },
                        if (source.readInt() == 0) null else source.readFloat(),
                        if (source.readInt() == 0) null else source.readFloat()
                )
            }

            override fun newArray(size: Int): Array<MegaContestWidgetConfig?> {
                return Array(size, {
                    null
                })
            }
        }
    }

}
