/*
 * Outer wrapper around one optional PermissionDialogsData, parcelled as a presence int followed,
 * when that int is 1, by the wrapped object's own bytes.
 */
package com.lormevan.consumer.core.api.model

import android.os.Parcel
import android.os.Parcelable

data class PrePermissionDialogs(
    val data: PermissionDialogsData?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PrePermissionDialogs> {
            override fun newArray(size: Int) = arrayOfNulls<PrePermissionDialogs>(size)
            override fun createFromParcel(parcel: Parcel) = PrePermissionDialogs(
                data = if (0 == parcel.readInt()) null else PermissionDialogsData.CREATOR.createFromParcel(parcel)
            )
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A null data writes only 0, so createFromParcel returns an instance with null data
        // without calling PermissionDialogsData.CREATOR.
        if (data == null) out.writeInt(0) else {
            out.writeInt(1)
            data.writeToParcel(out, flags)
        }
    }
}
