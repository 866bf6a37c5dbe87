/*
 * Holds consent settings parsed from JSON: a default flag, a title, a CTA list and bottom sheet
 * details. writeToParcel writes them in a fixed order that ConsentDataCreator must read back
 * exactly.
 */
package com.lormevan.consumer.payament.v2.models

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.core.api.model.BaseModel
import com.lormevan.consumer.hotel_v2.model.BottomSheetDetails
import com.lormevan.consumer.hotel_v2.model.common.CTA
import com.google.gson.annotations.SerializedName

data class ConsentData constructor(
    @SerializedName("default")
    val default: Boolean = true,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("cta_list")
    val ctaList: List<CTA?>? = null,
    @SerializedName("bottom_sheet_data")
    val bottomSheetData: BottomSheetDetails? = null
) : BaseModel(), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The Boolean is stored as 1 or 0, and the creator reads any nonzero value as true.
        out.writeInt(if (default) 1 else 0)
        out.writeString(title)
        // Nullable values are preceded by a 0/1 marker
        if (ctaList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The list is written as a marker, the size, and then per element a marker, followed
            // by the CTA's fields only when it is non-null; for example, [cta, null] gives 1, 2,
            // 1, <cta fields>, 0.
            out.writeInt(ctaList.size)
            for (cta in ctaList) {
                if (cta == null) {
                    out.writeInt(0)
                } else {
                    out.writeInt(1)
                    cta.writeToParcel(out, flags)
                }
            }
        }
        if (bottomSheetData == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            bottomSheetData.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConsentData> = ConsentDataCreator()
    }
}
