/*
 * Carries one net banking choice's JSON fields and lets it be passed between Android components as
 * a Parcelable. writeToParcel and CREATOR.createFromParcel must handle the ten fields in the same
 * order. A change to one needs the same change to the other, or values land in the wrong fields.
 */
package com.lormevan.consumer.payament.v2.models

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.core.api.model.BaseModel
import com.google.gson.annotations.SerializedName

data class NetBankingDatum (
        @SerializedName("mode") val mode: String?,
        @SerializedName("mode_name") val modeName: String?,
        @SerializedName("offer_desc") val offerDesc: String?,
        @SerializedName("img_url") val imageUrl: String?,
        @SerializedName("paylater") val paylater: Boolean?,
        @SerializedName("mode_warning") val modeWarning: String?,
        @SerializedName("use_dortarix") val useDortarix: Boolean?,
        @SerializedName("nb_code") val nbCode: String?,
        @SerializedName("disabled") val disabled: Boolean?,
        @SerializedName("offline") val offline: Boolean?
) : BaseModel(),Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mode)
        parcel.writeString(modeName)
        parcel.writeString(offerDesc)
        parcel.writeString(imageUrl)
        // For example, paylater = true writes 1 then 1, false writes 1 then 0, and null writes a
        // single 0 with no value after it.
        if (paylater != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (paylater == true) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(modeWarning)
        if (useDortarix != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (useDortarix == true) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(nbCode)
        if (disabled != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (disabled == true) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        if (offline != null) {
            parcel.writeInt(1)
            // The plain if compiles because the null check above smart-casts offline to Boolean.
            parcel.writeInt(if (offline) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
    }

    /**
     * Zero means the parcel holds no file descriptors or other special objects.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NetBankingDatum> {
        /**
         * Each flag readInt consumes one slot. The value is read only when the flag is non-zero,
         * which matches the single 0 written for null.
         */
        override fun createFromParcel(parcel: Parcel): NetBankingDatum {
            // Nullable booleans are written as a presence flag followed by the value
            return NetBankingDatum(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                    if (parcel.readInt() != 0) parcel.readInt() != 0 else null
            )
        }

        /**
         * Gives Android a sized array of null slots when it unparcels arrays of this type.
         */
        override fun newArray(size: Int): Array<NetBankingDatum?> {
            return arrayOfNulls(size)
        }
    }
}
