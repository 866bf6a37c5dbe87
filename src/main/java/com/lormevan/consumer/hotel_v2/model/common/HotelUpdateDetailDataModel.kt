/*
 * Carries a hotel-detail update that Gson fills from the SerializedName keys, and passes it
 * between Android components as a Parcelable. writeToParcel writes the eight properties in
 * constructor order, and createFromParcel reads them back by position in that same order, so the
 * two methods must change together. Nested objects and collections that may be null are framed
 * with an int presence flag of 0 or 1. Collections then add a size. Strings and the hotel use
 * Parcel calls that carry null on their own.
 */
package com.lormevan.consumer.hotel_v2.model.common

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.api.model.Hotel
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig
import com.lormevan.consumer.hotel_v2.model.HotelBottomSheetUpdateResponse
import com.lormevan.consumer.hotel_v2.model.HotelHeaderWidgetConfig

/**
 * The four widget and bottom-sheet properties are var and can be reassigned after construction,
 * unlike the first four.
 */
data class HotelUpdateDetailDataModel(
    @SerializedName("request_json")
    val requestJson: String? = null,
    @SerializedName("pricing_state")
    val pricingState: Map<String, Boolean>? = null,
    @SerializedName("payment_mode_data")
    val payModeData: PaymentModeData? = null,
    val hotel: Hotel?,
    @SerializedName("header_operation_list")
    var headerWidgets: List<HotelHeaderWidgetConfig>? = null,
    @SerializedName("operation_list")
    var widgetList: List<OyoWidgetConfig>? = null,
    @SerializedName("footer_operation_list")
    var footerWidgets: List<OyoWidgetConfig>? = null,
    @SerializedName("bottom_sheet_operation_list")
    var bottomSheetData: HotelBottomSheetUpdateResponse? = null
) : Parcelable {

    /**
     * Named CREATOR so that Android's Parcel machinery finds it as this class's static creator
     * field.
     */
    companion object CREATOR : Parcelable.Creator<HotelUpdateDetailDataModel> {
        override fun createFromParcel(parcel: Parcel): HotelUpdateDetailDataModel {
            return HotelUpdateDetailDataModel(
                parcel.readString(),
                parcel.let {
                    // A flag of 0 means the map was null. Otherwise a size follows, then that many
                    // key and Boolean-as-int pairs; for example, a one-entry map x to false
                    // arrives as 1, 1, x, 0.
                    if (it.readInt() == 0)
                        null
                    else {
                        val size = it.readInt()
                        // A LinkedHashMap keeps entries in the order they were written, and the
                        // size only presizes it.
                        LinkedHashMap<String, Boolean>(size).apply {
                            repeat(size) {
                                put(parcel.readString(), parcel.readInt() != 0)
                            }
                        }
                    }
                },
                parcel.let {
                    // PaymentModeData is written in place with no class name, so it must be
                    // rebuilt with its own CREATOR, not readParcelable.
                    if (it.readInt() == 0)
                        null
                    else
                        PaymentModeData.CREATOR.createFromParcel(it)
                },
                parcel.readParcelable(HotelUpdateDetailDataModel::class.java.classLoader),
                parcel.let {
                    if (it.readInt() == 0)
                        null
                    else {
                        // An empty list arrives as flag 1 and size 0 and comes back as an empty
                        // list, not null, so the two cases stay distinct.
                        val size = it.readInt()
                        ArrayList<HotelHeaderWidgetConfig>(size).apply {
                            repeat(size) {
                                // Header configs are written through their own writeToParcel with
                                // no class name, so they are rebuilt with
                                // HotelHeaderWidgetConfig's CREATOR.
                                add(HotelHeaderWidgetConfig.CREATOR.createFromParcel(parcel))
                            }
                        }
                    }
                },
                parcel.let {
                    if (it.readInt() == 0)
                        null
                    else {
                        val size = it.readInt()
                        ArrayList<OyoWidgetConfig>(size).apply {
                            repeat(size) {
                                // Body widgets were written with writeParcelable, which records
                                // the class name, so readParcelable resolves the creator through
                                // this class's class loader.
                                add(parcel.readParcelable(HotelUpdateDetailDataModel::class.java.classLoader))
                            }
                        }
                    }
                },
                parcel.let {
                    if (it.readInt() == 0)
                        null
                    else {
                        val size = it.readInt()
                        ArrayList<OyoWidgetConfig>(size).apply {
                            repeat(size) {
                                // Footer widgets use the same framing as the body list. Both lists
                                // have the same type, so only their position in the parcel tells
                                // them apart, and read order must match write order.
                                add(parcel.readParcelable(HotelUpdateDetailDataModel::class.java.classLoader))
                            }
                        }
                    }
                },
                parcel.let {
                    if (it.readInt() == 0) null else
                        HotelBottomSheetUpdateResponse.CREATOR.createFromParcel(it)
                }
            )
        }

        override fun newArray(size: Int): Array<HotelUpdateDetailDataModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(requestJson)
        out.apply {
            // pricingState is a val, so this null check smart-casts it and no !! is needed.
            if (pricingState == null) writeInt(0)
            else {
                writeInt(1)
                val size = pricingState.size
                writeInt(size)
                pricingState.forEach {
                    writeString(it.key)
                    // The reader treats any nonzero int as true.
                    writeInt(if (it.value) 1 else 0)
                }
            }
        }
        payModeData.let {
            if (it == null) out.writeInt(0) else {
                out.writeInt(1)
                it.writeToParcel(out, flags)
            }
        }
        // writeParcelable records either null or the class name plus contents, so no separate
        // presence flag is written.
        out.writeParcelable(hotel, flags)
        out.apply {
            if (headerWidgets == null) writeInt(0) else {
                writeInt(1)
                // The !! is needed because headerWidgets is a var property, which Kotlin will not
                // smart-cast after the null check.
                val size = headerWidgets!!.size
                writeInt(size)
                headerWidgets!!.forEach { it.writeToParcel(this, flags) }
            }
        }
        out.apply {
            if (widgetList == null) writeInt(0) else {
                writeInt(1)
                val size = widgetList!!.size
                writeInt(size)
                widgetList!!.forEach { this.writeParcelable(it, flags) }
            }
        }
        out.apply {
            if (footerWidgets == null) writeInt(0) else {
                writeInt(1)
                val size = footerWidgets!!.size
                writeInt(size)
                footerWidgets!!.forEach { this.writeParcelable(it, flags) }
            }
        }
        out.apply {
            if (bottomSheetData == null) writeInt(0) else {
                writeInt(1)
                // Written with no class name, which matches the CREATOR-based read at the end of
                // createFromParcel.
                bottomSheetData!!.writeToParcel(out, flags)
            }
        }
    }

    /**
     * Zero declares that no file descriptors are carried in the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

}
