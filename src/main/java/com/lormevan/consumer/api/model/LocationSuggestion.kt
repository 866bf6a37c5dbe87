/*
 * Holds one location suggestion and carries it between Android components as a Parcelable.
 * writeToParcel writes the fields in a fixed order, and CREATOR.createFromParcel reads them back
 * in that same order, so the two must change together. Nullable Booleans are preceded by a
 * presence int, and nested models go through writeParcelable. description and getLocationType
 * derive display values from the stored fields.
 */
package com.lormevan.consumer.api.model

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.core.api.model.BaseModel
import unnamed.AppUtils2

data class LocationSuggestion(val id: String?,
                              private val locationType: String?,
                              val displayName: String?,
                              val name: String?,
                              val terms: List<String>?,
                              val centerPoint: CenterPointOyoApi?,
                              val country: CountryModel?,
                              val trending: Boolean?,
                              val detailsApi: String?,
                              val category: String?,
                              val supply: String?,
                              val city: City?,
                              val county: City?,
                              val type: String?,
                              val dealTag: String?,
                              val dealApplicable: Boolean?) : BaseModel(), Parcelable {

    /**
     * Falls back to displayName when AppUtils2.isNullOrEmptyCollection reports terms as empty;
     * otherwise it uses the first term, so terms ["Downtown", "Metro"] gives "Downtown".
     */
    val description: String?
        get() = if (AppUtils2.isNullOrEmptyCollection(terms)) {
            displayName
        } else terms!![0]

    // Maps the raw location type to its numeric id; anything other than city or county gets 10002
    fun getLocationType(): Int =
            if (locationType.equals("city")) {
                10001
            } else if (locationType.equals("county"))
                10003
            else
                10002

    /**
     * The field order here is the contract that CREATOR reads; adding or reordering a write
     * without the same change there shifts every later read.
     */
    @Suppress("UNUSED_PARAMETER")
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(id)
            writeString(locationType)
            writeString(displayName)
            writeString(name)
            writeStringList(terms)
            // Nested models are written together with their class name, so readParcelable can
            // rebuild them using this class's loader.
            writeParcelable(centerPoint, flags)
            writeParcelable(country, flags)
            // A nullable Boolean is written as a presence int followed by the value: true writes
            // 1,1, false writes 1,0 and null writes only 0.
            trending?.let {
                writeInt(1)
                writeInt(if (trending) 1 else 0)
            } ?: writeInt(0)
            writeString(detailsApi)
            writeString(category)
            writeString(supply)
            writeParcelable(city, flags)
            writeParcelable(county, flags)
            writeString(type)
            writeString(dealTag)
            dealApplicable?.let {
                writeInt(1)
                writeInt(if (dealApplicable) 1 else 0)
            } ?: writeInt(0)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocationSuggestion> = object : Parcelable.Creator<LocationSuggestion> {
            // Each read mirrors writeToParcel one for one; for the Booleans, a leading 0 means
            // null and no second int is read.
            override fun createFromParcel(parcel: Parcel) = LocationSuggestion(
                    id = parcel.readString(),
                    locationType = parcel.readString(),
                    displayName = parcel.readString(),
                    name = parcel.readString(),
                    terms = parcel.createStringArrayList(),
                    centerPoint = parcel.readParcelable(LocationSuggestion::class.java.classLoader),
                    country = parcel.readParcelable(LocationSuggestion::class.java.classLoader),
                    trending = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    detailsApi = parcel.readString(),
                    category = parcel.readString(),
                    supply = parcel.readString(),
                    city = parcel.readParcelable(LocationSuggestion::class.java.classLoader),
                    county = parcel.readParcelable(LocationSuggestion::class.java.classLoader),
                    type = parcel.readString(),
                    dealTag = parcel.readString(),
                    dealApplicable = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )

            // Android calls this when unparcelling arrays of this type; every slot starts as null.
            override fun newArray(size: Int) = arrayOfNulls<LocationSuggestion?>(size)
        }
    }
}
