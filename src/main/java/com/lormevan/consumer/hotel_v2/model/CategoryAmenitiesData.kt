/*
 * Describes a named group of amenities as a widget configuration that can also act as an anchor
 * target, reporting the type string hotel_amenities and a fixed integer type. Only name and the
 * amenity list go into the parcel, and the parcel constructor reads them back in that same order.
 */
package com.lormevan.consumer.hotel_v2.model

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.api.model.Amenity
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig
import com.lormevan.consumer.hotel_v2.model.common.Anchorable

data class CategoryAmenitiesData (
        val name: String?,
        val amenities: List<Amenity>?
) : OyoWidgetConfig(), Anchorable {
    /**
     * The anchor id is the inherited id field rendered as text.
     */
    override fun getStringId() = id.toString()

    override fun getType() = "hotel_amenities"

    override fun getTypeInt() = 167

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        if (amenities == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(amenities.size)
            amenities.forEach {
                parcel.writeParcelable(it, flags)
            }
        }
    }

    /**
     * Mirrors writeToParcel: name, then a 0/1 presence flag, then a count and that many
     * parcelables; a flag of 0 yields a null list.
     */
    constructor(parcel: Parcel): this (
            parcel.readString(),
            if (parcel.readInt() == 0) null else {
                arrayListOf<Amenity>().also {
                    (0 until parcel.readInt()).forEach {
                        _ -> it.add(parcel.readParcelable(CategoryAmenitiesData::class.java.classLoader))
                    }
                }
            }
    )

    companion object CREATOR : Parcelable.Creator<CategoryAmenitiesData> {
        override fun createFromParcel(source: Parcel): CategoryAmenitiesData {
            return CategoryAmenitiesData(source)
        }

        override fun newArray(size: Int): Array<CategoryAmenitiesData?> {
            return arrayOfNulls(size)
        }
    }
}
