/*
 * Carries payment options and policy lines read from the JSON keys "payment_options" and "policy",
 * and moves them through an Android Parcel. writeToParcel writes each list as a presence flag,
 * then a count, then its elements. The private Parcel constructor must read those values in
 * exactly the same order, or every later value is read from the wrong position.
 */
package com.lormevan.consumer.hotel_v2.model.bottomsheet

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CheckoutExpPricingData(
        @SerializedName("payment_options")
        val paymentOptions: List<CheckoutExpPaymentOption>? = null,
        @SerializedName("policy")
        val policyList: List<PolicyData>? = null) :
        Parcelable {

    companion object CREATOR : Parcelable.Creator<CheckoutExpPricingData> {
        override fun createFromParcel(parcel: Parcel): CheckoutExpPricingData {
            return CheckoutExpPricingData(parcel)
        }

        override fun newArray(size: Int): Array<CheckoutExpPricingData?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Each list is rebuilt as an ArrayList, with elements decoded by their own CREATOR. For
     * example, two options arrive as 1, 2, then two encoded options. An empty list arrives as 1, 0
     * and comes back empty rather than null.
     */
    private constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else ArrayList<CheckoutExpPaymentOption>()
                    .apply { repeat(parcel.readInt()) { add(CheckoutExpPaymentOption.CREATOR.createFromParcel(parcel)) } },
            if (parcel.readInt() == 0) null else ArrayList<PolicyData>()
                    .apply { repeat(parcel.readInt()) { add(PolicyData.CREATOR.createFromParcel(parcel)) } }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (paymentOptions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(paymentOptions.size)
            paymentOptions.forEach { it.writeToParcel(parcel, flags) }
        }
        if (policyList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(policyList.size)
            policyList.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
