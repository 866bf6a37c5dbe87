/*
 * Holds the parameters for starting a soft check-in and passes them between Android components as
 * a Parcelable. Values are gathered by Builder, either from a deep-link Uri or copied from an
 * existing instance. getBuilder(uri) reads five known query keys into fields and forwards every
 * other query parameter into proxyParams. The Parcel constructor must read fields in exactly the
 * order writeToParcel writes them, with the nullable Int, Boolean and list each prefixed by a 0/1
 * presence flag. uniqueId and isWizardFlow are recomputed from proxyParams on each access.
 */
package com.lormevan.consumer.softcheckin.model

import android.net.Uri
import android.net.UrlQuerySanitizer
import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.core.api.model.BaseModel
import com.google.gson.annotations.SerializedName

data class SoftCheckInInitData(
    @SerializedName("user_profile_id") val userProfileId: String?,
    @SerializedName("contest_id") val contestId: String?,
    @SerializedName("booking_id") val bookingId: String?,
    @SerializedName("latitude") val lat: String?,
    @SerializedName("longitude") val lng: String?,
    @SerializedName("hotel_country_id") val hotelCountryId: String?,
    @SerializedName("user_country_id") val userCountryId: String?,
    @SerializedName("room_id") val roomId: Int?,
    @SerializedName("checkin_time") val checkInTime: String?,
    @SerializedName("status_key") val statusKey: Boolean?,
    @SerializedName("proxy_params") val proxyParams : List<Pair<String, Any>>?,
) : BaseModel(), Parcelable {

    /**
     * Returns the value of whichever subscriptionCode or id pair comes first in the list, e.g.
     * [("id","7"),("subscriptionCode","A")] gives "7"; null when proxyParams is null or neither
     * key is present.
     */
    val uniqueId get() = proxyParams?.firstOrNull { it.first == SUBSCRIPTION_CODE || it.first == ID }?.second

    /**
     * False for a null or empty proxyParams, otherwise true as soon as any key equals
     * SUBSCRIPTION_CODE.
     */
    val isWizardFlow get() = proxyParams?.any { it.first == SUBSCRIPTION_CODE} ?: false

    // Nullable values are written as a presence flag (0/1) followed by the value
    private constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        if (source.readInt() == 0) null else source.readInt(),
        source.readString(),
        if (source.readInt() == 0) null else source.readInt() != 0,
        if (source.readInt() == 0) null else List(source.readInt()) {
            // The count read just before sets the list length, and each element is read with
            // readSerializable to mirror writeSerializable in writeToParcel.
            source.readSerializable() as Pair<String, Any>
        }
    )

    override fun describeContents() = 0

    /**
     * Field order here must match the private Parcel constructor exactly, so adding or moving a
     * field means changing both.
     */
    override fun writeToParcel(writeTo: Parcel, flags: Int) {
        with(writeTo) {
            writeString(userProfileId)
            writeString(contestId)
            writeString(bookingId)
            writeString(lat)
            writeString(lng)
            writeString(hotelCountryId)
            writeString(userCountryId)
            // roomId 5 is written as 1, 5 and null as a single 0.
            if (roomId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(roomId)
            }
            writeString(checkInTime)
            if (statusKey == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // Booleans are stored as 1 or 0 after the presence flag, and the reader maps any
                // non-zero value back to true.
                writeInt(if (statusKey) 1 else 0)
            }
            if (proxyParams == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The size goes before the elements so the reader knows how many pairs to read; an
                // empty list writes 1, 0 and comes back as an empty list, not null.
                writeInt(proxyParams.size)
                for (pair in proxyParams) {
                    // Pair is Serializable, but its second value must be too, which holds for the
                    // String values getBuilder(uri) adds.
                    writeSerializable(pair)
                }
            }
        }
    }

    /**
     * proxyParams is copied with toList, so later changes to the Builder's mutable list do not
     * reach the built object.
     */
    private constructor(builder: Builder) : this(
        builder.userProfileId,
        builder.contestId,
        builder.bookingId,
        builder.lat,
        builder.lng,
        builder.hotelCountryId,
        builder.userCountryId,
        builder.roomId,
        builder.checkInTime,
        builder.statusKey,
        builder.proxyParams?.toList()
    )

    class Builder {
        @JvmField var userProfileId: String? = null
        @JvmField var contestId: String? = null
        @JvmField var bookingId: String? = null
        @JvmField var hotelCountryId: String? = null
        @JvmField var userCountryId: String? = null
        @JvmField var lat: String? = null
        @JvmField var lng: String? = null
        @JvmField var roomId : Int? = null
        @JvmField var checkInTime : String? = null
        @JvmField var statusKey : Boolean? = null
        // Starts as an empty list so getBuilder(uri) can add to it; getBuilder(data) may replace
        // it with null, after which the ?.add calls are skipped.
        var proxyParams : MutableList<Pair<String, Any>>? = arrayListOf()

        companion object {
            fun getBuilder() = Builder()
            fun getBuilder(uri: Uri) = Builder().apply {
                hotelCountryId = uri.getQueryParameter(HOTELCOUNTRYID)
                contestId = uri.getQueryParameter(CONTEST_ID)
                checkInTime = uri.getQueryParameter(CHECKIN_TIME)
                bookingId = uri.getQueryParameter(BOOKING_ID)
                // toBoolean gives true only for "true" in any case; any other value gives false,
                // and a missing parameter gives null.
                statusKey = uri.getQueryParameter(STATUSKEY)?.toBoolean()
                // Query parameters the app does not handle itself are passed on as proxy params
                val sanitizer = UrlQuerySanitizer(uri.toString())
                for (pair in sanitizer.parameterList) {
                    // Keys are compared exactly, so a differently-cased key such as bookingid is
                    // forwarded as a proxy param.
                    if (!PARAMS_APP_USING.contains(pair.mParameter)) {
                        proxyParams?.add(Pair(pair.mParameter, pair.mValue))
                    }
                }
            }
            // A null data yields a builder with every field null, including proxyParams.
            fun getBuilder(data : SoftCheckInInitData?) = Builder().apply {
                userCountryId = data?.userCountryId
                contestId = data?.contestId
                bookingId = data?.bookingId
                lat = data?.lat
                lng = data?.lng
                userProfileId = data?.userProfileId
                hotelCountryId = data?.hotelCountryId
                roomId = data?.roomId
                checkInTime = data?.checkInTime
                statusKey = data?.statusKey
                proxyParams = data?.proxyParams?.toMutableList()
            }

        }

        fun build() = SoftCheckInInitData(this)
    }

    companion object {
        const val BOOKING_ID = "bookingId"
        const val CONTEST_ID = "contestId"
        const val HOTELCOUNTRYID = "hotelCountryId"
        const val CHECKIN_TIME = "checkinTime"
        const val STATUSKEY = "status_key"
        const val SUBSCRIPTION_CODE = "subscriptionCode"
        const val ID = "id"

        /**
         * Only these keys are kept out of proxyParams; SUBSCRIPTION_CODE and ID are not listed, so
         * they stay there for uniqueId and isWizardFlow to find.
         */
        val PARAMS_APP_USING = setOf(BOOKING_ID, CONTEST_ID, CHECKIN_TIME, HOTELCOUNTRYID, STATUSKEY)
        @JvmField
        val CREATOR = object : Parcelable.Creator<SoftCheckInInitData> {
            // Delegates to the private Parcel constructor, which reads the fields in writeToParcel
            // order.
            override fun createFromParcel(source: Parcel): SoftCheckInInitData = SoftCheckInInitData(source)

            override fun newArray(size: Int): Array<SoftCheckInInitData?> = arrayOfNulls(size)

        }
    }
}
