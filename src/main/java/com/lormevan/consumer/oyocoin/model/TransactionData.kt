package com.lormevan.consumer.oyocoin.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/* KTLINT_OFF */
data class TransactionData(
    @SerializedName("data") val data: List<TransactionWidgets?>? = null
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
            val widgets = data
            // A 0 flag means the whole list was null, keeping null distinct from an empty list,
            // which writes 1 then size 0.
            if (widgets == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The count is written before the elements so the reader knows how many entries to
                // consume.
                writeInt(widgets.size)
                for (widget in widgets) {
                    // Each element carries its own presence flag, so null entries survive the
                    // round trip in place.
                    if (widget == null) {
                        writeInt(0)
                    } else {
                        writeInt(1)
                        // The nested widget writes inline into the same parcel, so its bytes sit
                        // between this list's flags.
                        widget.writeToParcel(this, flags)
                    }
                }
            }
        }
    }

    /**
     * Custom Parcelable class creator.
     */
    companion object CREATOR : Parcelable.Creator<TransactionData> {
        /**
         * Read the data from the provided Parcel and totally configure the
         * object for use.
         */
        override fun createFromParcel(parcel: Parcel): TransactionData {
            var list: ArrayList<TransactionWidgets?>? = null
            // Mirrors writeToParcel: flag, then size, then a flag per element. For two widgets
            // with the second null: 1, 2, 1, widget bytes, 0.
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                list = ArrayList(size)
                for (index in 0 until size) {
                    // Calls the companion creator directly, since the widget's fields are written
                    // inline without a class name.
                    list.add(if (parcel.readInt() == 0) null else TransactionWidgets.createFromParcel(parcel))
                }
            }
            return TransactionData(list)
        }

        /**
         * Create an array of the specified size and return it to the caller.
         */
        override fun newArray(size: Int) = arrayOfNulls<TransactionData?>(size)
    }
}
