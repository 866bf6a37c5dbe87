package com.lormevan.consumer.oyocoin.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/* KTLINT_OFF */
data class TransactionWidgets(
    @SerializedName("type") val type: String?,
    @SerializedName("data") val data: List<IndividualTransactions?>?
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
        with(parcel) {
            // Type is written first, so the reader reads it before the list flag; swapping the two
            // would misread every following field.
            writeString(type)
            val transactions = data
            if (transactions == null) {
                writeInt(0)
            } else {
                // Layout is flag 1, count, then a flag plus transaction per entry; a null list
                // writes only flag 0.
                writeInt(1)
                writeInt(transactions.size)
                for (transaction in transactions) {
                    if (transaction == null) {
                        writeInt(0)
                    } else {
                        writeInt(1)
                        // Each transaction writes inline, so its layout must stay in step with
                        // IndividualTransactions.createFromParcel.
                        transaction.writeToParcel(this, flags)
                    }
                }
            }
        }
    }

    /**
     * Custom Parcelable class creator.
     */
    companion object CREATOR : Parcelable.Creator<TransactionWidgets> {
        /**
         * Read the data from the provided Parcel and totally configure the
         * object for use.
         */
        override fun createFromParcel(parcel: Parcel): TransactionWidgets {
            val type = parcel.readString()
            var list: ArrayList<IndividualTransactions?>? = null
            // A 0 flag yields a null list rather than an empty one, matching what writeToParcel
            // recorded.
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                list = ArrayList(size)
                for (index in 0 until size) {
                    // A 0 flag leaves a null entry; any other value means a full
                    // IndividualTransactions follows in the parcel.
                    list.add(if (parcel.readInt() == 0) null else IndividualTransactions.createFromParcel(parcel))
                }
            }
            return TransactionWidgets(type, list)
        }

        /**
         * Create an array of the specified size and return it to the caller.
         */
        override fun newArray(size: Int) = arrayOfNulls<TransactionWidgets?>(size)
    }
}
