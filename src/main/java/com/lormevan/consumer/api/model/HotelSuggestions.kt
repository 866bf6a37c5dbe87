/*
 * Groups a titled, prioritised list of hotel suggestions as an autocomplete entry and packs it
 * into a Parcel. The nullable priority and list each get a 0/1 presence marker. The list then
 * writes its size, and each element gets its own marker before that suggestion's fields.
 * createFromParcel mirrors this sequence exactly.
 */
package com.lormevan.consumer.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HotelSuggestions(
    @SerializedName("priority") val itemPriority: Int?,
    val title: String?,
    val values: List<HotelSuggestion?>?
) : AutocompletePrediction(), Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun getType(): Int {
    return 1003
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    with(out) {
      if (itemPriority == null) {
        writeInt(0)
      } else {
        writeInt(1)
        writeInt(itemPriority)
      }
      writeString(title)
      if (values == null) {
        writeInt(0)
      } else {
        writeInt(1)
        // The size goes ahead of the elements so the reader knows how many to read, so [a, null]
        // writes 1, 2, 1, a's fields, 0.
        writeInt(values.size)
        for (value in values) {
          if (value == null) {
            writeInt(0)
          } else {
            writeInt(1)
            value.writeToParcel(this, flags)
          }
        }
      }
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<HotelSuggestions> = object : Parcelable.Creator<HotelSuggestions> {
      override fun createFromParcel(parcel: Parcel) = with(parcel) {
        HotelSuggestions(
            if (readInt() == 0) null else readInt(),
            readString(),
            if (readInt() == 0) null else readInt().let { size ->
              ArrayList<HotelSuggestion?>(size).apply {
                repeat(size) {
                  // Null elements come back as null entries, so the list keeps its length and
                  // positions.
                  add(if (parcel.readInt() == 0) null else HotelSuggestion.CREATOR.createFromParcel(parcel))
                }
              }
            }
        )
      }

      override fun newArray(size: Int) = arrayOfNulls<HotelSuggestions?>(size)
    }
  }
}
