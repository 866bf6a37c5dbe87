/*
 * Models a footer widget configuration with optional left, center and right entries, filled from
 * JSON fields named by SerializedName, and flattens the whole tree into an Android Parcel and back.
 * Every writeToParcel writes its fields in a fixed order. It puts an int presence flag (1 or 0)
 * before each nullable value that is not a String, and the matching Creator reads the same
 * sequence back in the same order. Nested types hand off to their children's writeToParcel and
 * CREATOR, so the tree is written depth-first. Any change to one side must be mirrored on the
 * other, or every later read shifts onto the wrong bytes.
 */
package com.lormevan.consumer.search_v2.network.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Widget config whose only payload is data; getType and getTypeInt return fixed identifiers for
 * every instance regardless of what data holds.
 */
data class SearchResultsFooterFilterConfig(
    @field:SerializedName("data") val data: SearchResultsFooterFilterData?
) : SearchResultWidgetConfig(), Parcelable {

    /**
     * Returns the same constant for every instance; data has no effect on it.
     */
    override fun getType(): String {
        return "listing_footer"
    }

    /**
     * Integer counterpart of getType, also constant regardless of data.
     */
    override fun getTypeInt(): Int {
        return 252
    }

    /**
     * Zero means no flattened member carries special objects such as file descriptors, which
     * matches the code because only ints, strings and nested Parcelables are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes only a presence flag and, if present, the data subtree; the incoming flags value is
     * not forwarded and nested calls always pass 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (data != null) {
            // Flag 1 tells createFromParcel that a SearchResultsFooterFilterData block follows;
            // flag 0 means nothing else is written for this object.
            parcel.writeInt(1)
            data.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }
    /**
     * Reads back exactly what writeToParcel wrote: one flag int, then the nested data only when
     * that flag is non-zero.
     */
    class Creator : Parcelable.Creator<SearchResultsFooterFilterConfig> {
        override fun createFromParcel(parcel: Parcel): SearchResultsFooterFilterConfig {
            // Any non-zero flag counts as present, so the check is != 0 rather than == 1.
            return SearchResultsFooterFilterConfig(
                data = if (parcel.readInt() != 0) SearchResultsFooterFilterConfig.SearchResultsFooterFilterData.CREATOR.createFromParcel(
                    parcel
                ) else null,
            )
        }

        /**
         * Returns an all-null array of the requested size, as Parcelable.Creator requires; callers
         * fill the slots afterwards.
         */
        override fun newArray(size: Int): Array<SearchResultsFooterFilterConfig?> {
            return arrayOfNulls(size)
        }
    }
    companion object {
        @JvmField
        val CREATOR = Creator()
    }
    /**
     * Holds the three footer slots: left has its own richer type, center is a list wrapper, and
     * right is a single Filter, the same type as the center list's items.
     */
    data class SearchResultsFooterFilterData(
        @field:SerializedName("left_footer") val leftFilter: LeftFilter?,
        @field:SerializedName("center_footer") val centerFilter: Filters?,
        @field:SerializedName("right_footer") val rightFilter: Filter?
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes left, center and right in that order, each as a flag plus its subtree; the
         * Creator below reads in the same order, so reordering either side would hand left's bytes
         * to the center reader.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (leftFilter != null) {
                parcel.writeInt(1)
                leftFilter.writeToParcel(parcel, 0)
            } else {
                parcel.writeInt(0)
            }
            if (centerFilter != null) {
                parcel.writeInt(1)
                centerFilter.writeToParcel(parcel, 0)
            } else {
                parcel.writeInt(0)
            }
            if (rightFilter != null) {
                parcel.writeInt(1)
                rightFilter.writeToParcel(parcel, 0)
            } else {
                parcel.writeInt(0)
            }
        }
        class Creator : Parcelable.Creator<SearchResultsFooterFilterData> {
            override fun createFromParcel(parcel: Parcel): SearchResultsFooterFilterData {
                // Example: with only centerFilter set, the stream is 0, 1, <Filters>, 0; reading
                // it yields null left, the Filters, then null right.
                return SearchResultsFooterFilterData(
                    leftFilter = if (parcel.readInt() != 0) SearchResultsFooterFilterConfig.SearchResultsFooterFilterData.LeftFilter.CREATOR.createFromParcel(
                        parcel
                    ) else null,
                    centerFilter = if (parcel.readInt() != 0) SearchResultsFooterFilterConfig.SearchResultsFooterFilterData.Filters.CREATOR.createFromParcel(
                        parcel
                    ) else null,
                    rightFilter = if (parcel.readInt() != 0) SearchResultsFooterFilterConfig.SearchResultsFooterFilterData.Filter.CREATOR.createFromParcel(
                        parcel
                    ) else null,
                )
            }

            override fun newArray(size: Int): Array<SearchResultsFooterFilterData?> {
                return arrayOfNulls(size)
            }
        }
        companion object {
            @JvmField
            val CREATOR = Creator()
        }
        /**
         * Left footer entry: an icon, text, an optional nested LeftFilterData and an active state,
         * all nullable.
         */
        data class LeftFilter(
            @field:SerializedName("icon_code") val iconCode: Int?,
            @field:SerializedName("icon_color") val iconColor: String?,
            @field:SerializedName("text") val text: String?,
            @field:SerializedName("data") val data: LeftFilterData?,
            @field:SerializedName("is_active") val isActive: Boolean?
        ) : Parcelable {
            override fun describeContents(): Int {
                return 0
            }

            /**
             * A nullable Int or Boolean takes a flag int and, when present, a value int; Strings
             * go straight to writeString, which records null itself, so they need no flag.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                if (iconCode != null) {
                    parcel.writeInt(1)
                    parcel.writeInt(iconCode)
                } else {
                    parcel.writeInt(0)
                }
                parcel.writeString(iconColor)
                parcel.writeString(text)
                if (data != null) {
                    parcel.writeInt(1)
                    data.writeToParcel(parcel, 0)
                } else {
                    parcel.writeInt(0)
                }
                if (isActive != null) {
                    parcel.writeInt(1)
                    // The Boolean is stored as 1 or 0 after the presence flag, so a non-null false
                    // takes two ints: 1 then 0.
                    parcel.writeInt(if (isActive) 1 else 0)
                } else {
                    parcel.writeInt(0)
                }
            }
            class Creator : Parcelable.Creator<LeftFilter> {
                override fun createFromParcel(parcel: Parcel): LeftFilter {
                    // Worked example: iconCode 5, iconColor null, text set, data null and isActive
                    // true were written as 1, 5, null, text, 0, 1, 1, and these reads consume them
                    // in that same order.
                    return LeftFilter(
                        iconCode = if (parcel.readInt() != 0) parcel.readInt() else null,
                        iconColor = parcel.readString(),
                        text = parcel.readString(),
                        data = if (parcel.readInt() != 0) SearchResultsFooterFilterConfig.SearchResultsFooterFilterData.LeftFilter.LeftFilterData.CREATOR.createFromParcel(
                            parcel
                        ) else null,
                        isActive = if (parcel.readInt() != 0) parcel.readInt() != 0 else null
                    )
                }

                override fun newArray(size: Int): Array<LeftFilter?> {
                    return arrayOfNulls(size)
                }
            }
            companion object {
                @JvmField
                val CREATOR = Creator()
            }

            /**
             * A title plus a list of FilterContent entries; both the list itself and each element
             * may be null.
             */
            data class LeftFilterData(
                @field:SerializedName("title") val title: String?,
                @field:SerializedName("content_list") val filterContents: List<FilterContent?>?
            ) : Parcelable {
                override fun describeContents(): Int {
                    return 0
                }

                /**
                 * List layout is flag, then size, then each element's own flag and payload; a null
                 * list writes just 0, so an empty list (1, 0) and a null list stay distinct after
                 * a round trip.
                 */
                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeString(title)
                    if (filterContents != null) {
                        parcel.writeInt(1)
                        parcel.writeInt(filterContents.size)
                        filterContents.forEach {
                            if (it != null) {
                                parcel.writeInt(1)
                                it.writeToParcel(parcel, 0)
                            } else {
                                parcel.writeInt(0)
                            }
                        }
                    } else {
                        parcel.writeInt(0)
                    }
                }
                class Creator : Parcelable.Creator<LeftFilterData> {
                    override fun createFromParcel(parcel: Parcel): LeftFilterData {
                        return LeftFilterData(
                            title = parcel.readString(),
                            filterContents = if (parcel.readInt() != 0) mutableListOf<FilterContent?>().apply {
                                // Counts down from the stored size; a size of 0 skips the loop and
                                // yields an empty list rather than null.
                                var i = parcel.readInt()
                                while (i != 0) {
                                    // Example: size 2 with elements [content, null] reads flag 1
                                    // and a FilterContent, then flag 0 and adds null, so the null
                                    // keeps its position.
                                    add(
                                        if (parcel.readInt() != 0) SearchResultsFooterFilterConfig.SearchResultsFooterFilterData.LeftFilter.LeftFilterData.FilterContent.CREATOR.createFromParcel(
                                            parcel
                                        ) else null
                                    )
                                    i--
                                }
                            } else null
                        )
                    }

                    override fun newArray(size: Int): Array<LeftFilterData?> {
                        return arrayOfNulls(size)
                    }
                }
                companion object {
                    @JvmField
                    val CREATOR = Creator()
                }

                /**
                 * One entry of the left-side list with optional SortData; the text property is
                 * filled from the JSON field title, not text.
                 */
                data class FilterContent(
                    @field:SerializedName("icon_code") val iconCode: Int?,
                    @field:SerializedName("icon_color") val iconColor: String?,
                    @field:SerializedName("title") val text: String?,
                    @field:SerializedName("is_active") val isActive: Boolean?,
                    @field:SerializedName("sort_data") val sortData: SortData?
                ) : Parcelable {
                    override fun describeContents(): Int {
                        return 0
                    }

                    /**
                     * The order here is iconCode, iconColor, text, isActive, sortData, which
                     * differs from LeftFilter's order after text; each Creator follows only its
                     * own class's order.
                     */
                    override fun writeToParcel(parcel: Parcel, flags: Int) {
                        if (iconCode != null) {
                            parcel.writeInt(1)
                            parcel.writeInt(iconCode)
                        } else {
                            parcel.writeInt(0)
                        }
                        parcel.writeString(iconColor)
                        parcel.writeString(text)
                        if (isActive != null) {
                            parcel.writeInt(1)
                            parcel.writeInt(if (isActive) 1 else 0)
                        } else {
                            parcel.writeInt(0)
                        }
                        if (sortData != null) {
                            parcel.writeInt(1)
                            sortData.writeToParcel(parcel, 0)
                        } else {
                            parcel.writeInt(0)
                        }
                    }
                    /**
                     * Mirrors writeToParcel above, including isActive before sortData; swapping
                     * those two reads would parse the sortData flag as the Boolean.
                     */
                    class Creator : Parcelable.Creator<FilterContent> {
                        override fun createFromParcel(parcel: Parcel): FilterContent {
                            return FilterContent(
                                iconCode = if (parcel.readInt() != 0) parcel.readInt() else null,
                                iconColor = parcel.readString(),
                                text = parcel.readString(),
                                isActive = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                                sortData = if (parcel.readInt() != 0) SearchResultsFooterFilterConfig.SearchResultsFooterFilterData.LeftFilter.LeftFilterData.FilterContent.SortData.CREATOR.createFromParcel(
                                    parcel
                                ) else null
                            )
                        }

                        override fun newArray(size: Int): Array<FilterContent?> {
                            return arrayOfNulls(size)
                        }
                    }
                    companion object {
                        @JvmField
                        val CREATOR = Creator()
                    }
                    /**
                     * Sort settings for one entry: an id, a direction flag and an int value, each
                     * nullable.
                     */
                    data class SortData(
                        @field:SerializedName("sort_id") val sortId: String?,
                        @field:SerializedName("descending_order") val isDescending: Boolean?,
                        @field:SerializedName("value") val value: Int?
                    ) : Parcelable {
                        override fun describeContents(): Int {
                            return 0
                        }

                        /**
                         * sortId needs no flag because writeString handles null; isDescending and
                         * value each use a flag followed by their value.
                         */
                        override fun writeToParcel(parcel: Parcel, flags: Int) {
                            parcel.writeString(sortId)
                            if (isDescending != null) {
                                parcel.writeInt(1)
                                parcel.writeInt(if (isDescending) 1 else 0)
                            } else {
                                parcel.writeInt(0)
                            }
                            if (value != null) {
                                parcel.writeInt(1)
                                parcel.writeInt(value)
                            } else {
                                parcel.writeInt(0)
                            }
                        }
                        class Creator : Parcelable.Creator<SortData> {
                            override fun createFromParcel(parcel: Parcel): SortData {
                                // Reads sortId, then isDescending, then value, mirroring
                                // writeToParcel; for isDescending false it consumes 1 then 0.
                                return SortData(
                                    sortId = parcel.readString(),
                                    isDescending = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                                    value = if (parcel.readInt() != 0) parcel.readInt() else null
                                )
                            }

                            override fun newArray(size: Int): Array<SortData?> {
                                return arrayOfNulls(size)
                            }
                        }
                        companion object {
                            @JvmField
                            val CREATOR = Creator()
                        }
                    }
                }
            }
        }
        /**
         * Wrapper for the center list of Filter items, written with the same flag, size and
         * per-element flag layout as LeftFilterData's list.
         */
        data class Filters(
            @field:SerializedName("content_list") val filters: List<Filter?>?
        ) : Parcelable {
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                if (filters != null) {
                    parcel.writeInt(1)
                    parcel.writeInt(filters.size)
                    filters.forEach {
                        if (it != null) {
                            parcel.writeInt(1)
                            it.writeToParcel(parcel, 0)
                        } else {
                            parcel.writeInt(0)
                        }
                    }
                } else {
                    parcel.writeInt(0)
                }
            }
            class Creator : Parcelable.Creator<Filters> {
                override fun createFromParcel(parcel: Parcel): Filters {
                    // Example: [filter, null] was written as 1, 2, 1, <Filter>, 0; this reads flag
                    // 1, count 2, one Filter, then a null.
                    return Filters(
                        filters = if (parcel.readInt() != 0) mutableListOf<Filter?>().apply {
                            var i = parcel.readInt()
                            while (i != 0) {
                                add(
                                    if (parcel.readInt() != 0) SearchResultsFooterFilterConfig.SearchResultsFooterFilterData.Filter.CREATOR.createFromParcel(
                                        parcel
                                    ) else null
                                )
                                i--
                            }
                        } else null
                    )
                }

                override fun newArray(size: Int): Array<Filters?> {
                    return arrayOfNulls(size)
                }
            }
            companion object {
                @JvmField
                val CREATOR = Creator()
            }
        }

        /**
         * A single entry used both as the right footer and as each item of the center list, so any
         * change to its parcel layout affects both places.
         */
        data class Filter(
            @field:SerializedName("action_url") val actionUrl: String?,
            @field:SerializedName("icon_code") val iconCode: Int?,
            @field:SerializedName("icon_color") val iconColor: String?,
            @field:SerializedName("text") val text: String?,
            @field:SerializedName("badge_count") val badgeCount: Int?,
            @field:SerializedName("filter_group_id") val filterGroupId: String?,
            @field:SerializedName("is_active") val isActive: Boolean?
        ) : Parcelable {
            override fun describeContents(): Int {
                return 0
            }

            /**
             * Field order is actionUrl, iconCode, iconColor, text, badgeCount, filterGroupId,
             * isActive; each nullable Int or Boolean adds a flag int before its value.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(actionUrl)
                if (iconCode != null) {
                    parcel.writeInt(1)
                    parcel.writeInt(iconCode)
                } else {
                    parcel.writeInt(0)
                }
                parcel.writeString(iconColor)
                parcel.writeString(text)
                if (badgeCount != null) {
                    parcel.writeInt(1)
                    parcel.writeInt(badgeCount)
                } else {
                    parcel.writeInt(0)
                }
                parcel.writeString(filterGroupId)
                if (isActive != null) {
                    parcel.writeInt(1)
                    parcel.writeInt(if (isActive) 1 else 0)
                } else {
                    parcel.writeInt(0)
                }
            }
            class Creator : Parcelable.Creator<Filter> {
                override fun createFromParcel(parcel: Parcel): Filter {
                    // Reads in exactly the order written; a badgeCount of 0 is stored as 1, 0 and
                    // comes back as 0, not null, because the flag, not the value, marks absence.
                    return Filter(
                        actionUrl = parcel.readString(),
                        iconCode = if (parcel.readInt() != 0) parcel.readInt() else null,
                        iconColor = parcel.readString(),
                        text = parcel.readString(),
                        badgeCount = if (parcel.readInt() != 0) parcel.readInt() else null,
                        filterGroupId = parcel.readString(),
                        isActive = if (parcel.readInt() != 0) parcel.readInt() != 0 else null
                    )
                }

                override fun newArray(size: Int): Array<Filter?> {
                    return arrayOfNulls(size)
                }
            }
            /**
             * This CREATOR is used both by Filters' list reader and by
             * SearchResultsFooterFilterData for the right slot.
             */
            companion object {
                @JvmField
                val CREATOR = Creator()
            }
        }
    }
}
