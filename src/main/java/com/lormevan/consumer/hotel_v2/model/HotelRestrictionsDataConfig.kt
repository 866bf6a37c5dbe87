/*
 * Holds a hotel restrictions payload read from the JSON keys named in SerializedName, and moves it
 * across a Parcel. writeToParcel and Creator.createFromParcel share one field order: dropdown,
 * notes, guest rules, search CTA, restriction list, cancellation policy, guest terms. Each
 * nullable object is preceded by an int flag, 1 for present and 0 for null. The two methods must
 * change together, or every later read lands on the wrong values.
 */
package com.lormevan.consumer.hotel_v2.model

import android.os.Parcel
import android.os.Parcelable

import com.lormevan.consumer.hotel_v2.model.common.CTA

import com.google.gson.annotations.SerializedName

/**
 * guestTermsAndCondition has no default, so every caller must pass it, even as null, while the
 * other fields may be left out.
 */
data class HotelRestrictionsDataConfig(
        @field:SerializedName("show_dropdown")
        val dropdown: Boolean = false,
        @field:SerializedName("policy_list")
        val notes: List<RestrictionNotes?>? = null,
        @field:SerializedName("guest_rules")
        val guestRules: GuestRules? = null,
        @field:SerializedName("restriction_less_search_cta")
        val restrictionLessSearchCta: CTA? = null,
        @field:SerializedName("restriction_list")
        val restrictionList: List<String>? = null,
        @field:SerializedName("cancellation_policy")
        val cancellationPolicy: CancellationPolicyModel? = null,
        @field:SerializedName("guest_info_cta")
        val guestTermsAndCondition: GuestTermsAndCondition?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (dropdown) 1 else 0)
        // A null list writes a single 0. Otherwise it writes 1, the size, and then a presence flag
        // for each element, so null entries survive the trip. For example, [a, null] writes 1, 2,
        // 1, a's fields, 0.
        if (notes != null) {
            parcel.writeInt(1)
            parcel.writeInt(notes.size)
            for (restrictionNote in notes) {
                if (restrictionNote != null) {
                    parcel.writeInt(1)
                    restrictionNote.writeToParcel(parcel, 0)
                } else {
                    parcel.writeInt(0)
                }
            }
        } else {
            parcel.writeInt(0)
        }
        if (guestRules != null) {
            parcel.writeInt(1)
            guestRules.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (restrictionLessSearchCta != null) {
            parcel.writeInt(1)
            restrictionLessSearchCta.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        // writeStringList records its own null marker, so no flag int comes before it.
        // createStringArrayList reads it back and gives null for a null list.
        parcel.writeStringList(restrictionList)
        if (cancellationPolicy != null) {
            parcel.writeInt(1)
            cancellationPolicy.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (guestTermsAndCondition != null) {
            parcel.writeInt(1)
            guestTermsAndCondition.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    class Creator : Parcelable.Creator<HotelRestrictionsDataConfig> {
        override fun createFromParcel(`in`: Parcel): HotelRestrictionsDataConfig {
            return HotelRestrictionsDataConfig(
                    dropdown = `in`.readInt() != 0,
                    notes = if (`in`.readInt() != 0) {
                        val notes: MutableList<RestrictionNotes?> = mutableListOf()
                        // n is the element count written by writeToParcel. Each pass reads one
                        // presence flag and, if it is nonzero, the note's fields, counting down
                        // until n reaches zero.
                        var n = `in`.readInt()
                        while (n != 0) {
                            if (`in`.readInt() != 0) {
                                notes.add(RestrictionNotes.CREATOR.createFromParcel(`in`))
                            } else {
                                notes.add(null)
                            }
                            n--
                        }
                        notes
                    } else {
                        null
                    },
                    guestRules = if (`in`.readInt() != 0) GuestRules.CREATOR.createFromParcel(`in`) else null,
                    restrictionLessSearchCta = if (`in`.readInt() != 0) CTA.CREATOR.createFromParcel(`in`) else null,
                    restrictionList = `in`.createStringArrayList(),
                    cancellationPolicy = if (`in`.readInt() != 0) CancellationPolicyModel.CREATOR.createFromParcel(`in`) else null,
                    guestTermsAndCondition = if (`in`.readInt() != 0) GuestTermsAndCondition.CREATOR.createFromParcel(`in`) else null
            )
        }

        override fun newArray(size: Int): Array<HotelRestrictionsDataConfig?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HotelRestrictionsDataConfig> = Creator()
    }
}
