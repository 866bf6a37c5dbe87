/*
 * Holds the settings and cached hotel data for a horizontal hotel-list search widget, and moves
 * them between Android components through a Parcel. Gson fills most fields from JSON using their
 * serialized names. lastDataUpdateTimeMillis, which defaults to 0, works with dataExpiryTimeMillis
 * to decide in isDataStale whether the data counts as stale. writeToParcel and createFromParcel
 * must handle the fields in the same order, and each nullable primitive is preceded by a presence
 * flag.
 */
package com.lormevan.consumer.search_v2.network.model

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig
import com.lormevan.consumer.home.v2.model.configs.ClickToActionModel
import com.lormevan.consumer.home.v2.model.configs.HomeHotelResponseV2
import com.lormevan.consumer.home.v2.model.configs.InlineData
import com.google.gson.annotations.SerializedName
import unnamed.booleanOrFalse
import unnamed.orZero

/**
 * Defaults are an expiry of 5 * 60 * 1000 = 300000 ms (five minutes), a dataState of 1 and a
 * see-all flag of false. Because lastDataUpdateTimeMillis starts at 0, a new instance with a
 * positive expiry is stale right away.
 */
data class SearchRecoWidgetConfig(
    @SerializedName("data") var hotelDataResponse: HomeHotelResponseV2? = null,
    var title: String? = null,
    @SerializedName("should_show_see_all_btn") var shouldShowSeeAllBtn: Boolean? = false,
    @SerializedName("expiry_time") var dataExpiryTimeMillis: Long? = 5 * 60 * 1000L,
    var inlineData: InlineData? = null,
    @SerializedName("data_url") var dataUrl: String? = null,
    @SerializedName("see_all_cta") var seeAllCTA: ClickToActionModel? = null,
    @SerializedName("widgetType") var gaIdentifier: String? = null,
    @OyoWidgetConfig.DataState var dataState: Int? = 1,
    var lastDataUpdateTimeMillis: Long = 0
) : SearchResultWidgetConfig(), Parcelable {
    /**
     * Both type identifiers are constants, so every instance reports the same string and number.
     */
    override fun getType(): String = "hotel_list_horizontal_saved"

    override fun getTypeInt(): Int = 253

    override fun describeContents(): Int = 0

    /**
     * The writes must follow the constructor argument order that createFromParcel reads, because
     * moving one write misaligns every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        parcel.writeParcelable(hotelDataResponse, flags)
        parcel.writeString(title)
        // A nullable Boolean is written as a presence int (0 for null), then 1 or 0 for true or
        // false; for example, false writes 1 and then 0.
        if (shouldShowSeeAllBtn == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (shouldShowSeeAllBtn!!) 1 else 0)
        }
        // The same presence flag is used here, so null and 0 stay distinct after unparcelling.
        if (dataExpiryTimeMillis == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(dataExpiryTimeMillis!!)
        }
        parcel.writeParcelable(inlineData, flags)
        parcel.writeString(dataUrl)
        parcel.writeParcelable(seeAllCTA, flags)
        parcel.writeString(gaIdentifier)
        if (dataState == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(dataState!!)
        }
        // This field is non-null, so it is written without a flag and read last.
        parcel.writeLong(lastDataUpdateTimeMillis)
    }

    /**
     * This is a shallow copy: the nested response, inline data and call-to-action are the same
     * objects, so changing them affects both instances.
     */
    fun getCopy(): SearchRecoWidgetConfig {
        return SearchRecoWidgetConfig(
            hotelDataResponse,
            title,
            shouldShowSeeAllBtn,
            dataExpiryTimeMillis,
            inlineData,
            dataUrl,
            seeAllCTA,
            gaIdentifier,
            dataState,
            lastDataUpdateTimeMillis
        )
    }

    // Stale once the expiry window (if positive) has passed since the last update
    fun isDataStale(): Boolean {
        // For example, with an expiry of 300000, a last update at 1000000 and a current time of
        // 1400000, the difference is 400000, which is more than 300000, so the data is stale.
        return dataExpiryTimeMillis.orZero() > 0 && (System.currentTimeMillis() - lastDataUpdateTimeMillis) > dataExpiryTimeMillis.orZero();
    }

    /**
     * This is true only if the flag is true and seeAllCTA has a non-empty title and actionUrl; a
     * true flag with a blank actionUrl gives false.
     */
    fun shouldShowSeeAllBtn(): Boolean {
        return shouldShowSeeAllBtn.booleanOrFalse() && seeAllCTA != null && !seeAllCTA?.title.isNullOrEmpty() && !seeAllCTA?.actionUrl.isNullOrEmpty()
    }

    /**
     * Because it takes a non-null Boolean, the flag cannot be reset to null through this method.
     */
    fun setShouldShowSeeAllBtn(shouldShowSeeAllBtn: Boolean) {
        this.shouldShowSeeAllBtn = shouldShowSeeAllBtn
    }

    /**
     * It prints the result of shouldShowSeeAllBtn(), not the raw field, so a true flag with an
     * incomplete call-to-action shows false.
     */
    override fun toString(): String {
        return "SearchRecoWidgetConfig{" +
            "hotelDataResponse=$hotelDataResponse, " +
            "shouldShowSeeAllBtn=${shouldShowSeeAllBtn()}, " +
            "gaIdentifier=$gaIdentifier, " +
            "title='$title', " +
            "dataExpiryTimeMillis=$dataExpiryTimeMillis, " +
            "dataSource='$dataSource', " +
            "inlineData=$inlineData, " +
            "dataUrl='$dataUrl', " +
            "seeAllCta='${seeAllCTA?.toString() ?: "null"}', " +
            "dataState=$dataState, " +
            "lastDataUpdateTimeMillis=$lastDataUpdateTimeMillis" +
            "}"
    }

    companion object CREATOR : Parcelable.Creator<SearchRecoWidgetConfig> {
        /**
         * Each flag is read first; a 0 gives null and skips the value read, which keeps reads
         * aligned with writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            SearchRecoWidgetConfig(
                parcel.readParcelable(SearchRecoWidgetConfig::class.java.classLoader),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readParcelable(SearchRecoWidgetConfig::class.java.classLoader),
                parcel.readString(),
                parcel.readParcelable(SearchRecoWidgetConfig::class.java.classLoader),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<SearchRecoWidgetConfig?> {
            return arrayOfNulls(size)
        }
    }
}
