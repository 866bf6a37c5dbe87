/*
 * Holds a payment status title, an optional icon code and an optional timer label. Gson fills it
 * from JSON, and it is passed through Android Parcels. Nullable fields are written as a presence
 * int followed by the value, and the Parcel constructor reads them in the exact order
 * writeToParcel writes them.
 */
package com.lormevan.consumer.bookingconfirmation.model.widgets

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PaymentStatusInfo(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("icon_code")
    val iconCode: Int? = null,
    @SerializedName("timer_label")
    var timerLabel: TimerInfo? = null
) : Parcelable {
    constructor(source: Parcel) : this(
        source.readString(),
        source.readInt().takeIf { it != 0 }?.let { source.readInt() },
        source.readInt().takeIf { it != 0 }?.let { TimerInfo.CREATOR.createFromParcel(source) }
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(title)
            writeInt((if (iconCode == null) 0 else 1))
            if (iconCode != null) writeInt(iconCode)
            writeInt((if (timerLabel == null) 0 else 1))
            // When timerLabel is null, the safe call writes nothing, which matches the 0 flag
            // written just before.
            timerLabel?.writeToParcel(this, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentStatusInfo> = object : Parcelable.Creator<PaymentStatusInfo> {
            override fun createFromParcel(source: Parcel): PaymentStatusInfo = PaymentStatusInfo(source)
            override fun newArray(size: Int): Array<PaymentStatusInfo?> = arrayOfNulls(size)
        }
    }

}
