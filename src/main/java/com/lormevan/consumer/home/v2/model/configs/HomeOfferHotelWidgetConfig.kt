/*
 * Holds the settings for a hotel-list promotion widget: Gson fills the fields from JSON keys, and
 * the object crosses Android component boundaries as a Parcelable. It carries hotel response data
 * alongside a data URL, data source, optional "see all" call to action and inline logo.
 * isDataStale compares the time since lastDataUpdateTimeMillis with the expiry window.
 * writeToParcel and the companion CREATOR must handle fields in the same order, and each nullable
 * Boolean, Long or Inline is preceded by a 0/1 presence int.
 */
package com.lormevan.consumer.home.v2.model.configs

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig
import com.lormevan.consumer.hotel_v2.model.common.Anchorable
import com.google.gson.annotations.SerializedName
import unnamed.isEmptyOrNull
import unnamed.isTrue
import unnamed.orZero

/**
 * dataExpiryTimeMillis defaults to 6000 ms and lastDataUpdateTimeMillis to 0, so a fresh instance
 * with a positive expiry counts as stale until the update time is set.
 */
data class HomeOfferHotelWidgetConfig(
        @SerializedName("data") var hotelDataResponse: HomeHotelResponseV2? = null,
        @SerializedName("title") var title: String? = null,
        @SerializedName("should_show_see_all_btn") var shouldShowSeeAllBtn: Boolean? = false,
        @SerializedName("expiry_time")var dataExpiryTimeMillis: Long? = 6000L,
        @SerializedName("data_source") var dataSource : String? = null,
        @SerializedName("data_url") var dataUrl: String? = null,
        @SerializedName("see_all_cta") var seeAllCTA: ClickToActionModel? = null,
        @SerializedName("widgetType") var gaIdentifier : String? = null,
        @SerializedName("inline_data") var inline : Inline? = null,
        @OyoWidgetConfig.DataState var dataState: Int = 1,
        var lastDataUpdateTimeMillis: Long = 0):OyoWidgetConfig(), Anchorable{

    override fun getStringId() = id.toString()

    override fun getType(): String {
        return "hotel_list_promotion"
    }

    override fun getTypeInt(): Int {
        return 296
    }

    /**
     * A null, zero or negative expiry turns staleness off. With an expiry of 6000, a last update
     * at 10000 and a current time of 16500, the gap of 6500 is over 6000, so the data is stale.
     */
    fun isDataStale(): Boolean {
        return this.dataExpiryTimeMillis.orZero() > 0 &&
                System.currentTimeMillis() - this.lastDataUpdateTimeMillis > this.dataExpiryTimeMillis.orZero()
    }

    /**
     * Setting the flag alone does not make the button show, because shouldShowSeeAllBtn() also
     * checks the call to action.
     */
    fun setSeeAllBtn(shouldShowSeeAllBtn: Boolean){
        this.shouldShowSeeAllBtn = shouldShowSeeAllBtn
    }

    /**
     * Returns true only when the flag is true and seeAllCTA exists with a non-empty title and
     * action URL.
     */
    fun shouldShowSeeAllBtn(): Boolean {
        return shouldShowSeeAllBtn.isTrue() && seeAllCTA != null && !seeAllCTA!!.title.isEmptyOrNull() && !seeAllCTA!!.actionUrl.isEmptyOrNull()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(this.hotelDataResponse, flags)
        dest.writeString(this.title)
        // A presence int comes first so that null survives the round trip. The reader takes 0 as
        // null, and otherwise reads a second int in which non-zero means true.
        if (this.shouldShowSeeAllBtn == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (this.shouldShowSeeAllBtn!!) 1 else 0)
        }
        if (this.dataExpiryTimeMillis == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(this.dataExpiryTimeMillis!!)
        }
        dest.writeString(this.dataSource)
        dest.writeString(this.dataUrl)
        dest.writeParcelable(this.seeAllCTA, flags)
        dest.writeString(this.gaIdentifier)
        if (inline == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Inline's fields are written in place with no class header, so the reader must call
            // Inline.CREATOR directly and not readParcelable.
            inline!!.writeToParcel(dest, flags)
        }
        // dataState and the update timestamp are parcelled too, so isDataStale gives the same
        // answer on the restored copy.
        dest.writeInt(this.dataState)
        dest.writeLong(this.lastDataUpdateTimeMillis)
    }

    data class Inline(@SerializedName("logo") var logo: String? = null) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(logo)
        }

        companion object {
            @JvmField val CREATOR = object : Parcelable.Creator<Inline> {
                override fun createFromParcel(parcel: Parcel): Inline {
                    return Inline(parcel.readString())
                }

                override fun newArray(size: Int): Array<Inline?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    companion object{
        @JvmField val CREATOR = object : Parcelable.Creator<HomeOfferHotelWidgetConfig> {
            override fun createFromParcel(parcel: Parcel): HomeOfferHotelWidgetConfig {
                // Reads must follow writeToParcel's order exactly. One missing or extra read
                // shifts every later field and corrupts the object.
                return HomeOfferHotelWidgetConfig(
                        parcel.readParcelable(HomeOfferHotelWidgetConfig::class.java.classLoader),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                        if (parcel.readInt() == 0) null else parcel.readLong(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readParcelable(HomeOfferHotelWidgetConfig::class.java.classLoader),
                        parcel.readString(),
                        if (parcel.readInt() != 0) Inline.CREATOR.createFromParcel(parcel) else null,
                        parcel.readInt(),
                        parcel.readLong())
            }

            override fun newArray(size: Int): Array<HomeOfferHotelWidgetConfig?> {
                return arrayOfNulls(size)
            }
        }
    }

}
