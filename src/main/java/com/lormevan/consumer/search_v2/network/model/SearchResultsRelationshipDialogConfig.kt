/*
 * Models the configuration of a search-results dialog widget, which is read from JSON through
 * SerializedName keys and passed between Android components as a Parcelable. The outer config wraps
 * one optional data object. That object nests a title, a list of description rows, a
 * mode-selection control with its own selection data, a submit button and two corner icon buttons.
 * Each class writes itself field by field in writeToParcel and rebuilds itself in a secondary
 * constructor that reads the same fields in the same order, and parents delegate to each child's
 * writeToParcel and CREATOR. The companion also holds a sample JSON payload for this widget as a
 * constant.
 */
package com.lormevan.consumer.search_v2.network.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The single data property is optional. The Parcel constructor and writeToParcel at the bottom of
 * the class encode it with a leading presence int, so a config without data still round-trips,
 * coming back with data as null.
 */
data class SearchResultsRelationshipDialogConfig(
    @SerializedName("data") val data: SearchResultsRelationshipDialogData?
) : SearchResultWidgetConfig(), Parcelable {

    /**
     * Returns the same string used as "type" in LOCAL_VALUE, which ties the sample payload to this
     * widget class.
     */
    override fun getType(): String = "listing_relationship_dialog"

    /**
     * Returns a constant that does not depend on data, so every instance reports the same value,
     * including one whose data is null.
     */
    override fun getTypeInt(): Int = 254

    /**
     * Holds everything the dialog shows. Every property is nullable, so a payload that lacks any
     * key still yields an instance, and the parcel format below records each absent value
     * explicitly.
     */
    data class SearchResultsRelationshipDialogData(
        @SerializedName("background_image") val backgroundImage: String?,
        @SerializedName("descriptions") val descriptions: List<Description?>?,
        @SerializedName("mode_selection_cta") val modeSelectionCta: ModeSelectionCta?,
        @SerializedName("submit_cta") val submitCta: SubmitCta?,
        @SerializedName("title") val title: Title?,
        @SerializedName("top_left_cta") val topLeftCta: IconCta?,
        @SerializedName("top_right_cta") val topRightCta: IconCta?
    ) : Parcelable {
        // Every nullable value is preceded by a presence flag (1 = present, 0 = null)
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            if (parcel.readInt() != 0) {
                // The size is read only after the list's presence flag was nonzero. A null list
                // writes no size, so reading one here unconditionally would shift every field that
                // follows.
                val size = parcel.readInt()
                // The ArrayList is pre-sized to the stored count. A stored size of 0 yields an
                // empty list rather than null, so an empty descriptions list and a missing one
                // stay distinct after a round trip.
                ArrayList<Description?>(size).apply {
                    repeat(size) {
                        // Each element has its own presence flag, so null entries inside the list
                        // come back at their original positions. For example, [a, null] is read
                        // back from the ints 1, 2, then 1 followed by a's fields, then 0.
                        add(if (parcel.readInt() != 0) Description.CREATOR.createFromParcel(parcel) else null)
                    }
                }
            } else null,
            if (parcel.readInt() != 0) ModeSelectionCta.CREATOR.createFromParcel(parcel) else null,
            if (parcel.readInt() != 0) SubmitCta.CREATOR.createFromParcel(parcel) else null,
            if (parcel.readInt() != 0) Title.CREATOR.createFromParcel(parcel) else null,
            if (parcel.readInt() != 0) IconCta.CREATOR.createFromParcel(parcel) else null,
            if (parcel.readInt() != 0) IconCta.CREATOR.createFromParcel(parcel) else null
        )

        /**
         * Writes fields in exactly the order the Parcel constructor reads them: backgroundImage,
         * descriptions, modeSelectionCta, submitCta, title, topLeftCta, topRightCta. Adding,
         * removing or reordering a field here without the same change in the constructor makes
         * every later read consume the wrong values.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Strings carry no separate flag, because writeString and readString encode a null
            // string themselves.
            parcel.writeString(backgroundImage)
            if (descriptions != null) {
                parcel.writeInt(1)
                // The count goes after the presence 1 and before the elements, so the reader knows
                // how many element records follow. An empty list writes 1, 0 and no elements.
                parcel.writeInt(descriptions.size)
                for (description in descriptions) {
                    if (description != null) {
                        parcel.writeInt(1)
                        description.writeToParcel(parcel, 0)
                    } else {
                        parcel.writeInt(0)
                    }
                }
            } else {
                parcel.writeInt(0)
            }
            // Each nested object is written as a flag followed by its own fields. Its record
            // length varies with which of its nullable fields are present, so only the matching
            // read order keeps the parcel aligned.
            if (modeSelectionCta != null) {
                parcel.writeInt(1)
                modeSelectionCta.writeToParcel(parcel, 0)
            } else {
                parcel.writeInt(0)
            }
            if (submitCta != null) {
                parcel.writeInt(1)
                submitCta.writeToParcel(parcel, 0)
            } else {
                parcel.writeInt(0)
            }
            if (title != null) {
                parcel.writeInt(1)
                title.writeToParcel(parcel, 0)
            } else {
                parcel.writeInt(0)
            }
            // topLeftCta and topRightCta have the same type and are written back to back. Their
            // order here and in the constructor is all that decides which corner each value
            // returns to.
            if (topLeftCta != null) {
                parcel.writeInt(1)
                topLeftCta.writeToParcel(parcel, 0)
            } else {
                parcel.writeInt(0)
            }
            if (topRightCta != null) {
                parcel.writeInt(1)
                topRightCta.writeToParcel(parcel, 0)
            } else {
                parcel.writeInt(0)
            }
        }

        /**
         * Returning 0 reports that no field holds a file descriptor. The same applies to every
         * nested class below.
         */
        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<SearchResultsRelationshipDialogData> {
                // Delegates to the Parcel constructor, which starts at the parcel's current
                // position. When this record is nested, the enclosing reader has already consumed
                // its presence flag.
                override fun createFromParcel(parcel: Parcel): SearchResultsRelationshipDialogData {
                    return SearchResultsRelationshipDialogData(parcel)
                }

                // Returns an all-null array of the requested length, for Parcel to fill when
                // reading typed arrays.
                override fun newArray(size: Int): Array<SearchResultsRelationshipDialogData?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * iconCode is an Int?, so it needs its own presence flag. The three strings rely on
         * writeString's null handling.
         */
        data class Title(
            @SerializedName("icon_code") val iconCode: Int?,
            @SerializedName("icon_color") val iconColor: String?,
            @SerializedName("primary_text") val primaryText: String?,
            @SerializedName("secondary_text") val secondaryText: String?
        ) : Parcelable {
            /**
             * Reads the flag and optional icon int, then iconColor, primaryText and secondaryText.
             * For example, iconCode 7 is stored as 1, 7 and null as a single 0, so the reader
             * consumes two ints or one depending on the flag.
             */
            constructor(parcel: Parcel) : this(
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

            /**
             * Mirrors the constructor above. Writing iconCode's value without its leading flag
             * would make the reader treat that value as the flag.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                if (iconCode != null) {
                    parcel.writeInt(1)
                    parcel.writeInt(iconCode)
                } else {
                    parcel.writeInt(0)
                }
                parcel.writeString(iconColor)
                parcel.writeString(primaryText)
                parcel.writeString(secondaryText)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<Title> {
                    override fun createFromParcel(parcel: Parcel): Title {
                        return Title(parcel)
                    }

                    override fun newArray(size: Int): Array<Title?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }

        /**
         * isRoundedCornerVisible is a Boolean?, so its encoding needs both a presence flag and a
         * value int.
         */
        data class SubmitCta(
            @SerializedName("action_url") val actionUrl: String?,
            @SerializedName("background_colour") val backgroundColour: String?,
            @SerializedName("is_rounded_corner_visible") val isRoundedCornerVisible: Boolean?,
            @SerializedName("text") val text: String?
        ) : Parcelable {
            /**
             * A present boolean is read as two ints, a flag and then 1 or 0. false is stored as 1,
             * 0 and null as a single 0, so false and null stay distinct after a round trip.
             */
            constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                parcel.readString()
            )

            /**
             * Field order is actionUrl, backgroundColour, rounded-corner flag and value, then
             * text, matching the constructor.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(actionUrl)
                parcel.writeString(backgroundColour)
                if (isRoundedCornerVisible != null) {
                    parcel.writeInt(1)
                    parcel.writeInt(if (isRoundedCornerVisible) 1 else 0)
                } else {
                    parcel.writeInt(0)
                }
                parcel.writeString(text)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<SubmitCta> {
                    override fun createFromParcel(parcel: Parcel): SubmitCta {
                        return SubmitCta(parcel)
                    }

                    override fun newArray(size: Int): Array<SubmitCta?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }

        /**
         * A single description row. Its icon is encoded the same way as Title's iconCode, followed
         * by two plain strings.
         */
        data class Description(
            @SerializedName("icon_code") val iconCode: Int?,
            @SerializedName("icon_color") val iconColor: String?,
            @SerializedName("text") val text: String?
        ) : Parcelable {
            constructor(parcel: Parcel) : this(
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                parcel.readString()
            )

            /**
             * Writes the icon flag and value, then iconColor and text. For a description with
             * iconCode 5 and a null color, this produces 1, 5, a null string, then the text.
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
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<Description> {
                    override fun createFromParcel(parcel: Parcel): Description {
                        return Description(parcel)
                    }

                    override fun newArray(size: Int): Array<Description?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }

        /**
         * Combines a Boolean? switch-visibility field, encoded like SubmitCta's rounded-corner
         * field, with a nested SelectionData that has its own presence flag.
         */
        data class ModeSelectionCta(
            @SerializedName("action_url") val actionUrl: String?,
            @SerializedName("background_colour") val backgroundColour: String?,
            @SerializedName("is_switch_visible") val isSwitchVisible: Boolean?,
            @SerializedName("primary_text") val primaryText: String?,
            @SerializedName("secondary_text") val secondaryText: String?,
            @SerializedName("selection_data") val selectionData: SelectionData?
        ) : Parcelable {
            /**
             * The read order is actionUrl, backgroundColour, switch flag and value, primaryText,
             * secondaryText, and finally the selectionData flag followed by its two strings.
             */
            constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) SelectionData.CREATOR.createFromParcel(parcel) else null
            )

            /**
             * selectionData is written last, so a null selection adds only one trailing 0 to this
             * record.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(actionUrl)
                parcel.writeString(backgroundColour)
                if (isSwitchVisible != null) {
                    parcel.writeInt(1)
                    parcel.writeInt(if (isSwitchVisible) 1 else 0)
                } else {
                    parcel.writeInt(0)
                }
                parcel.writeString(primaryText)
                parcel.writeString(secondaryText)
                if (selectionData != null) {
                    parcel.writeInt(1)
                    selectionData.writeToParcel(parcel, 0)
                } else {
                    parcel.writeInt(0)
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<ModeSelectionCta> {
                    override fun createFromParcel(parcel: Parcel): ModeSelectionCta {
                        return ModeSelectionCta(parcel)
                    }

                    override fun newArray(size: Int): Array<ModeSelectionCta?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }

        /**
         * Its record is always exactly two strings with no flags of its own. The presence of the
         * whole object is recorded by the enclosing ModeSelectionCta.
         */
        data class SelectionData(
            @SerializedName("id") val id: String?,
            @SerializedName("filter_key") val filterKey: String?
        ) : Parcelable {
            constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString()
            )

            /**
             * id comes before filterKey, and that order must match the constructor because both
             * fields are plain strings and a swap would not be detected.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(id)
                parcel.writeString(filterKey)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<SelectionData> {
                    override fun createFromParcel(parcel: Parcel): SelectionData {
                        return SelectionData(parcel)
                    }

                    override fun newArray(size: Int): Array<SelectionData?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }

        /**
         * Used for both corner buttons. Only iconCode needs a flag; the other four fields are
         * strings.
         */
        data class IconCta(
            @SerializedName("action_url") val actionUrl: String?,
            @SerializedName("icon_code") val iconCode: Int?,
            @SerializedName("icon_color") val iconColor: String?,
            @SerializedName("text") val text: String?,
            @SerializedName("referral_msg") val referralMsg: String?
        ) : Parcelable {
            /**
             * Reads actionUrl, the icon flag and optional value, iconColor, text and referralMsg.
             * The parcel order is fixed by this constructor and writeToParcel, not by the key
             * order seen in JSON.
             */
            constructor(parcel: Parcel) : this(
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

            /**
             * Mirrors the constructor field for field. A null iconCode writes a single 0 between
             * actionUrl and iconColor.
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
                parcel.writeString(referralMsg)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<IconCta> {
                    override fun createFromParcel(parcel: Parcel): IconCta {
                        return IconCta(parcel)
                    }

                    override fun newArray(size: Int): Array<IconCta?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }
    }

    /**
     * Reads the presence int for data before delegating to the nested creator. A flag of 0 gives a
     * config whose data is null.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) SearchResultsRelationshipDialogData.CREATOR.createFromParcel(parcel) else null
    )

    /**
     * Writes a single presence int and then, if data exists, its whole record. A config with null
     * data therefore occupies one int in the parcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (data != null) {
            parcel.writeInt(1)
            data.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SearchResultsRelationshipDialogConfig> {
            // Rebuilds the config through the Parcel constructor, which reads the data flag first.
            override fun createFromParcel(parcel: Parcel): SearchResultsRelationshipDialogConfig {
                return SearchResultsRelationshipDialogConfig(parcel)
            }

            override fun newArray(size: Int): Array<SearchResultsRelationshipDialogConfig?> {
                return arrayOfNulls(size)
            }
        }
        /**
         * A complete sample payload in the JSON shape described by these classes' annotations,
         * with "type" matching getType. It mixes present and null values: background_image, the
         * title's icon_color, the top-left button's text and referral_msg, and the whole
         * top_right_cta are null. The descriptions list has four non-null rows.
         */
        const val LOCAL_VALUE = "{\n" +
                "  \"id\": 0,\n" +
                "  \"type\": \"listing_relationship_dialog\",\n" +
                "  \"data\": {\n" +
                "    \"background_image\": null,\n" +
                "    \"descriptions\": [\n" +
                "      {\n" +
                "        \"icon_code\": 1221,\n" +
                "        \"icon_color\": \"#B3000000\",\n" +
                "        \"text\": \"Secure & Private\"\n" +
                "      },\n" +
                "      {\n" +
                "        \"icon_code\": 1222,\n" +
                "        \"icon_color\": \"#B3000000\",\n" +
                "        \"text\": \"24x7 Support\"\n" +
                "      },\n" +
                "      {\n" +
                "        \"icon_code\": 1223,\n" +
                "        \"icon_color\": \"#B3000000\",\n" +
                "        \"text\": \"Trained Staff\"\n" +
                "      },\n" +
                "      {\n" +
                "        \"icon_code\": 1034,\n" +
                "        \"icon_color\": \"#B3000000\",\n" +
                "        \"text\": \"Local IDs accepted at most Nestaras\"\n" +
                "      }\n" +
                "    ],\n" +
                "    \"mode_selection_cta\": {\n" +
                "      \"action_url\": \"https://www.lodging-app.example/update_relationship_mode\",\n" +
                "      \"background_colour\": \"#FFFFFF\",\n" +
                "      \"is_switch_visible\": true,\n" +
                "      \"primary_text\": \"Relationship Mode\",\n" +
                "      \"secondary_text\": \"(for Unmarried Couples)\",\n" +
                "      \"selection_data\": {\n" +
                "        \"id\": \"android-app-couple-collection\",\n" +
                "        \"filter_key\": \"tag_names\"\n" +
                "      }\n" +
                "    },\n" +
                "    \"submit_cta\": {\n" +
                "      \"action_url\": \"https://www.lodging-app.example/submit_relationship_mode\",\n" +
                "      \"background_colour\": \"#1AB64F\",\n" +
                "      \"is_rounded_corner_visible\": true,\n" +
                "      \"text\": \"Continue to book\",\n" +
                "      \"text_color\": \"#FFFFFF\"\n" +
                "    },\n" +
                "    \"title\": {\n" +
                "      \"icon_code\": 1204,\n" +
                "      \"icon_color\": null,\n" +
                "      \"primary_text\": \"Why should I use Relationship Mode?\",\n" +
                "      \"secondary_text\": \"Switch on the Relationship Mode to find couple-friendly Nestaras\"\n" +
                "    },\n" +
                "    \"top_left_cta\": {\n" +
                "      \"icon_code\": 1013,\n" +
                "      \"icon_color\": \"#B3000000\",\n" +
                "      \"action_url\": \"https://www.lodging-app.example/dismiss_dialog\",\n" +
                "      \"text\": null,\n" +
                "      \"referral_msg\": null\n" +
                "    },\n" +
                "    \"top_right_cta\": null\n" +
                "  },\n" +
                "  \"data_source\": \"inline\"\n" +
                "}"
    }
}
