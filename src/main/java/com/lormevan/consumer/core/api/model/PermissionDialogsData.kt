/*
 * Wraps the list of dialog entries found under the JSON key pre_permission_dialogs and parcels it.
 * The list is encoded as a presence flag, then its size, then one presence flag per element,
 * followed by that PermissionDialogData's bytes when present. createFromParcel rebuilds the list
 * in the same order and keeps null entries in place.
 */
package com.lormevan.consumer.core.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class PermissionDialogsData(
    @SerializedName("pre_permission_dialogs") val dialogs: List<PermissionDialogData?>?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PermissionDialogsData> {
            override fun newArray(size: Int) = arrayOfNulls<PermissionDialogsData>(size)
            override fun createFromParcel(parcel: Parcel) = PermissionDialogsData(
                dialogs = if (0 == parcel.readInt()) null else {
                    // For a list [a, null] the writer emits 1, 2, 1, a's bytes, 0. Here size reads
                    // 2 and the loop adds a, then null.
                    val size = parcel.readInt()
                    val destination = ArrayList<PermissionDialogData?>(size)
                    repeat(size) {
                        destination.add(if (0 == parcel.readInt()) null else PermissionDialogData.CREATOR.createFromParcel(parcel))
                    }
                    destination
                }
            )
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (dialogs == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(dialogs.size)
            dialogs.forEach {
                if (it == null) out.writeInt(0) else {
                    out.writeInt(1)
                    it.writeToParcel(out, flags)
                }
            }
        }
    }
}
