/*
 * Holds one room-category widget entry that is filled from JSON keys and passed between Android
 * components as a Parcelable. writeToParcel writes every constructor property in declaration
 * order, and Creator.createFromParcel reads them back in that same order as positional constructor
 * arguments, so any change to one side must be mirrored on the other. Nullable scalars, objects
 * and lists are preceded by a presence int, and lists also carry their size. The companion's
 * CREATOR is the entry point the Parcelable framework uses to rebuild instances.
 */
package com.lormevan.consumer.hotel_v2.model

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.api.model.TaxInfo
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig
import com.lormevan.consumer.hotel_v2.model.common.Anchorable
import com.lormevan.consumer.hotel_v2.model.common.CTA
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable with a null default, so JSON missing any subset of keys still yields
 * an instance, and the var properties can be reassigned after parsing.
 */
data class MrcItem(
    @SerializedName("rcid_based_booking_field") val rcidBookingData: String? = null,
    @SerializedName("icon_code") val maxCapacityIconCode: Int? = null,
    @SerializedName("max_allowed_occupancy") val maxAllowedOccupancy: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("images") val images: List<ImageItem>? = null,
    @SerializedName("category_id") val categoryId: Int? = null,
    @SerializedName("one_liner") val oneLiner: String? = null,
    @SerializedName("amenity_list") val amenityList: MutableList<HotelAmenityTag>? = null,
    @SerializedName("rate_plan_list")
    var ratePlanList: MutableList<MrcPlanItem?>? = null,
    @SerializedName("ctas") val ctas: MutableList<CTA>? = null,
    @SerializedName("slasher_price") var slasherPrice: String? = null,
    @SerializedName("discount_percentage")
    var discountPercentage: String? = null,
    @SerializedName("tax_info")
    var taxInfo: TaxInfo? = null,
    @SerializedName("is_tax_exclusive")
    var isTaxExclusiveEnabled: Boolean? = null,
    @SerializedName("payable_amount")
    var payableAmount: String? = null,
    @SerializedName("is_selected") var isSelected: Boolean? = null,
    @SerializedName("is_soldOut") val isSoldOut: Boolean? = null,
    @SerializedName("soldOut_text") val soldOutText: String? = null
) : OyoWidgetConfig(), Anchorable, Parcelable {
    /**
     * The id comes from the inherited OyoWidgetConfig state, not from any MrcItem property.
     */
    override fun getStringId(): String = id.toString()

    override fun getType(): String = "hotel_mrc"

    /**
     * Fixed for every instance, paired with the "hotel_mrc" string type.
     */
    override fun getTypeInt(): Int = 174

    // Nullable values are preceded by a presence flag (1 = present, 0 = null).
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(rcidBookingData)
            // For example, an icon code of 5 writes 1 then 5, while null writes only 0, so the
            // reader must skip the value read when the flag is 0.
            if (maxCapacityIconCode != null) {
                writeInt(1)
                writeInt(maxCapacityIconCode)
            } else {
                writeInt(0)
            }
            if (maxAllowedOccupancy != null) {
                writeInt(1)
                writeInt(maxAllowedOccupancy)
            } else {
                writeInt(0)
            }
            writeString(name)
            // Two images write 1, 2, then two ImageItem blocks; elements have no flag of their own
            // because the element type is non-null.
            if (images != null) {
                writeInt(1)
                writeInt(images.size)
                for (item in images) {
                    item.writeToParcel(this, 0)
                }
            } else {
                writeInt(0)
            }
            if (categoryId != null) {
                writeInt(1)
                writeInt(categoryId)
            } else {
                writeInt(0)
            }
            writeString(oneLiner)
            if (amenityList != null) {
                writeInt(1)
                writeInt(amenityList.size)
                for (tag in amenityList) {
                    tag.writeToParcel(this, 0)
                }
            } else {
                writeInt(0)
            }
            // Copied to a local because ratePlanList is a var, which Kotlin will not smart-cast to
            // non-null.
            val plans = ratePlanList
            if (plans != null) {
                writeInt(1)
                writeInt(plans.size)
                for (plan in plans) {
                    // Elements may be null here, so each gets its own flag: [planA, null] writes
                    // 1, 2, 1, planA's data, 0.
                    if (plan != null) {
                        writeInt(1)
                        plan.writeToParcel(this, 0)
                    } else {
                        writeInt(0)
                    }
                }
            } else {
                writeInt(0)
            }
            if (ctas != null) {
                writeInt(1)
                writeInt(ctas.size)
                for (cta in ctas) {
                    cta.writeToParcel(this, 0)
                }
            } else {
                writeInt(0)
            }
            writeString(slasherPrice)
            writeString(discountPercentage)
            // Local copy for the same smart-cast reason as ratePlanList.
            val tax = taxInfo
            if (tax != null) {
                writeInt(1)
                tax.writeToParcel(this, 0)
            } else {
                writeInt(0)
            }
            val taxExclusive = isTaxExclusiveEnabled
            if (taxExclusive != null) {
                writeInt(1)
                // Nullable Booleans take three encodings: null writes 0, false writes 1 then 0,
                // and true writes 1 then 1.
                writeInt(if (taxExclusive) 1 else 0)
            } else {
                writeInt(0)
            }
            writeString(payableAmount)
            val selected = isSelected
            if (selected != null) {
                writeInt(1)
                writeInt(if (selected) 1 else 0)
            } else {
                writeInt(0)
            }
            // isSoldOut is a val, so it smart-casts without a local copy.
            if (isSoldOut != null) {
                writeInt(1)
                writeInt(if (isSoldOut) 1 else 0)
            } else {
                writeInt(0)
            }
            writeString(soldOutText)
        }
    }

    /**
     * Kotlin evaluates the constructor arguments left to right, so the reads below consume the
     * parcel in exactly the order writeToParcel produced it.
     */
    class Creator : Parcelable.Creator<MrcItem> {
        override fun createFromParcel(parcel: Parcel): MrcItem {
            return MrcItem(
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    ArrayList<ImageItem>(size).apply {
                        // Reads exactly size elements back to back; any mismatch with the written
                        // count would misalign every later field.
                        repeat(size) { add(ImageItem.CREATOR.createFromParcel(parcel) as ImageItem) }
                    }
                } else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    ArrayList<HotelAmenityTag>(size).apply {
                        repeat(size) { add(HotelAmenityTag.CREATOR.createFromParcel(parcel) as HotelAmenityTag) }
                    }
                } else null,
                if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    ArrayList<MrcPlanItem?>(size).apply {
                        // Reads each element's own presence flag before deciding whether to
                        // rebuild a MrcPlanItem or add null.
                        repeat(size) {
                            add(
                                if (parcel.readInt() != 0) MrcPlanItem.CREATOR.createFromParcel(parcel) as MrcPlanItem
                                else null
                            )
                        }
                    }
                } else null,
                if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    ArrayList<CTA>(size).apply {
                        repeat(size) { add(CTA.CREATOR.createFromParcel(parcel) as CTA) }
                    }
                } else null,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) TaxInfo.CREATOR.createFromParcel(parcel) as TaxInfo else null,
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                parcel.readString()
            )
        }

        /**
         * Returns an array of nulls that the framework fills itself.
         */
        override fun newArray(size: Int): Array<MrcItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MrcItem> = Creator()
    }
}
