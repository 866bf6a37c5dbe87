/*
 * Holds the texts and optional call-to-action for a text widget, parsed from JSON and passed
 * through a Parcel. Four strings go first, in declaration order, then a 0/1 flag followed by the
 * CTA body when present; CREATOR reads them back in that order and hands them to the constructor
 * by position.
 */
package com.lormevan.consumer.softcheckin.widgets.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.core.api.model.BaseModel
import com.lormevan.consumer.hotel_v2.model.common.CTA

data class TextCtaWidgetData(
    @SerializedName(value = "title", alternate = ["room_text"])
    val title: String?,
    @SerializedName("fall_back_text")
    val fallBackRoomText: String?,
    @SerializedName("room_title")
    val roomTitle: String?,
    @SerializedName("room_subtitle")
    val roomSubtitle: String?,
    @SerializedName("cta")
    val cta: CTA?
) : BaseModel(), Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(title)
            writeString(fallBackRoomText)
            writeString(roomTitle)
            writeString(roomSubtitle)
            // The flag is written after all four strings because createFromParcel reads it as its
            // fifth value; writing 0 for a null CTA makes the reader skip CTA.CREATOR.
            if (cta == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                cta.writeToParcel(out, flags)
            }
        }
    }

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<TextCtaWidgetData> = object :
                Parcelable.Creator<TextCtaWidgetData> {
            override fun createFromParcel(parcel: Parcel): TextCtaWidgetData {
                return TextCtaWidgetData(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else CTA.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<TextCtaWidgetData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
