/*
 * Rebuilds ConsentData from a parcel, reading in the same order ConsentData.writeToParcel writes.
 * That order is flag, title, the marker-prefixed CTA list, then the marker-prefixed bottom sheet.
 */
package com.lormevan.consumer.payament.v2.models

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.hotel_v2.model.BottomSheetDetails
import com.lormevan.consumer.hotel_v2.model.common.CTA

public class ConsentDataCreator : Parcelable.Creator<ConsentData> {
    public override fun createFromParcel(parcel: Parcel): ConsentData {
        val default: Boolean = parcel.readInt() != 0
        val title: String? = parcel.readString()
        val ctaList: ArrayList<CTA?>?
        if (parcel.readInt() == 0) {
            ctaList = null
        } else {
            // The loop reads exactly size entries, and each one adds null or a CTA, so list
            // positions and nulls survive.
            val size: Int = parcel.readInt()
            ctaList = ArrayList<CTA?>(size)
            var index = 0
            while (index < size) {
                if (parcel.readInt() == 0) ctaList.add(null) else ctaList.add(CTA.CREATOR.createFromParcel(parcel))
                index++
            }
        }
        val bottomSheetData: BottomSheetDetails? =
            if (parcel.readInt() == 0) null else BottomSheetDetails.CREATOR.createFromParcel(parcel)
        return ConsentData(default, title, ctaList, bottomSheetData)
    }

    public override fun newArray(size: Int): Array<ConsentData?> {
        return arrayOfNulls<ConsentData>(size)
    }
}
