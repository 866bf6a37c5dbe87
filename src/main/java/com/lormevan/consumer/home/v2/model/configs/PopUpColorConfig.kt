/*
 * Holds the colour strings for a pop-up (background, text styles, bar, heading) plus optional
 * positive and negative button colour models, keyed by Gson SerializedName names, and makes them
 * parcelable. writeToParcel writes the six strings, then each button model behind an int presence
 * flag. CREATOR.createFromParcel reads the same sequence back, handing each flagged button to
 * ButtonColorModel.CREATOR so the nested data is consumed in place.
 */
package com.lormevan.consumer.home.v2.model.configs

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PopUpColorConfig(@SerializedName("container_bg") val containerBg: String?,
                            @SerializedName("content_regular") val contentRegular: String?,
                            @SerializedName("content_bold") val contentBold: String?,
                            @SerializedName("content_regular_sec") val contentRegularSec: String?,
                            @SerializedName("bar") val bar: String?,
                            @SerializedName("heading_bold") val headingBold: String?,
                            @SerializedName("positive_cta") val positiveCta: ButtonColorModel?,
                            @SerializedName("negative_cta") val negativeCta: ButtonColorModel?) : Parcelable {

    override fun describeContents(): Int {

        // No file descriptors are carried, so no content flags are set.
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(containerBg)
        parcel.writeString(contentRegular)
        parcel.writeString(contentBold)
        parcel.writeString(contentRegularSec)
        parcel.writeString(bar)
        parcel.writeString(headingBold)
        // A leading 0 or 1 marks whether a button model follows, because the nested model is
        // written inline and a reader cannot otherwise tell a missing model from the next field.
        if (positiveCta == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested model writes its own fields straight into this parcel, so its layout sits
            // between the two flags and must match what ButtonColorModel.CREATOR reads.
            positiveCta.writeToParcel(parcel, flags)
        }
        if (negativeCta == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            negativeCta.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<PopUpColorConfig> {
        override fun createFromParcel(parcel: Parcel): PopUpColorConfig {
            // The six strings come first and then the two flagged buttons, in the exact order
            // written; swapping any read would shift every later field.
            return PopUpColorConfig(parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        // Reads the nested model from the current parcel position, right after the
                        // 1 flag.
                        ButtonColorModel.CREATOR.createFromParcel(parcel)
                    },
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        ButtonColorModel.CREATOR.createFromParcel(parcel)
                    })
        }

        override fun newArray(size: Int): Array<PopUpColorConfig?> {
            return arrayOfNulls(size)
        }
    }

}
