package com.lormevan.consumer.oyocoin.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/* KTLINT_OFF */
data class IndividualTransactions(
    @SerializedName("type") val type: String?,
    @SerializedName("amount") val amount: Double?,
    @SerializedName("created_at") val createdAt: String?,
    @SerializedName("title") val title: String?
) : Parcelable {
    /* KTLINT_ON */

    /**
     * Implement this to allow arbitrary objects to indicate the
     * kinds of special objects they can marshall or unmarshall through
     * a Parcel.
     */
    override fun describeContents() = 0

    /**
     * Flatten this object in to a Parcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Field order here is the wire format and must match createFromParcel: type, amount flag
        // and value, createdAt, title.
        with(parcel) {
            writeString(type)
            // Presence flag followed by the value
            if (amount == null) {
                // Parcel has no nullable double, so a 0 flag marks a missing amount and no double
                // follows.
                writeInt(0)
            } else {
                writeInt(1)
                // Written only after a 1 flag, so the reader consumes the double only when the
                // flag is non-zero.
                writeDouble(amount)
            }
            writeString(createdAt)
            writeString(title)
        }
    }

    /**
     * Custom Parcelable class creator.
     */
    companion object CREATOR : Parcelable.Creator<IndividualTransactions> {
        /**
         * Read the data from the provided Parcel and totally configure the
         * object for use.
         */
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            // Arguments are read positionally; reordering them would assign strings and the amount
            // to the wrong fields.
            IndividualTransactions(
                readString(),
                if (readInt() == 0) null else readDouble(),
                readString(),
                readString()
            )
        }

        /**
         * Create an array of the specified size and return it to the caller.
         */
        override fun newArray(size: Int) = arrayOfNulls<IndividualTransactions?>(size)
    }
}
