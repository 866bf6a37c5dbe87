/*
 * Describes the booking-info widget: a title, a nested BookingInfoData payload and a mutable CTA
 * button state. Gson can fill it from JSON through the serialized names, and it can be passed
 * between Android components as a Parcelable. writeToParcel and CREATOR are a matched pair that
 * write and read the same fields in the same order, with each nullable object preceded by a 0/1
 * presence flag. getDiffChange pairs the current CTA state with the other config's type.
 */
package com.lormevan.consumer.bookingconfirmation.model.widgets

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.bookingconfirmation.model.common.DiffWidgetConfig
import com.lormevan.consumer.bookingconfirmation.model.common.DiffableOyoWidgetConfig

data class BookingInfoConfig(
    @SerializedName("title") val title: String? = null,
    @SerializedName("data") val data: BookingInfoData? = null,
    @CtaState
    var ctaBtnState: BookingInfoWidgetCtaStateProvider?
) : DiffableOyoWidgetConfig(), Parcelable {
    /**
     * Returns null when no other config is given. Otherwise only config's type is taken from it,
     * and the CTA state comes from this instance, not from config.
     */
    override fun getDiffChange(config: DiffableOyoWidgetConfig?): DiffWidgetConfig<BookingInfoWidgetCtaStateProvider>? {
        return if (config == null) null
        else DiffWidgetConfig(config.type, ctaBtnState)
    }

    override fun getTypeInt(): Int = 189

    override fun getType(): String = "booking_info"

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        if (data == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            data.writeToParcel(out, flags)
        }
        // The property is a var, so Kotlin cannot smart-cast it. Copying it to a local val lets
        // the null check below cover the writeToParcel call.
        val ctaBtnState = this.ctaBtnState
        if (ctaBtnState == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            ctaBtnState.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BookingInfoConfig> = object :
            Parcelable.Creator<BookingInfoConfig> {
            override fun createFromParcel(parcel: Parcel): BookingInfoConfig {
                // Kotlin evaluates these arguments left to right, so the reads follow the write
                // order: the title string, then a flag and data, then a flag and the CTA state.
                return BookingInfoConfig(
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else BookingInfoData.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else BookingInfoWidgetCtaStateProvider.CREATOR.createFromParcel(
                        parcel
                    )
                )
            }


            override fun newArray(size: Int): Array<BookingInfoConfig?> {
                return arrayOfNulls(size)
            }
        }
    }
}
