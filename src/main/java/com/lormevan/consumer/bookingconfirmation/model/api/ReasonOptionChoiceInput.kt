/*
 * Wraps optional ChoiceInputData as a ReasonOptionItem tagged "option". It is parcelled as a
 * presence int followed, when present, by the nested object's own parcel form.
 */
package com.lormevan.consumer.bookingconfirmation.model.api

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ReasonOptionChoiceInput(
    @SerializedName("data") val data: ChoiceInputData?
) : ReasonOptionItem() {
    override fun getType() = "option"

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A leading 0 marks null data; the creator reads that int first and only calls
     * ChoiceInputData.CREATOR when it is nonzero, so both sides must agree on this layout.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (data == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            data.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ReasonOptionChoiceInput?> {
            override fun createFromParcel(source: Parcel): ReasonOptionChoiceInput {
                return ReasonOptionChoiceInput(
                    if (source.readInt() == 0) null else ChoiceInputData.CREATOR.createFromParcel(
                        source
                    )
                )
            }

            override fun newArray(size: Int): Array<ReasonOptionChoiceInput?> {
                return arrayOfNulls(size)
            }
        }
    }
}
