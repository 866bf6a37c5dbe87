/*
 * Holds the referral page payload that Gson fills from JSON keys such as page_title and widgets,
 * and lets it travel between Android components as a Parcelable. writeToParcel writes the fields
 * in a fixed order. The Parcel constructor, reached through CREATOR, reads them back in that same
 * order and uses readWidgets to decode the widget list.
 */
package com.lormevan.consumer.referral.phonebook.domain.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.core.api.model.BaseModel
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig
import com.lormevan.consumer.referral.milestone.widgets.model.ReferralHeaderImageConfig

data class ReferralPageResponse(

    @SerializedName("page_title") val title: String? = null,
    @SerializedName("header") val header: ReferralHeaderImageConfig? = null,
    @SerializedName("segment_id") val segmentId: String? = null,
    @SerializedName("country_code") val countryCode: String? = null,
    @SerializedName("home_refresh") val homeRef: Boolean = false,
    val widgets: List<OyoWidgetConfig>? = null) : BaseModel(), Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them, because a swapped pair would
     * shift every later read. homeRef comes back from an int, so any non-zero value means true.
     */
    constructor(parcel: Parcel) : this(parcel.readString(),
            parcel.readParcelable<ReferralHeaderImageConfig>(ReferralPageResponse::class.java.classLoader),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0,
            readWidgets(parcel))

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeParcelable(header, flags)
        parcel.writeString(segmentId)
        parcel.writeString(countryCode)
        parcel.writeInt(if (homeRef) 1 else 0)
        // Presence flag, then size, then each widget
        if (widgets == null) {
            // A single 0 marks a null list, which keeps null distinct from an empty list: an empty
            // list writes 1 and then a size of 0.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(widgets.size)
            for (widget in widgets) {
                parcel.writeParcelable(widget, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<ReferralPageResponse> {
        override fun createFromParcel(parcel: Parcel): ReferralPageResponse {
            return ReferralPageResponse(parcel)
        }

        override fun newArray(size: Int): Array<ReferralPageResponse?> {
            return arrayOfNulls(size)
        }

        @Suppress("UNCHECKED_CAST")
        private fun readWidgets(parcel: Parcel): List<OyoWidgetConfig>? {
            if (parcel.readInt() == 0) {
                return null
            }
            val size = parcel.readInt()
            val list = ArrayList<OyoWidgetConfig?>(size)
            for (i in 0 until size) {
                list.add(parcel.readParcelable(ReferralPageResponse::class.java.classLoader))
            }
            return list as List<OyoWidgetConfig>
        }
    }


}
