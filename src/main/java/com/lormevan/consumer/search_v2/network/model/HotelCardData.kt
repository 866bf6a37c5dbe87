/*
 * Holds one hotel card from a search response: Gson fills each field from the JSON key in its
 * SerializedName annotation, and the Parcelable implementation lets an Android Parcel carry the
 * card between components. writeToParcel and the Parcel constructor must handle the fields in
 * exactly the same order and the same encoding. A mismatch shifts every later read and mis-decodes
 * the rest of the parcel. Nested types are written by their own writeToParcel and read back by
 * their own CREATOR. CREATOR sends parcel reads to the secondary constructor.
 */
package com.lormevan.consumer.search_v2.network.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.hotel_v2.model.common.CTA

/**
 * Every field is nullable, because Gson leaves absent keys null. shortListed is the only var, so
 * it is the one field that can change after construction.
 */
data class HotelCardData(
        @SerializedName("category_tag") val categoryTag: CategoryTag?,
        @SerializedName("meta_data") val metaData: MetaData?,
        @SerializedName("images") val imageList: List<String?>?,
        @SerializedName("shortlisted") var shortListed: Boolean?,
        @SerializedName("hotel_badge") val hotelBadges: List<HotelTag?>?,
        @SerializedName("title") val title: String?,
        @SerializedName("subtitle") val subtitle: String?,
        @SerializedName("extra_info") val extraInfo: List<ExtraInfo?>?,
        @SerializedName("hotel_tags") val hotelTags: List<HotelTag?>?,
        @SerializedName("category_title") val categoryTitle: String?,
        @SerializedName("price_config") val priceConfig: PriceConfig?,
        @SerializedName("one_liner") val oneLiner: String?,
        @SerializedName("room_categories_config") val roomCategoriesConfig: RoomCategoryConfig?,
        @SerializedName("sold_out_config") val soldOutConfig: SoldOutConfig?,
        @SerializedName("location") val location: HotelLocation?,
        @SerializedName("deal") val deal: HotelDeal?,
        @SerializedName("sponsored_tag") val sponsored: Sponsored?,
        @SerializedName("change_base_hotel_cta") val changeBaseHotelCta: CTA?
) : Parcelable {
    // Each nullable value is preceded by a presence flag (0 = null); lists then carry their size.
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else CategoryTag.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else MetaData.CREATOR.createFromParcel(parcel),
            parcel.createStringArrayList(),
            if (parcel.readInt() == 0) null else (parcel.readInt() != 0),
            if (parcel.readInt() == 0) null else with(parcel.readInt()) {
                // Here `this` is the size read just before, used as the initial capacity, and
                // `repeat(this@with)` reads that many entries. For example, badges [tag, null]
                // arrive as 1, 2, 1, tag bytes, 0, which rebuilds a two-element list with null
                // kept in place.
                ArrayList<HotelTag?>(this).apply {
                    repeat(this@with) {
                        add(if (parcel.readInt() == 0) null else HotelTag.CREATOR.createFromParcel(parcel))
                    }
                }
            },
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else with(parcel.readInt()) {
                // Same layout as hotelBadges, but each entry is decoded with ExtraInfo.CREATOR. It
                // is read at this position because writeToParcel writes extraInfo right after
                // subtitle.
                ArrayList<ExtraInfo?>(this).apply {
                    repeat(this@with) {
                        add(if (parcel.readInt() == 0) null else ExtraInfo.CREATOR.createFromParcel(parcel))
                    }
                }
            },
            if (parcel.readInt() == 0) null else with(parcel.readInt()) {
                // hotelTags comes after extraInfo in both the read and the write order. It uses
                // the same HotelTag decoding as hotelBadges, but the two lists stay separate.
                ArrayList<HotelTag?>(this).apply {
                    repeat(this@with) {
                        add(if (parcel.readInt() == 0) null else HotelTag.CREATOR.createFromParcel(parcel))
                    }
                }
            },
            parcel.readString(),
            if (parcel.readInt() == 0) null else PriceConfig.CREATOR.createFromParcel(parcel),
            parcel.readString(),
            if (parcel.readInt() == 0) null else RoomCategoryConfig.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else SoldOutConfig.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else HotelLocation.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else HotelDeal.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else Sponsored.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else CTA.CREATOR.createFromParcel(parcel)
    )

    /**
     * Field order here is the wire format that the Parcel constructor expects. Any new field needs
     * a matching write and read at the same position in both.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            if (categoryTag == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                categoryTag.writeToParcel(parcel, flags)
            }
            if (metaData == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                metaData.writeToParcel(parcel, flags)
            }
            // writeStringList records its own length, or -1 for null, and createStringArrayList
            // reads that back. That is why this list has no separate presence flag.
            parcel.writeStringList(imageList)
            // A Boolean? takes one or two ints: null is 0, false is 1 then 0, and true is 1 then
            // 1. The constructor turns the second int back into a Boolean with `!= 0`.
            if (shortListed == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeInt(if (shortListed == true) 1 else 0)
            }
            // The list layout is a presence flag, then the size, then for each element its own
            // flag and, if that flag is 1, its contents. This lets null elements survive the round
            // trip.
            if (hotelBadges == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeInt(hotelBadges.size)
                hotelBadges.forEach {
                    if (it == null) parcel.writeInt(0) else {
                        parcel.writeInt(1)
                        it.writeToParcel(parcel, flags)
                    }
                }
            }
            // writeString encodes null itself, and readString returns it, so plain strings need no
            // presence flag.
            parcel.writeString(title)
            parcel.writeString(subtitle)
            if (extraInfo == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeInt(extraInfo.size)
                extraInfo.forEach {
                    if (it == null) parcel.writeInt(0) else {
                        parcel.writeInt(1)
                        it.writeToParcel(parcel, flags)
                    }
                }
            }
            if (hotelTags == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeInt(hotelTags.size)
                hotelTags.forEach {
                    if (it == null) parcel.writeInt(0) else {
                        parcel.writeInt(1)
                        it.writeToParcel(parcel, flags)
                    }
                }
            }
            parcel.writeString(categoryTitle)
            // The nested configs from here on follow the same rule: write 0 for null, or 1 and
            // then the object's own parcel form.
            if (priceConfig == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                priceConfig.writeToParcel(parcel, flags)
            }
            parcel.writeString(oneLiner)
            if (roomCategoriesConfig == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                roomCategoriesConfig.writeToParcel(parcel, flags)
            }
            if (soldOutConfig == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                soldOutConfig.writeToParcel(parcel, flags)
            }
            if (location == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                location.writeToParcel(parcel, flags)
            }
            if (deal == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                deal.writeToParcel(parcel, flags)
            }
            if (sponsored == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                sponsored.writeToParcel(parcel, flags)
            }
            // changeBaseHotelCta is written last, so the constructor has to read it last as well.
            if (changeBaseHotelCta == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                changeBaseHotelCta.writeToParcel(parcel, flags)
            }
        }
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcelable needs a static CREATOR. Naming the companion object CREATOR exposes one on the
     * class, so the framework can rebuild cards from parcels.
     */
    companion object CREATOR : Parcelable.Creator<HotelCardData> {
        override fun createFromParcel(parcel: Parcel): HotelCardData {
            return HotelCardData(parcel)
        }

        /**
         * Supplies the typed array that Parcel fills when it reads an array of cards.
         */
        override fun newArray(size: Int): Array<HotelCardData?> {
            return arrayOfNulls(size)
        }
    }
}
