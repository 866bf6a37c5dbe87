/*
 * Holds one phonebook contact as Gson-mapped initials, phone lists, emails and a label, and
 * carries it through Android parcels. writeToParcel and ContactDataCreator must write and read the
 * same fields in the same order. getKey picks the identity used for comparison from the mutable
 * phoneNo and emailId, which are set after construction.
 */
package com.lormevan.consumer.referral.phonebook.domain.models

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.api.model.ComparableModel
import com.lormevan.consumer.core.api.model.BaseModel
import com.google.gson.annotations.SerializedName
import unnamed.nullIfBlank

data class ContactData constructor(
    @SerializedName(value = "initials")
    val initials: String? = null,
    @SerializedName(value = "phone")
    val phone: List<List<String>>? = null,
    @SerializedName(value = "email")
    val email: List<String>? = null,
    @SerializedName(value = "label")
    val label: String? = null
) : BaseModel(), Parcelable, ComparableModel {
    /**
     * These body properties sit outside the constructor, so data-class equals, hashCode and copy
     * ignore them. They are also not written to the parcel, so a read-back copy has them null or
     * 0.
     */
    var phoneNo: String? = null
    var conCode: String? = null
    var emailId: String? = null
    var initialColor: Int = 0
    var bgColor: Int = 0

    /**
     * Falls back to the email only when the phone number is blank, so a contact with
     * both is keyed by phone.
     */
    override fun getKey(): String? = phoneNo.nullIfBlank() ?: emailId.nullIfBlank()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(receiver = parcel) {
            writeString(initials)
            // Phone is written as a 0 flag for null, or as 1 followed by the outer size and each
            // inner list; two numbers write 1, 2, list, list.
            if (phone == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(phone.size)
                for (item in phone) {
                    writeStringList(item)
                }
            }
            writeStringList(email)
            writeString(label)
        }
    }

    companion object {
        /**
         * JvmField makes CREATOR a static field, which Android looks up by name when it rebuilds
         * the object from a parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ContactData> = ContactDataCreator()
    }

    private class ContactDataCreator : Parcelable.Creator<ContactData> {
        override fun createFromParcel(parcel: Parcel): ContactData {
            val initials = parcel.readString()
            // The phone list is preceded by a presence flag and, when present, its size.
            val phone = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                ArrayList<List<String>>(size).apply {
                    for (index in 0 until size) {
                        add(parcel.createStringArrayList())
                    }
                }
            }
            val email = parcel.createStringArrayList()
            val label = parcel.readString()
            return ContactData(initials, phone, email, label)
        }

        override fun newArray(size: Int): Array<ContactData?> {
            return arrayOfNulls(size)
        }
    }
}
