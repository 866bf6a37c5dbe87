/*
 * Holds an optional nearby point, nullable lists of tags and property types, and an optional
 * location, and copies them to and from an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order: nearbyIntent, tags,
 * propertyType, location. Tag, property type and location values are handed to their own
 * writeToParcel and CREATOR, so each nested type controls its own layout. Gson maps the JSON key
 * "nearby" onto nearbyIntent.
 */
package com.lormevan.consumer.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.core.api.model.BaseModel

data class SentencePredictionIntent(
    @SerializedName("nearby") val nearbyIntent: CenterPointOyoApi?,
    val tags: List<TagIntent?>?,
    val propertyType: List<PropertyTypeIntent?>?,
    val location: LocationIntent?
): BaseModel(), Parcelable {

    // Nullable values and list elements are each preceded by a 0/1 presence flag
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // nearbyIntent goes through writeParcelable, which records its own null marker and class
        // name, so no presence flag is written for it here; the reader must use readParcelable at
        // this same position.
        parcel.writeParcelable(nearbyIntent, flags)
        if (tags == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count follows the list flag so the reader can size its ArrayList; for example
            // tags [a, null] writes 1, 2, 1, a's fields, 0.
            parcel.writeInt(tags.size)
            for (tag in tags) {
                if (tag == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    tag.writeToParcel(parcel, flags)
                }
            }
        }
        if (propertyType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(propertyType.size)
            for (type in propertyType) {
                if (type == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    type.writeToParcel(parcel, flags)
                }
            }
        }
        // Location is written last, and createFromParcel reads it last.
        if (location == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            location.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SentencePredictionIntent> {
        override fun createFromParcel(parcel: Parcel): SentencePredictionIntent {
            val nearbyIntent: CenterPointOyoApi? =
                parcel.readParcelable(SentencePredictionIntent::class.java.classLoader)
            // A list flag of 0 restores null rather than an empty list, so null and empty stay
            // distinct: an empty list writes 1, 0 and reads back as an empty ArrayList.
            val tags: ArrayList<TagIntent?>? = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<TagIntent?>(size)
                repeat(size) {
                    // A 0 element flag inserts null at that index, so list positions match what
                    // was written.
                    list.add(if (parcel.readInt() == 0) null else TagIntent.CREATOR.createFromParcel(parcel))
                }
                list
            }
            val propertyType: ArrayList<PropertyTypeIntent?>? = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<PropertyTypeIntent?>(size)
                repeat(size) {
                    list.add(if (parcel.readInt() == 0) null else PropertyTypeIntent.CREATOR.createFromParcel(parcel))
                }
                list
            }
            val location: LocationIntent? =
                if (parcel.readInt() != 0) LocationIntent.CREATOR.createFromParcel(parcel) else null
            return SentencePredictionIntent(nearbyIntent, tags, propertyType, location)
        }

        override fun newArray(size: Int): Array<SentencePredictionIntent?> {
            return arrayOfNulls(size)
        }
    }
}
