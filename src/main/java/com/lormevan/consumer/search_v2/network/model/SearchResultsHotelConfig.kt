/*
 * Wraps a nullable hotel card payload as a search result widget. It exposes the hotel id,
 * coordinates and sold-out flag, and tracks a shortlist state that can pass through animation
 * states. The state is derived from the card's shortListed flag on first read, and callers can
 * then overwrite it, typically with the result of nextApplicableShortlistState. Parceling writes a
 * 0/1 presence marker before the card data, and CREATOR reads that marker back. The shortlist
 * state is not parceled, so a restored instance derives it again from the data.
 */
package com.lormevan.consumer.search_v2.network.model

import android.os.Parcel
import android.os.Parcelable

import unnamed.BooleanUtils
import com.google.gson.annotations.SerializedName
import unnamed.ConfigValidator

data class SearchResultsHotelConfig(
    @SerializedName("data")
    val data: HotelCardData?
) : SearchResultWidgetConfig(), ConfigValidator {

    // 0 means the state has not been derived from the card data yet
    private var stateShortlist = 0

    /**
     * The getter derives the state once. While the backing value is 0, it maps data.shortListed to
     * STATE_SHORTLISTED (1) or STATE_UNSHORTLISTED (3) and stores the result. The backing field
     * sits outside the constructor, so equals, hashCode and copy ignore it, and a copy starts at 0
     * and derives the state again.
     */
    var shortlistState: Int
        get() {
            if (stateShortlist == 0) {
                // The card counts as shortlisted only when isTrue reports true; every other case
                // gives STATE_UNSHORTLISTED.
                stateShortlist = if (BooleanUtils.isTrue(data?.shortListed)) STATE_SHORTLISTED else STATE_UNSHORTLISTED
            }
            return stateShortlist
        }
        set(value) {
            // Setting 0 makes the next read derive the state from the data again; any other value
            // is stored as given, with no range check.
            stateShortlist = value
        }

    val hotelId: Int? get() = data?.metaData?.id

    val lat: Double get() = data?.location?.lat ?: -200.0 // unattainable lat/long, don't change

    val lng: Double get() = data?.location?.long ?: -200.0 // unattainable lat/long, don't change

    override fun isConfigValid(): Boolean = (data != null)

    /**
     * Returns the toggle target without changing the state: from 3 or 4 it returns 2, and from any
     * other value it returns 4. Callers must assign the result to shortlistState themselves.
     */
    fun nextApplicableShortlistState(): Int {
        return if (shortlistState == STATE_UNSHORTLISTED ||
            (shortlistState == STATE_UNSHORTLIST_ANIMATION)
        ) {
            STATE_SHORTLIST_ANIMATION
        } else
            STATE_UNSHORTLIST_ANIMATION
    }

    /**
     * True for 1 and 2, so a card that is animating toward shortlisted already shows as
     * shortlisted.
     */
    fun showAsShortlisted() = shortlistState == STATE_SHORTLISTED ||
            (shortlistState == STATE_SHORTLIST_ANIMATION)

    override fun getType(): String = "hotel_item"

    override fun getTypeInt(): Int = 242

    fun soldOut() = BooleanUtils.isTrue(data?.soldOutConfig?.id)

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The 0/1 marker must match the readInt check in createFromParcel.
        if (data == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            data.writeToParcel(out, flags)
        }
    }

    companion object {
        private const val STATE_SHORTLISTED = 1
        private const val STATE_SHORTLIST_ANIMATION = 2
        private const val STATE_UNSHORTLISTED = 3
        private const val STATE_UNSHORTLIST_ANIMATION = 4
        @JvmField
        val CREATOR: Parcelable.Creator<SearchResultsHotelConfig> =
            object : Parcelable.Creator<SearchResultsHotelConfig> {
                // Reads the marker first and reads card data only when the marker is non-zero.
                override fun createFromParcel(parcel: Parcel): SearchResultsHotelConfig =
                    SearchResultsHotelConfig(if (parcel.readInt() == 0) null else HotelCardData.CREATOR.createFromParcel(parcel))

                override fun newArray(size: Int): Array<SearchResultsHotelConfig?> = arrayOfNulls(size)
            }
    }
}
