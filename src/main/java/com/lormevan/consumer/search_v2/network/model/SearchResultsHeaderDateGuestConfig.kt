/*
 * Models a search-results header widget that holds check-in, check-out and room text, read from
 * JSON by Gson and passed between Android components as a Parcel. Each nullable nested object is
 * written as a 0/1 presence flag followed by its fields. Each CREATOR reads the values back in
 * exactly the same order, so the write and read sequences must stay in step. Date and Room each
 * parcel two strings, and the data class adds the separator text after its three flagged objects.
 * The view model reference is attached after construction and is never parcelled.
 */
package com.lormevan.consumer.search_v2.network.model

import android.os.Parcel
import android.os.Parcelable
import unnamed.DateRoomSelectionVm
import com.google.gson.annotations.SerializedName

data class SearchResultsHeaderDateGuestConfig(
        @SerializedName("data") val data : SearchResultsHeaderDateGuestData?
) : SearchResultWidgetConfig() {

    /**
     * This is not a constructor property, so it is left out of equals, hashCode and copy, and
     * writeToParcel does not write it; a copy rebuilt by CREATOR has it null.
     */
    var dateRoomSelectionVm : DateRoomSelectionVm? = null

    /**
     * Returns a fixed key that sets this config apart from other SearchResultWidgetConfig
     * subclasses, such as the filter header's "listing_header_filters".
     */
    override fun getType(): String {
        return "listing_date_guest"
    }

    override fun getTypeInt(): Int {
        return 250
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * With data absent the parcel holds only the int 0; with data present it holds 1 followed by
     * data's own fields, which CREATOR.createFromParcel reads back in that order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // A leading 0/1 flag marks whether the nullable value follows
        if (data == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            data.writeToParcel(out, flags)
        }
    }

    fun hasDateRoomSelectionVm():Boolean {
        return dateRoomSelectionVm != null
    }

    data class SearchResultsHeaderDateGuestData(
            @SerializedName("checkin") val checkIn : Date?,
            @SerializedName("checkout") val checkOut : Date?,
            @SerializedName("room") val room : Room?,
            @SerializedName("separator_text") val separatorText : String?
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Write order is flag and checkIn, flag and checkOut, flag and room, then separatorText;
         * the CREATOR below must read in this same order, or every later field would be read from
         * the wrong values.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {

            if (checkIn == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                checkIn.writeToParcel(out, flags)
            }

            if (checkOut == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                checkOut.writeToParcel(out, flags)
            }

            if (room == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                room.writeToParcel(out, flags)
            }

            // No flag is needed here because writeString and readString carry null themselves.
            out.writeString(separatorText)

        }

        data class Date(
                @SerializedName("title") val title : String?,
                @SerializedName("sub_title") val subTitle : String?
        ) : Parcelable {
            override fun describeContents(): Int {
                return 0
            }

            /**
             * A null title or subtitle survives the round trip because writeString encodes null.
             */
            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeString(title)
                out.writeString(subTitle)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Date> = object : Parcelable.Creator<Date> {
                    // Reads title then subTitle, matching the order in writeToParcel.
                    override fun createFromParcel(parcel: Parcel): Date {
                        return Date(
                                parcel.readString(),
                                parcel.readString()
                        )
                    }

                    override fun newArray(size: Int): Array<Date?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }

        data class Room(
                @SerializedName("title") val title : String?,
                @SerializedName("sub_title") val subTitle : String?
        ) : Parcelable {
            override fun describeContents(): Int {
                return 0
            }

            /**
             * Same layout as Date: title, then subtitle.
             */
            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeString(title)
                out.writeString(subTitle)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Room> = object : Parcelable.Creator<Room> {
                    override fun createFromParcel(parcel: Parcel): Room {
                        return Room(
                                parcel.readString(),
                                parcel.readString()
                        )
                    }

                    override fun newArray(size: Int): Array<Room?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SearchResultsHeaderDateGuestData> = object : Parcelable.Creator<SearchResultsHeaderDateGuestData> {
                override fun createFromParcel(parcel: Parcel): SearchResultsHeaderDateGuestData {

                    // Kotlin evaluates arguments left to right, so each readInt flag is consumed
                    // just before the object it guards; for example, a parcel starting 0, 1 gives
                    // a null checkIn and reads checkOut from the values after the 1.
                    return SearchResultsHeaderDateGuestData(if (parcel.readInt() == 0) null else Date.CREATOR.createFromParcel(parcel),
                            if (parcel.readInt() == 0) null else Date.CREATOR.createFromParcel(parcel),
                            if (parcel.readInt() == 0) null else Room.CREATOR.createFromParcel(parcel),
                            parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<SearchResultsHeaderDateGuestData?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchResultsHeaderDateGuestConfig> = object : Parcelable.Creator<SearchResultsHeaderDateGuestConfig> {
            override fun createFromParcel(parcel: Parcel): SearchResultsHeaderDateGuestConfig {

                // Reads the flag written by writeToParcel; 0 gives a config with null data, and
                // any other value parses the nested data.
                return SearchResultsHeaderDateGuestConfig(if (parcel.readInt() == 0) null else SearchResultsHeaderDateGuestData.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<SearchResultsHeaderDateGuestConfig?> {
                return arrayOfNulls(size)
            }
        }
    }
}
