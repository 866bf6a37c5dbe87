/*
 * Holds one row of a price breakdown, read from JSON by Gson using the SerializedName keys, and
 * passes it across Android bundle or process boundaries as a Parcelable. A Parcel carries no field
 * names, so writeToParcel and CREATOR.createFromParcel must handle the fields in the same order.
 * DIFF supplies the RecyclerView DiffUtil callbacks for lists of these rows.
 */
package com.lormevan.consumer.bookingconfirmation.model.api

import android.os.Parcel
import android.os.Parcelable
import androidx.recyclerview.widget.DiffUtil
import unnamed.EqualityUtils
import com.google.gson.annotations.SerializedName

data class PriceBreakUp(
    @SerializedName("type") val type: String? = null,
    @SerializedName("heading") val heading: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("subtitle") val subtitle: String? = null,
    @SerializedName("amount") val amount: String? = null,
    @SerializedName("amount_color") var amountColor: String? = null,
    @SerializedName("below_divider") val showBelowDivider: Boolean? = null,
    @SerializedName("price") val price: String? = null,
    @SerializedName("top_divider") val showTopDivider: Boolean? = null
): Parcelable {
    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the Parcelable machinery looks up by
         * that name.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<PriceBreakUp> {
            override fun createFromParcel(source: Parcel): PriceBreakUp {
                // Reads six strings, then the below-divider pair, then price, then the top-divider
                // pair, matching writeToParcel; each nullable Boolean is a presence int followed
                // by a value int only when present.
                return PriceBreakUp(
                    source.readString(),
                    source.readString(), source.readString(), source.readString(),
                    source.readString(), source.readString(),
                    if (source.readInt() == 0) null else source.readInt() != 0, source.readString(),
                    if (source.readInt() != 0) source.readInt() != 0 else null
                )
            }

            override fun newArray(size: Int): Array<PriceBreakUp?> {
                return arrayOfNulls(size)
            }
        }

        val DIFF: DiffUtil.ItemCallback<PriceBreakUp> = object : DiffUtil.ItemCallback<PriceBreakUp>() {
            override fun areContentsTheSame(oldItem: PriceBreakUp, newItem: PriceBreakUp): Boolean {
                return EqualityUtils.areEqual(oldItem, newItem)
            }

            // Uses the same EqualityUtils check as areContentsTheSame, so DiffUtil treats two rows
            // as the same item only when that check returns true.
            override fun areItemsTheSame(oldItem: PriceBreakUp, newItem: PriceBreakUp): Boolean {
                return EqualityUtils.areEqual(oldItem, newItem)

            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        dest.writeString(heading)
        dest.writeString(title)
        dest.writeString(subtitle)
        dest.writeString(amount)
        dest.writeString(amountColor)
        // Nullable Boolean encoding: null writes a single 0, false writes 1 then 0, and true
        // writes 1 then 1.
        if (showBelowDivider == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (showBelowDivider) 1 else 0)
        }
        dest.writeString(price)
        if (showTopDivider == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (showTopDivider) 1 else 0)
        }
    }

}
