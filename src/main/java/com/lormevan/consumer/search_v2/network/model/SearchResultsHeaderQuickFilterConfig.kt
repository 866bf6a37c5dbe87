/*
 * Holds a search-results widget config that Gson fills from JSON and that can travel in an Android
 * Parcel, carrying an optional list of quick-filter entries. Each nested level (config, data,
 * content, selection data) writes its fields in a fixed order in writeToParcel and reads them back
 * in the same order in its CREATOR. Nullable values and nested objects get an int presence flag
 * first: 0 for null, or 1 followed by the value. Nested objects are written inline, not through
 * writeParcelable, so each outer CREATOR calls the inner CREATOR directly, and reader and writer
 * must always change together.
 */
package com.lormevan.consumer.search_v2.network.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SearchResultsHeaderQuickFilterConfig(
    @SerializedName(value = "data")
    val data: SearchResultsHeaderQuickFilterData?
) : SearchResultWidgetConfig() {

    /**
     * Both type accessors return constants, so every instance reports the same type whatever its
     * data holds.
     */
    override fun getType(): String {
        return "quick_filter"
    }

    override fun getTypeInt(): Int {
        return 251
    }

    data class SearchResultsHeaderQuickFilterData(
        @SerializedName("content_list")
        val contentList: List<Content?>?
    ) : Parcelable {

        data class Content(
            @SerializedName(value = "selection_data")
            val selectionData: SelectionData?,
            @SerializedName(value = "icon_code")
            val iconCode: Int?,
            @SerializedName(value = "title")
            val title: String?,
            @SerializedName(value = "selected")
            val isSelected: Boolean?,
            @SerializedName(value = "type")
            val type: String?
        ) : Parcelable {

            /**
             * Sort selection carried by a quick-filter entry; isDescending stays nullable so an
             * absent JSON field survives a parcel round trip as null.
             */
            data class SelectionData(
                @SerializedName("id")
                val id: String?,
                @SerializedName("filterKey")
                val filterKey: String?,
                @SerializedName("descending_order")
                val isDescending: Boolean?
            ) : Parcelable {

                /**
                 * Layout is id, filterKey, then the flag-encoded isDescending; createFromParcel
                 * below reads these in exactly this order.
                 */
                override fun writeToParcel(out: Parcel, flags: Int) {
                    out.writeString(id)
                    out.writeString(filterKey)
                    // The block runs before the outer writeInt, so a non-null value emits 1 and
                    // then 1 or 0, while null emits a single 0; false becomes [1, 0].
                    out.writeInt(if (isDescending == null) 0
                    else {
                        out.writeInt(1)
                        if (isDescending) 1 else 0
                    })
                }

                override fun describeContents() = 0

                companion object {

                    @JvmField
                    val CREATOR = object : Parcelable.Creator<SelectionData> {
                        override fun createFromParcel(source: Parcel): SelectionData {
                            return SelectionData(
                                id = source.readString(),
                                filterKey = source.readString(),
                                isDescending = when (source.readInt()) {
                                    // A flag of 0 means the writer stored null and no second int
                                    // follows; any other flag consumes one more int for the value.
                                    0 -> null
                                    else -> source.readInt() != 0
                                }
                            )
                        }

                        override fun newArray(size: Int): Array<SelectionData?> {
                            @Suppress("UNCHECKED_CAST")
                            return arrayOfNulls<SelectionData>(size)
                        }
                    }
                }
            }

            override fun describeContents() = 0

            /**
             * Layout is selectionData flag and fields, iconCode flag and value, title, isSelected
             * flag and value, then type.
             */
            override fun writeToParcel(out: Parcel, flags: Int) {
                if (selectionData == null) {
                    out.writeInt(0)
                } else {
                    out.writeInt(1)
                    // Fields go straight into this parcel with no class marker, so the reader must
                    // call SelectionData.CREATOR at this same position.
                    selectionData.writeToParcel(out, flags)
                }
                // Same flag trick as for booleans: iconCode 5 is written as [1, 5], and null as
                // [0].
                out.writeInt(
                    if (iconCode == null) 0
                    else {
                        out.writeInt(1)
                        iconCode
                    }
                )
                out.writeString(title)
                out.writeInt(if (isSelected == null) 0
                else {
                    out.writeInt(1)
                    if (isSelected) 1 else 0
                })
                out.writeString(type)
            }

            companion object {

                @JvmField
                val CREATOR = object : Parcelable.Creator<Content> {
                    // Reads mirror the write order exactly; for example, no selection, icon 5,
                    // title, selected true and type arrive as 0, 1, 5, string, 1, 1, string.
                    override fun createFromParcel(parcel: Parcel): Content {
                        val selectionData =
                            if ((parcel.readInt()) == 0) null
                            else SelectionData.CREATOR.createFromParcel(parcel)
                        val iconCode =
                            if (parcel.readInt() == 0) null
                            else parcel.readInt()
                        val title = parcel.readString()
                        val isSelected =
                            if (parcel.readInt() == 0) null
                            else parcel.readInt() != 0
                        val type = parcel.readString()
                        return Content(
                            selectionData = selectionData,
                            iconCode = iconCode,
                            title = title,
                            isSelected = isSelected,
                            type = type
                        )
                    }

                    override fun newArray(size: Int): Array<Content?> {
                        @Suppress("UNCHECKED_CAST")
                        return arrayOfNulls<Content>(size)
                    }
                }
            }
        }

        /**
         * Layout is a list flag, the size, and then per element 0 for null or 1 plus its fields;
         * the list [a, null] becomes 1, 2, 1, a's fields, 0. Null entries are kept, not dropped.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            if (contentList == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(contentList.size)
                for (content in contentList) {
                    if (content == null) {
                        out.writeInt(0)
                        continue
                    }
                    out.writeInt(1)
                    content.writeToParcel(out, flags)
                }
            }
        }

        override fun describeContents() = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<SearchResultsHeaderQuickFilterData> {
                override fun createFromParcel(parcel: Parcel): SearchResultsHeaderQuickFilterData {
                    val contentList =
                        if (parcel.readInt() == 0) null
                        else {
                            val size = parcel.readInt()
                            // The size from the parcel is only the initial capacity; the loop adds
                            // exactly that many entries, each null or rebuilt.
                            val list = ArrayList<Content?>(size)
                            for (i in 0 until size) {
                                list.add(
                                    if (parcel.readInt() == 0) null
                                    else Content.CREATOR.createFromParcel(parcel)
                                )
                            }
                            list
                        }
                    return SearchResultsHeaderQuickFilterData(
                        contentList = contentList
                    )
                }

                override fun newArray(size: Int): Array<SearchResultsHeaderQuickFilterData?> {
                    @Suppress("UNCHECKED_CAST")
                    return arrayOfNulls<SearchResultsHeaderQuickFilterData>(size)
                }
            }
        }
    }

    /**
     * A null data is written as a single 0; otherwise a 1 precedes the inline data fields.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (data == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            data.writeToParcel(out, flags)
        }
    }

    override fun describeContents() = 0

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<SearchResultsHeaderQuickFilterConfig> {
            // Reads the presence flag first and only then lets the data CREATOR consume the fields
            // that follow.
            override fun createFromParcel(parcel: Parcel): SearchResultsHeaderQuickFilterConfig {
                val data =
                    if (parcel.readInt() == 0) null
                    else SearchResultsHeaderQuickFilterData.CREATOR.createFromParcel(parcel)
                return SearchResultsHeaderQuickFilterConfig(data = data)
            }

            override fun newArray(size: Int): Array<SearchResultsHeaderQuickFilterConfig?> {
                @Suppress("UNCHECKED_CAST")
                return arrayOfNulls<SearchResultsHeaderQuickFilterConfig>(size)
            }
        }
    }
}
