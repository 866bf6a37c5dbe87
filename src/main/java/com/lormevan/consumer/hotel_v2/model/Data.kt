/*
 * Holds lists of TextField and GuestInfo entries from the text_fields and guest_list JSON keys and
 * flattens them into a Parcel. A list and any of its elements may be null, so the format nests
 * presence flags: a list flag, a length, then a flag before every element. The constructor reads
 * ints in the same sequence that writeToParcel writes them, and each element is handled by its own
 * type's Parcelable code.
 */
package com.lormevan.consumer.hotel_v2.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("text_fields")
    var textFields: List<TextField?>? = null,

    @SerializedName("guest_list")
    var guestList: List<GuestInfo?>? = null
): Parcelable {
    constructor(parcel: Parcel) : this(
        when(parcel.readInt() == 0) {
            true -> null
            false -> {
                // The length is read before the List builder runs, so the lambda runs len times in
                // index order and reads each element's flag and body one after another.
                val len = parcel.readInt()
                List(len) {
                    if(parcel.readInt() != 0) {
                        TextField.CREATOR.createFromParcel(parcel)
                    } else {
                        null
                    }
                }
            }
        },
        when(parcel.readInt() == 0) {
            true -> null
            false -> {
                val len = parcel.readInt()
                List(len) {
                    if(parcel.readInt() != 0) {
                        GuestInfo.CREATOR.createFromParcel(parcel)
                    } else {
                        null
                    }
                }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        when(textFields) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                // textFields is a var, so it is read again through safe calls; a list of [a, null]
                // writes 1, 2, 1, a's fields, 0.
                val len = textFields?.size ?: 0
                parcel.writeInt(len)

                textFields?.forEach {
                    if(it != null) {
                        parcel.writeInt(1)
                        it.writeToParcel(parcel, flags)
                    } else {
                        parcel.writeInt(0)
                    }
                }
            }
        }
        when(guestList) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                val len = guestList?.size ?: 0
                parcel.writeInt(len)

                guestList?.forEach {
                    if(it != null) {
                        parcel.writeInt(1)
                        it.writeToParcel(parcel, flags)
                    } else {
                        parcel.writeInt(0)
                    }
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR: Parcelable.Creator<Data> {

        override fun createFromParcel(parcel: Parcel): Data {
            return Data(parcel)
        }

        override fun newArray(size: Int): Array<Data?> {
            return Array(size) { null }
        }
    }
}
