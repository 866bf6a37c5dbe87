/*
 * Models a search-results header toolbar widget that Gson fills from the JSON keys named in
 * SerializedName and that travels between components as an Android Parcel. The config wraps one
 * optional data object, which holds up to four nullable parts: three Cta buttons and one
 * Container. Each writeToParcel writes a 0/1 presence int before every nullable value, and each
 * CREATOR reads the same fields in the same order, so the writer and reader must always change
 * together. Cta also keeps a local badge count that can be raised or lowered after parsing without
 * changing the parsed badgeCount.
 */
package com.lormevan.consumer.search_v2.network.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import unnamed.orZero

data class SearchResultsHeaderToolbarConfig(
    @SerializedName("data") val data: SearchResultsHeaderToolbarData?,
) : SearchResultWidgetConfig() {

    /**
     * CREATOR reads one presence int: 0 gives null data, and any other value passes the rest of
     * the parcel to the data's CREATOR, mirroring writeToParcel below.
     */
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SearchResultsHeaderToolbarConfig> {
            override fun createFromParcel(parcel: Parcel): SearchResultsHeaderToolbarConfig {
                return SearchResultsHeaderToolbarConfig(
                    data = if (parcel.readInt() == 0) null else SearchResultsHeaderToolbarData.CREATOR.createFromParcel(
                        parcel
                    ),
                )
            }

            override fun newArray(size: Int): Array<SearchResultsHeaderToolbarConfig?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * These are constant type identifiers for this widget config, returned unchanged for every
     * instance.
     */
    override fun getType() = "listing_header"
    override fun getTypeInt() = 249

    data class SearchResultsHeaderToolbarData(
        @SerializedName("left_cta") val leftCta: Cta?,
        @SerializedName("container") val container: Container?,
        @SerializedName("center_right_cta") val centerRightCta: Cta?,
        @SerializedName("right_cta") val rightCta: Cta?,
    ) : Parcelable {

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<SearchResultsHeaderToolbarData> {
                override fun createFromParcel(parcel: Parcel): SearchResultsHeaderToolbarData {
                    // Fields are read in the order leftCta, container, centerRightCta, rightCta,
                    // which must match writeToParcel exactly, because a parcel has no field names
                    // and one shifted read would misparse every later value.
                    return SearchResultsHeaderToolbarData(
                        leftCta = if (parcel.readInt() == 0) null else Cta.CREATOR.createFromParcel(
                            parcel
                        ),
                        container = if (parcel.readInt() == 0) null else Container.CREATOR.createFromParcel(
                            parcel
                        ),
                        centerRightCta = if (parcel.readInt() == 0) null else Cta.CREATOR.createFromParcel(
                            parcel
                        ),
                        rightCta = if (parcel.readInt() == 0) null else Cta.CREATOR.createFromParcel(
                            parcel
                        ),
                    )
                }

                override fun newArray(size: Int): Array<SearchResultsHeaderToolbarData?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents() = 0

        /**
         * For each part this writes 0 when it is null, or else 1 followed by that part's own
         * fields. For example, if only rightCta is set, the parcel holds 0, 0, 0, 1 and then
         * rightCta's data.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.apply {
                if (leftCta == null) parcel.writeInt(0) else {
                    writeInt(1)
                    leftCta.writeToParcel(parcel, flags)
                }
                if (container == null) parcel.writeInt(0) else {
                    writeInt(1)
                    container.writeToParcel(parcel, flags)
                }
                if (centerRightCta == null) parcel.writeInt(0) else {
                    writeInt(1)
                    centerRightCta.writeToParcel(parcel, flags)
                }
                if (rightCta == null) parcel.writeInt(0) else {
                    writeInt(1)
                    rightCta.writeToParcel(parcel, flags)
                }
            }
        }

        data class Cta(
            @SerializedName("action_url") val actionUrl: String?,
            @SerializedName("text") val text: String?,
            @SerializedName("icon_code") val iconCode: Int?,
            @SerializedName("icon_color") val iconColor: String?,
            @SerializedName("badge_count") val badgeCount: Int?,
            @SerializedName("is_visible") val isVisible: Boolean?
        ) : Parcelable {

            // Badge count as changed locally; starts from the server value
            private var updatedBadgeCount: Int? = badgeCount

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<Cta> {
                    override fun createFromParcel(parcel: Parcel): Cta {
                        // Strings are read directly because readString can return null, but each
                        // nullable Int or Boolean takes two ints: a presence flag, then the value.
                        // isVisible is decoded as true for any nonzero stored int.
                        return Cta(
                            actionUrl = parcel.readString(),
                            text = parcel.readString(),
                            iconCode = if (parcel.readInt() == 0) null else parcel.readInt(),
                            iconColor = parcel.readString(),
                            badgeCount = if (parcel.readInt() == 0) null else parcel.readInt(),
                            isVisible = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                        )
                    }

                    override fun newArray(size: Int): Array<Cta?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            override fun describeContents() = 0

            /**
             * For example, iconCode = 5, badgeCount = null and isVisible = false writes actionUrl,
             * text, 1, 5, iconColor, 0, 1, 0. updatedBadgeCount is not written, so a Cta rebuilt
             * from the parcel starts again from badgeCount.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.apply {

                    writeString(actionUrl)
                    writeString(text)
                    if (iconCode == null) {
                        parcel.writeInt(0)
                    } else {
                        parcel.writeInt(1)
                        parcel.writeInt(iconCode)
                    }
                    writeString(iconColor)
                    if (badgeCount == null) {
                        parcel.writeInt(0)
                    } else {
                        parcel.writeInt(1)
                        parcel.writeInt(badgeCount)
                    }
                    if (isVisible == null) {
                        parcel.writeInt(0)
                    } else {
                        parcel.writeInt(1)
                        parcel.writeInt(if (isVisible) 1 else 0)
                    }
                }
            }

            /**
             * This lowers the local count by one when its orZero value is above zero, and
             * otherwise sets it to 0. For example, 3 becomes 2, while 0 stays 0. The parsed
             * badgeCount is a val and is never changed.
             */
            fun decrementBadgeCount() {
                updatedBadgeCount = if (updatedBadgeCount.orZero() > 0) updatedBadgeCount?.minus(1) else 0
            }

            /**
             * This adds one to the orZero value of the local count, so 2 becomes 3.
             */
            fun incrementBadgeCount() {
                updatedBadgeCount = updatedBadgeCount.orZero() + 1
            }

            /**
             * updatedBadgeCount is not a constructor property, so the data-class equals, hashCode
             * and copy ignore it, and copy() restarts it from badgeCount.
             */
            fun getCurrentBadgeCount() = updatedBadgeCount.orZero()
        }

        data class Container(
            @SerializedName("text") val text: String?,
            @SerializedName("icon_code") val iconCode: Int?,
        ) : Parcelable {

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<Container> {
                    override fun createFromParcel(parcel: Parcel): Container {
                        return Container(
                            text = parcel.readString(),
                            iconCode = if (parcel.readInt() == 0) null else parcel.readInt()
                        )
                    }

                    override fun newArray(size: Int): Array<Container?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            override fun describeContents() = 0

            /**
             * This writes text first, then a presence flag, then iconCode only when it exists; the
             * CREATOR above reads them back in this same order.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(text)
                if (iconCode == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(iconCode)
                }
            }
        }
    }

    override fun describeContents() = 0

    /**
     * When data is null, this writes only the 0 flag. Otherwise it writes 1 followed by the whole
     * nested data object, which CREATOR expects in that order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            if (data == null) {
                writeInt(0)
            } else {
                writeInt(1)
                data.writeToParcel(parcel, flags)
            }
        }
    }
}
