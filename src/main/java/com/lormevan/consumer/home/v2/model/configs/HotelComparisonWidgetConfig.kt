/*
 * Describes the "compare_hotels" home widget: the hotel response, title, data source and URL, and
 * an optional footer. It also keeps local bookkeeping on when the data was last refreshed.
 * dataState and lastDataUpdateTimeMillis have no SerializedName key, but both still travel through
 * the Parcel. writeToParcel and createFromParcel must keep the same eight-field order. isDataStale
 * compares the stored update time against expiryTimeMillis.
 */
package com.lormevan.consumer.home.v2.model.configs

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig
import com.lormevan.consumer.hotel_v2.model.common.Anchorable

data class HotelComparisonWidgetConfig(
    @SerializedName("data")
    var hotelDataResponse: HomeHotelResponseV2? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("data_source")
    val dataSource: String? = null,
    @SerializedName("data_url")
    var dataUrl: String? = null,
    @SerializedName("footer_data")
    var footerData: FooterData? = null,
    @SerializedName("expiry_time")
    val expiryTimeMillis: Long = 5 * 60L * 1000L, // 5 minutes
    var dataState: Int = 1,
    var lastDataUpdateTimeMillis: Long = 0L
) : OyoWidgetConfig(), Anchorable {

    companion object CREATOR : Parcelable.Creator<HotelComparisonWidgetConfig> {
        override fun createFromParcel(parcel: Parcel): HotelComparisonWidgetConfig {
            return HotelComparisonWidgetConfig(
                parcel.readParcelable(HotelComparisonWidgetConfig::class.java.classLoader),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.run { FooterData.CREATOR.createFromParcel(parcel) },
                parcel.readLong(),
                parcel.readInt(),
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<HotelComparisonWidgetConfig?> {
            return arrayOfNulls(size)
        }
    }

    override fun getStringId(): String? {
        return id.toString()
    }

    /**
     * Stale means the time since the last update is longer than the expiry. For example, with the
     * 300000 ms default and lastDataUpdateTimeMillis left at 0, any current clock value above
     * 300000 gives true. An expiry of 0 or below turns staleness off.
     */
    fun isDataStale(): Boolean {
        return (expiryTimeMillis > 0L) && (System.currentTimeMillis() - lastDataUpdateTimeMillis) > expiryTimeMillis
    }

    override fun getType(): String {
        return "compare_hotels"
    }

    override fun getTypeInt(): Int {
        return 219
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            // writeParcelable accepts null, and readParcelable in CREATOR reads the value back
            // with this class's loader.
            writeParcelable(hotelDataResponse, flags)
            writeString(title)
            writeString(dataSource)
            writeString(dataUrl)
            // The presence flag comes before the footer fields because createFromParcel reads
            // FooterData only after a non-zero int.
            writeInt(footerData?.let { 1 } ?: 0)
            footerData?.writeToParcel(this, flags)
            // The expiry, state and update time are written so that isDataStale gives the same
            // answer after the Parcel round trip.
            writeLong(expiryTimeMillis)
            writeInt(dataState)
            writeLong(lastDataUpdateTimeMillis)
        }
    }
}
