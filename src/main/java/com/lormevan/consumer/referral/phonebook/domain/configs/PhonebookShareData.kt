/*
 * Holds the phonebook share screen config parsed from JSON fields and carries it between Android
 * components as a Parcel. writeToParcel and CREATOR.createFromParcel must handle the fields in the
 * same order because a Parcel has no field names. Each nullable nested object is preceded by an
 * int flag, 1 when present and 0 when null. The nested types' own writeToParcel and CREATOR handle
 * the rest.
 */
package com.lormevan.consumer.referral.phonebook.domain.configs

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.core.api.model.BaseModel
import com.lormevan.consumer.referral.nudge.domain.model.InviteMessage
import com.lormevan.consumer.referral.phonebook.domain.models.ContactData
import com.google.gson.annotations.SerializedName

data class PhonebookShareData(
    @SerializedName("data_url")
    val dataUrl: String?=null,
    @SerializedName("search_bar")
    val search: SearchBarData?=null,
    @SerializedName("label")
    val label: String?=null,
    @SerializedName("subtitle")
    val subtitle: String?=null,
    @SerializedName("invite_message")
    val inviteMsg: InviteMessage?=null,
    @SerializedName("contacts")
    val contacts: List<ContactData>?=null,
    @SerializedName("boundary_visibility")
    val boundaryVisibility: String?=null,
    @SerializedName("cta")
    val cta: PhonebookCta?=null,
    @SerializedName("total_contacts")
    val totalContacts: String?=null,
    @SerializedName("ic_link")
    val iconLink: String?=null,
) : BaseModel(), Parcelable {
    /**
     * Declared outside the constructor, so it is not part of equals, hashCode or copy, and it is
     * not parcelled: an instance rebuilt by CREATOR starts at 0.
     */
    var contactsFetched = 0
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(dataUrl)
        search?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        parcel.writeString(label)
        parcel.writeString(subtitle)
        inviteMsg?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        // The contacts list is written as a presence flag, then its size, then each element. Two
        // contacts give 1, 2, contact, contact; null gives a single 0; an empty list gives 1, 0.
        contacts?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { data -> data.writeToParcel(parcel, 0) }
        } ?: parcel.writeInt(0)
        parcel.writeString(boundaryVisibility)
        cta?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        parcel.writeString(totalContacts)
        parcel.writeString(iconLink)

    }

    companion object {
        @JvmField
        val CREATOR:
                Parcelable.Creator<PhonebookShareData> = object :
            Parcelable.Creator<PhonebookShareData> {
            override fun createFromParcel(parcel: Parcel): PhonebookShareData {
                return PhonebookShareData(
                    parcel.readString(),
                    if (parcel.readInt() != 0) SearchBarData.CREATOR.createFromParcel(parcel) else null,
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() != 0) InviteMessage.CREATOR.createFromParcel(parcel) else null,
                    if (parcel.readInt() != 0) {
                        // Reads the count written by writeToParcel and presizes the list, then
                        // reads exactly that many ContactData entries so the fields after it line
                        // up.
                        val c = parcel.readInt()
                        val cd = ArrayList<ContactData>(c)
                        repeat(c) {
                            cd.add(ContactData.CREATOR.createFromParcel(parcel))
                        }
                        cd
                    } else null,
                    parcel.readString(),
                    if (parcel.readInt() != 0) PhonebookCta.CREATOR.createFromParcel(parcel) else null,
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<PhonebookShareData?> {
                return arrayOfNulls(size)
            }
        }
    }

}
