/*
 * Describes one hotel suggestion and packs it into a Parcel field by field. The nullable city and
 * deal flag are each preceded by a 0/1 presence marker. createFromParcel reads everything back in
 * exactly the write order, so the two methods must change together.
 */
package com.lormevan.consumer.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.core.api.model.BaseModel

data class HotelSuggestion(
    val oyoId: String?,
    val id: String?,
    val type: String?,
    val displayName: String?,
    val name: String?,
    val city: HotelSuggestionCity?,
    @SerializedName("rating") val searchRatingModel: SearchRatingModel?,
    val dealTag: String?,
    val dealApplicable: Boolean?
) : BaseModel(), Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    with(out) {
      writeString(oyoId)
      writeString(id)
      writeString(type)
      writeString(displayName)
      writeString(name)
      // Marker 0 means null, and marker 1 is followed by the city's own parcel data.
      if (city == null) {
        writeInt(0)
      } else {
        writeInt(1)
        city.writeToParcel(this, flags)
      }
      // writeParcelable records the object's class, so the matching readParcelable needs a class
      // loader to rebuild it.
      writeParcelable(searchRatingModel, flags)
      writeString(dealTag)
      // A nullable Boolean takes two ints, the marker and then the value, so false writes 1 then 0
      // and null writes only 0.
      if (dealApplicable == null) {
        writeInt(0)
      } else {
        writeInt(1)
        writeInt(if (dealApplicable) 1 else 0)
      }
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<HotelSuggestion> = object : Parcelable.Creator<HotelSuggestion> {
      override fun createFromParcel(parcel: Parcel) = with(parcel) {
        HotelSuggestion(
            readString(),
            readString(),
            readString(),
            readString(),
            readString(),
            if (readInt() == 0) null else HotelSuggestionCity.CREATOR.createFromParcel(this) as HotelSuggestionCity,
            readParcelable<SearchRatingModel>(HotelSuggestion::class.java.classLoader),
            readString(),
            if (readInt() == 0) null else readInt() != 0
        )
      }

      override fun newArray(size: Int) = arrayOfNulls<HotelSuggestion?>(size)
    }
  }
}
