/*
 * Describes the "rating_reviews_v2" widget (type code 221), built by Gson from the title,
 * data_source and data keys and passed between components as a Parcelable. writeToParcel and
 * CREATOR must stay in step: title, dataSource, a presence int, then the nested data block.
 */
package com.lormevan.consumer.hotel_v2.model

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig
import com.lormevan.consumer.hotel_v2.model.common.Anchorable
import com.google.gson.annotations.SerializedName

data class HotelRatingReviewV2Config(
        @SerializedName("title")
        val title: String? = null,
        @SerializedName("data_source")
        val dataSource: String? = null,
        @SerializedName("data")
        val data: HotelRatingReviewDataConfig? = null
) : OyoWidgetConfig(), Anchorable {

    /**
     * Uses the id inherited from OyoWidgetConfig as the string identifier.
     */
    override fun getStringId(): String {
        return id.toString()
    }

    override fun getType(): String {
        return "rating_reviews_v2"
    }

    override fun getTypeInt(): Int {
        return 221
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(dataSource)
        // A leading int flags whether the optional data block follows
        if (data == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The nested config writes its fields right after the flag, so the reader must call
            // HotelRatingReviewDataConfig.CREATOR at exactly this position.
            data.writeToParcel(out, flags)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<HotelRatingReviewV2Config> = object : Parcelable.Creator<HotelRatingReviewV2Config> {
            override fun createFromParcel(`in`: Parcel): HotelRatingReviewV2Config {
                // Arguments are read positionally. Parcel.readString returns null for a string
                // written as null, so a missing title or dataSource survives the round trip.
                return HotelRatingReviewV2Config(
                        `in`.readString(),
                        `in`.readString(),
                        if (`in`.readInt() == 0) null else HotelRatingReviewDataConfig.CREATOR.createFromParcel(`in`)
                )
            }

            override fun newArray(size: Int): Array<HotelRatingReviewV2Config?> {
                return arrayOfNulls(size)
            }
        }
    }
}
