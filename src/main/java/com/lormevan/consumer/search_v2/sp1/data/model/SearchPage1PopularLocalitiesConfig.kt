/*
 * Describes a popular-localities widget: Gson fills it from JSON keys, and it travels between
 * Android components as a Parcel. Writing is nested: the config writes a flag and hands off to
 * SearchPage1LocalityData, which writes a flag for each LocalityData before delegating to it. A
 * Parcel stores bare values with no field names, so each createFromParcel must read in exactly the
 * order its writeToParcel wrote. Reordering or adding a field on only one side shifts every later
 * read.
 */
package com.lormevan.consumer.search_v2.sp1.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig

data class SearchPage1PopularLocalitiesConfig(
    @SerializedName("data")
    val data: SearchPage1LocalityData?,

    @SerializedName("data_source")
    val dataSource: String?,

    @SerializedName("title")
    val title: String?,
) : OyoWidgetConfig() {
    /**
     * Both type methods return constants, so every instance reports the same widget identifiers
     * whatever its data holds.
     */
    override fun getType(): String {
        return "popular_localities_widget"
    }

    override fun getTypeInt(): Int {
        return 288
    }

    data class SearchPage1LocalityData(
        @SerializedName("content_list")
        val localities: List<LocalityData?>?,

        @SerializedName("city_id")
        val cityId: Int?,

        @SerializedName("city_name")
        val cityName: String?,
    ) : Parcelable {

        // Nullable values are preceded by a presence flag (0 = null, 1 = present)
        override fun writeToParcel(out: Parcel, flags: Int) {
            if (localities == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                // The size follows the list flag so the reader knows how many entries to read. An
                // empty list writes 1, 0 and comes back as an empty list, not null. The list [A,
                // null] writes 1, 2, 1, A's fields, 0.
                out.writeInt(localities.size)
                for (locality in localities) {
                    if (locality == null) {
                        out.writeInt(0)
                    } else {
                        out.writeInt(1)
                        locality.writeToParcel(out, flags)
                    }
                }
            }
            if (cityId == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(cityId)
            }
            // writeString encodes null by itself, so cityName needs no separate flag.
            out.writeString(cityName)
        }

        /**
         * Zero means the parcel holds no file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<SearchPage1LocalityData> {
            override fun createFromParcel(parcel: Parcel): SearchPage1LocalityData {
                val localities: ArrayList<LocalityData?>?
                if (parcel.readInt() == 0) {
                    localities = null
                } else {
                    val size = parcel.readInt()
                    // The capacity is preset from the size that was written.
                    localities = ArrayList(size)
                    for (i in 0 until size) {
                        // This mirrors the write loop: a 0 flag becomes a null entry, and
                        // otherwise LocalityData reads its own fields from the current position.
                        localities.add(if (parcel.readInt() == 0) null else LocalityData.CREATOR.createFromParcel(parcel))
                    }
                }
                // The cityId flag is read only after the whole list has been consumed, which
                // matches the write order.
                val cityId = if (parcel.readInt() != 0) parcel.readInt() else null
                val cityName = parcel.readString()
                return SearchPage1LocalityData(localities, cityId, cityName)
            }

            override fun newArray(size: Int): Array<SearchPage1LocalityData?> {
                return arrayOfNulls(size)
            }
        }

    }

    data class LocalityData(
        @SerializedName("action_url")
        val actionUrl: String?,

        @SerializedName("icon_code")
        val iconCode: Int?,

        @SerializedName("display_name")
        val displayName: String?,

        @SerializedName("text_color")
        val textColor: String?,

        @SerializedName("place_id")
        val placeId: String?,

        @SerializedName("city_search")
        val citySearch: Boolean?,
    ) : Parcelable {

        /**
         * Fields are written in constructor order, and the two nullable primitives each get a
         * presence flag.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(actionUrl)
            if (iconCode == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(iconCode)
            }
            out.writeString(displayName)
            out.writeString(textColor)
            out.writeString(placeId)
            if (citySearch == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                // The Boolean is stored as an int after its flag, so null, false and true become
                // (0), (1, 0) and (1, 1).
                out.writeInt(if (citySearch) 1 else 0)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<LocalityData> {
            override fun createFromParcel(parcel: Parcel): LocalityData {
                // Kotlin evaluates arguments left to right, so the reads happen in parameter
                // order, which matches the write sequence. A non-zero stored value becomes true.
                return LocalityData(
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<LocalityData?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * The config writes a flag, then the nested data, then the two strings.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (data == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            data.writeToParcel(out, flags)
        }
        out.writeString(dataSource)
        out.writeString(title)
    }

    companion object CREATOR : Parcelable.Creator<SearchPage1PopularLocalitiesConfig> {
        override fun createFromParcel(parcel: Parcel): SearchPage1PopularLocalitiesConfig {
            // The reads mirror the write: a flag selects null or the nested reader, then the two
            // strings follow in write order.
            return SearchPage1PopularLocalitiesConfig(
                if (parcel.readInt() == 0) null else SearchPage1LocalityData.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SearchPage1PopularLocalitiesConfig?> {
            return arrayOfNulls(size)
        }
    }
}
