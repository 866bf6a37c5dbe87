/*
 * Holds the inline booking data from the "pay_now_cta", "info_label", "is_contextual" and
 * "footer_cta_list" JSON fields and flattens it into an Android Parcel. writeToParcel and
 * Creator.createFromParcel must walk the fields in the same order. Each nested nullable object is
 * preceded by an int marker of 1 or 0, which tells the reader whether to rebuild it. The static
 * CREATOR field is what the Parcel framework looks up to recreate instances.
 */
package com.lormevan.consumer.home.v2.model.configs

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.search_v2.network.model.SearchCta
import com.google.gson.annotations.SerializedName

data class BookingInlineData(

        @SerializedName("pay_now_cta")
        val payNowCta: ClickToActionModel?,

        @SerializedName("info_label")
        val infoLabel: UpcomingBookingInfoLabel?,

        @SerializedName("is_contextual")
        val isContextualWidget: Boolean = false,

        @SerializedName("footer_cta_list")
        val footerCtaList: List<SearchCta?>?,

        @SerializedName("booking_id")
        val bookingID: String? = null

) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {

        // writeParcelable records the object's class and its null state itself, so no manual
        // marker is written here, unlike infoLabel below.
        dest.writeParcelable(this.payNowCta, flags)

        if (this.infoLabel != null) {
            dest.writeInt(1)
            infoLabel.writeToParcel(dest, 0)
        } else
            dest.writeInt(0)

        dest.writeInt(if (isContextualWidget) 1 else 0)

        // The list is encoded as a presence marker, then its size, then a marker per element
        // followed by that element's data; for example, [cta, null] becomes 1, 2, 1, <cta>, 0.
        if (this.footerCtaList != null) {
            dest.writeInt(1)
            dest.writeInt(footerCtaList.size)
            footerCtaList.forEach {
                if (it != null) {
                    dest.writeInt(1)
                    it.writeToParcel(dest, 0)
                } else {
                    dest.writeInt(0)
                }
            }
        } else {
            dest.writeInt(0)
        }
        dest.writeString(bookingID)
    }

    class Creator : Parcelable.Creator<BookingInlineData> {

        override fun createFromParcel(source: Parcel): BookingInlineData {

            val payNowCTA = source.readParcelable<ClickToActionModel>(BookingInlineData::class.java.classLoader)
            val styleExp = source.readInt()
            val infoLabel = if (styleExp != 0) UpcomingBookingInfoLabel.CREATOR.createFromParcel(source) else null
            val isContextual = source.readInt() != 0

            var ctaList: java.util.ArrayList<SearchCta?>? = null
            if (source.readInt() != 0) {
                val len = source.readInt()
                ctaList = java.util.ArrayList(len)
                // Counting down from the written size consumes exactly that many element entries,
                // which keeps the parcel position aligned for anything read after this object.
                var i = len
                while (i != 0) {
                    ctaList.add(if (source.readInt() != 0) SearchCta.CREATOR.createFromParcel(source) else null)
                    i--
                }
            }

            return BookingInlineData(payNowCTA, infoLabel, isContextual, ctaList, source.readString())
        }

        override fun newArray(size: Int): Array<BookingInlineData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BookingInlineData> = Creator()
    }
}
