/*
 * Describes a popup with a title, a description and two optional actions, one for cancel and one
 * for change. Every field defaults to null, so a partially filled JSON object still builds. The
 * parcel layout is title, then description, then for each CTA a 0/1 flag followed by its body when
 * present. The reader consumes these in the same order, so reordering either side corrupts every
 * later field.
 */
package com.lormevan.consumer.hotel_v2.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.hotel_v2.model.common.CTA

data class PopupData(@SerializedName("title")
                     val title: String? = null,
                     @SerializedName("description")
                     val description: String? = null,
                     @SerializedName("cancel_cta")
                     val cancelCTA: CTA? = null,
                     @SerializedName("change_cta")
                     val changeCTA: CTA? = null) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(description)
        // Each CTA gets its own flag, so with only changeCTA set the parcel holds title,
        // description, 0, 1 and then the change body.
        if (cancelCTA == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            cancelCTA!!.writeToParcel(out, flags)
        }
        if (changeCTA == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            changeCTA!!.writeToParcel(out, flags)
        }
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<PopupData> {
            override fun createFromParcel(`in`: Parcel): PopupData {
                // Kotlin evaluates arguments left to right, which keeps the two flag reads paired
                // first with the cancel CTA and then with the change CTA.
                return PopupData(
                        `in`.readString(),
                        `in`.readString(),
                        if (`in`.readInt() == 0) null else CTA.CREATOR.createFromParcel(`in`),
                        if (`in`.readInt() == 0) null else CTA.CREATOR.createFromParcel(`in`))
            }

            override fun newArray(size: Int): Array<PopupData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
