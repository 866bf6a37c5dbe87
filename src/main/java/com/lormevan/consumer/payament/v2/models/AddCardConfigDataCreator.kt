/*
 * Rebuilds AddCardConfigData from a Parcel by reading values in exactly the order writeToParcel
 * wrote them.
 */
package com.lormevan.consumer.payament.v2.models

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.api.model.BinMappings
import com.lormevan.consumer.payament.model.PayLaterPaymentInfo
import com.google.gson.JsonParser

class AddCardConfigDataCreator : Parcelable.Creator<AddCardConfigData> {
    /**
     * Kotlin evaluates the arguments left to right, so each readInt in a condition consumes the
     * presence flag before its value is read. For the booleans, 1 then 0 yields false and a lone 0
     * yields null. Card info is parsed again from its JSON text.
     */
    override fun createFromParcel(source: Parcel): AddCardConfigData = AddCardConfigData(
        source.readString(),
        source.readString(),
        if (source.readInt() == 0) null else AddCardHeaderData.CREATOR.createFromParcel(source),
        if (source.readInt() == 0) null else source.readInt() != 0,
        if (source.readInt() == 0) null else source.readInt() != 0,
        if (source.readInt() == 0) null else source.readInt() != 0,
        source.readInt() != 0,
        if (source.readInt() == 0) null else ConsentData.CREATOR.createFromParcel(source),
        source.readString(),
        if(source.readInt() == 0) null else BinMappings.CREATOR.createFromParcel(source),
        if(source.readInt() != 0) SecurityDetails.CREATOR.createFromParcel(source) else null,
        source.readString(),
        source.readString()?.let { JsonParser().parse(it).asJsonObject },
        source.readValue(AddCardConfigData::class.java.classLoader) as PayLaterPaymentInfo?,
        source.readString()
    )

    /**
     * Supplies a null-filled array of the requested size for parcelling arrays.
     */
    override fun newArray(size: Int): Array<AddCardConfigData?> = arrayOfNulls(size)
}
