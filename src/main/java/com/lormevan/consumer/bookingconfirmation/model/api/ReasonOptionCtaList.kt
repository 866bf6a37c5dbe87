/*
 * Wraps an optional list of CTA entries, which may itself hold null entries, as a ReasonOptionItem
 * tagged "cta_list", and parcels the list by hand.
 */
package com.lormevan.consumer.bookingconfirmation.model.api

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.hotel_v2.model.common.CTA
import com.google.gson.annotations.SerializedName

data class ReasonOptionCtaList(
    @SerializedName("data") val data: List<CTA?>?
) : ReasonOptionItem() {
    override fun getType() = "cta_list"

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Layout: a presence int, then the size, then for each entry a presence int and, if nonzero,
     * the CTA's own data; for example [a, null] writes 1, 2, 1, a's fields, 0, while a null list
     * writes just 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (data == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(data.size)
            for (cta in data) {
                if (cta == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    cta.writeToParcel(dest, flags)
                }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ReasonOptionCtaList?> {
            override fun createFromParcel(source: Parcel): ReasonOptionCtaList {
                return ReasonOptionCtaList(
                    if (source.readInt() == 0) null else source.readInt().let { size ->
                        ArrayList<CTA?>(size).apply {
                            repeat(size) {
                                add(
                                    if (source.readInt() == 0) null else CTA.CREATOR.createFromParcel(
                                        source
                                    )
                                )
                            }
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<ReasonOptionCtaList?> {
                return arrayOfNulls(size)
            }
        }
    }
}
