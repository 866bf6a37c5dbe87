/*
 * Widget configuration for the rating and reviews section. It reports a fixed type string and
 * integer type code, gives its id as a string for anchoring, and parcels its title, data source
 * and nested review data.
 */
package com.lormevan.consumer.hotel_v2.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig
import com.lormevan.consumer.hotel_v2.model.common.Anchorable

data class HotelRatingReviewConfig(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("data_source")
    val dataSource: String? = null,
    @SerializedName("data")
    val data: HotelRatingReviewDataConfig? = null
) : OyoWidgetConfig(), Anchorable {

    override fun getStringId(): String {
        return getId().toString()
    }

    override fun getType(): String = "rating_reviews"

    /**
     * A constant code returned alongside the rating_reviews type string; it is not derived from
     * any field.
     */
    override fun getTypeInt(): Int {
        return 178
    }

    /**
     * The layout is title, data source, then a 0/1 flag and, when the flag is 1, the nested
     * config. createFromParcel below reads in this order, and only these three fields are written
     * here.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(dataSource)

        if (data == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            data.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HotelRatingReviewConfig> =
            object : Parcelable.Creator<HotelRatingReviewConfig> {
                // Kotlin evaluates arguments left to right, so both strings are consumed before
                // the flag that decides whether a nested config is read.
                override fun createFromParcel(`in`: Parcel): HotelRatingReviewConfig {
                    return HotelRatingReviewConfig(
                        `in`.readString(),
                        `in`.readString(),
                        if (`in`.readInt() == 0) null else HotelRatingReviewDataConfig.CREATOR.createFromParcel(
                            `in`
                        )
                    )
                }

                override fun newArray(size: Int): Array<HotelRatingReviewConfig?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
