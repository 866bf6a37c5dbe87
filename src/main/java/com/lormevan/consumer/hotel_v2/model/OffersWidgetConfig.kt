/*
 * Describes an offers widget that Gson fills from JSON keys and that Android passes between
 * components as a Parcel. writeToParcel and CREATOR.createFromParcel must keep the same field
 * order: three strings, then the nested data behind a 0/1 presence flag, then the coupon list
 * behind a presence flag, its size and one flag per element. Nested OffersWidgetData and Coupon
 * values use their own parcel code. showSelected, dataState and the inherited id are not
 * parcelled, so a restored instance holds their defaults.
 */
package com.lormevan.consumer.hotel_v2.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig
import com.lormevan.consumer.hotel_v2.model.common.Anchorable
import com.lormevan.consumer.hotel_v2.model.hotelcoupon.Coupon

/**
 * @param dataSource - source of the data, "api" by default
 * @param dataUrl - url to load the data from
 * @param data - widget data
 */
data class OffersWidgetConfig(
    @SerializedName("data_source") val dataSource: String = "api",
    @SerializedName("data_url") val dataUrl: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("data") val data: OffersWidgetData? = null,
    var couponList: MutableList<Coupon?>? = null
) : OyoWidgetConfig(), Anchorable {

    /**
     * Marked transient, so Gson neither reads nor writes this field.
     */
    @Transient
    var showSelected: Boolean = false

    @OyoWidgetConfig.DataState
    var dataState: Int = 1
    override fun getStringId(): String {
        return "$id"
    }

    override fun getType(): String {
        return "offers_widget"
    }

    override fun getTypeInt(): Int {
        return 289
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.dataSource)
        dest.writeString(this.dataUrl)
        dest.writeString(this.title)
        if (data == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            data.writeToParcel(dest, flags)
        }
        // Example: a list [c1, null] is written as 1, 2, 1, c1's fields, 0, while a null list is a
        // single 0.
        if (couponList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.couponList!!.size)
            this.couponList!!.forEach { sCoupons ->
                if (sCoupons == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    sCoupons.writeToParcel(dest, flags)
                }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OffersWidgetConfig> {
            override fun createFromParcel(source: Parcel): OffersWidgetConfig {
                // Reads in exactly the write order; the !! on the first string holds because
                // dataSource is non-null and is always written first.
                return OffersWidgetConfig(
                    source.readString()!!,
                    source.readString(),
                    source.readString(),
                    if (source.readInt() == 0)
                        null
                    else
                        OffersWidgetData.CREATOR.createFromParcel(source),
                    if (source.readInt() == 0)
                        null
                    else
                        MutableList(source.readInt()) {
                            // Each slot has its own flag, so null coupons inside the list survive
                            // the round trip.
                            if (source.readInt() == 0) null else Coupon.CREATOR.createFromParcel(source)
                        }
                )
            }

            override fun newArray(size: Int): Array<OffersWidgetConfig?> {
                return arrayOfNulls(size)
            }
        }
    }
}
