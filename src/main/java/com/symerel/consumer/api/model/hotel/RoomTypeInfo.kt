/*
 * Describes one hotel room type, with amenity, image and rate lists plus text attributes, and
 * makes it Parcelable. writeToParcel and the Parcel constructor, reached through CREATOR, handle
 * the same fields in one fixed order: three lists, the int id, then six strings. getArea, getBed
 * and getWindow turn the raw space, extraBedAllowed and windowType strings into display text,
 * giving an empty string when the value is null or empty.
 */
package com.symerel.consumer.api.model.hotel

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

data class RoomTypeInfo(
        val amenityList: List<AmenityBean>? = null,
        val imageList: List<RoomImgBean>? = null,
        val rateList: List<Rate>? = null,
        val roomTypeId: Int,
        val roomTypeName: String? = null,
        val extraBedAllowed: String? = null, /*是否可加床*/
        val floor: String? = null,
        val personAllowed: String? = null,
        val space: String? = null,
        val windowType: String? = null   /*窗户 0=全部有窗户   1=部分有窗户 2=无窗户*/
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RoomTypeInfo> = object : Parcelable.Creator<RoomTypeInfo> {
            override fun createFromParcel(parcel: Parcel): RoomTypeInfo {
                return RoomTypeInfo(parcel)
            }

            override fun newArray(size: Int): Array<RoomTypeInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Each list is filled by readList into a fresh mutable list; reading out of write order would
     * shift every later field.
     */
    constructor(parcel: Parcel) : this(
            mutableListOf<AmenityBean>().apply { parcel.readList(this, AmenityBean::class.java.classLoader) },
            mutableListOf<RoomImgBean>().apply { parcel.readList(this, RoomImgBean::class.java.classLoader) },
            mutableListOf<Rate>().apply { parcel.readList(this, Rate::class.java.classLoader) },
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeList(amenityList)
        parcel.writeList(imageList)
        parcel.writeList(rateList)
        parcel.writeInt(roomTypeId)
        parcel.writeString(roomTypeName)
        parcel.writeString(extraBedAllowed)
        parcel.writeString(floor)
        parcel.writeString(personAllowed)
        parcel.writeString(space)
        parcel.writeString(windowType)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Declared outside the primary constructor, so it is neither parceled nor part of equals,
     * hashCode or copy.
     */
    var isChecked = false //是否被选中

    /**
     * Digit-only space is capped, e.g. "1200" gives "999+平方米" and "35" gives "35平方米"; other text
     * such as "35.5" is kept as is with the unit appended.
     */
    fun getArea(): String {
        var opt = ""
        if (!space.isNullOrEmpty()) {
            if (TextUtils.isDigitsOnly(space)) {
                val sp = space?.toInt()!!
                if (sp > 999) {
                    opt = "999+平方米"
                } else {
                    opt = "$sp" + "平方米"
                }
            } else opt = "${space}平方米"
        }
        return opt
    }

    //是否可加床  0不可加床  1可加床
    fun getBed(): String {
        if (!extraBedAllowed.isNullOrEmpty()) {
            // For example "1" gives "可加床", while any other number gives an empty string.
            return when (extraBedAllowed?.toInt()) {
                0 -> {
                    "不可加床"
                }
                1 -> {
                    "可加床"
                }
                else -> ""
            }
        } else {
            return ""
        }
    }

    //窗户 0=全部有窗户   1=部分有窗户 2=无窗户
    fun getWindow(): String {
        if (!windowType.isNullOrEmpty()) {
            // For example "2" gives "无窗"; numbers outside 0 to 2 give an empty string.
            return when (windowType?.toInt()) {
                0 -> {
                    "全部有窗"
                }
                1 -> {
                    "部分有窗"
                }
                2 -> {
                    "无窗"
                }
                else -> ""
            }
        } else {
            return ""
        }
    }
}
