/*
 * Models one payment choice offered at checkout, with display texts, an id, a list of policies, a
 * category and a mutable selection flag. Gson fills it from JSON; ComparableItem keys it by id,
 * and SelectionCta lets a list toggle its selected state through isSelect and setSelect.
 * writeToParcel and CREATOR must move fields in the same order, with a 0/1 flag before the
 * nullable id and the nullable list.
 */
package com.lormevan.consumer.hotel_v2.model.bottomsheet

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.api.model.ComparableItem

data class CheckoutExpPaymentOption(
    @SerializedName("title") val title: String? = null,
    @SerializedName("subtitle") val subTitle: String? = null,
    @SerializedName("price") val price: String? = null,
    @SerializedName("slasher_price") val slasherPrice: String? = null,
    @SerializedName("offer_text") val offerText: String? = null,
    @SerializedName("id") val id: Int? = null,
    @SerializedName("policy") val policyList: List<PolicyData>? = null,
    @SerializedName("is_selected") var selected: Boolean = false,
    @SerializedName("category") var category: String? = null

) : ComparableItem<CheckoutExpPaymentOption>, SelectionCta, Parcelable {
    /**
     * The key is the id as text, so an id of 12 gives "12" and a missing id gives null.
     */
    override fun getKey() = id?.toString()

    override fun getData() = this

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(subTitle)
        parcel.writeString(price)
        parcel.writeString(slasherPrice)
        parcel.writeString(offerText)
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        // A null list writes only 0; otherwise it writes 1, the size, then each policy in order,
        // so the reader can tell a null list from an empty one (1 followed by 0).
        if (policyList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(policyList.size)
            policyList.forEach {
                it.writeToParcel(parcel, flags)
            }
        }

        // The selection flag travels as 1 for true and 0 for false; the reader treats any nonzero
        // value as true.
        parcel.writeInt(if (selected) 1 else 0)

        parcel.writeString(category)
    }

    override fun isSelect(): Boolean = selected

    override fun setSelect(isSelect: Boolean) {
        this.selected = isSelect
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CheckoutExpPaymentOption> {
            override fun createFromParcel(parcel: Parcel): CheckoutExpPaymentOption {
                val title = parcel.readString()
                val subTitle = parcel.readString()
                val price = parcel.readString()
                val slasherPrice = parcel.readString()
                val offerText = parcel.readString()

                val id = if (parcel.readInt() == 0) null else parcel.readInt()

                val list = if (parcel.readInt() == 0) null else {
                    val loopCount = parcel.readInt()
                    // The list is presized to the count read just before it, and each policy is
                    // read in the order it was written.
                    val arrayList = ArrayList<PolicyData>(loopCount)
                    repeat(loopCount) {
                        arrayList.add(PolicyData.CREATOR.createFromParcel(parcel))
                    }
                    arrayList
                }

                val isSelect = parcel.readInt() != 0
                val category = parcel.readString()
                return CheckoutExpPaymentOption(
                    title = title,
                    subTitle = subTitle,
                    price = price,
                    slasherPrice = slasherPrice,
                    offerText = offerText,
                    id = id,
                    policyList = list,
                    selected = isSelect,
                    category = category
                )
            }

            override fun newArray(size: Int): Array<CheckoutExpPaymentOption?> = arrayOfNulls(size)
        }
    }
}
