/*
 * Holds the hotel detail response that Gson fills from the JSON keys named in the annotations, and
 * lets it pass between Android components as a Parcelable. writeToParcel writes the fields in
 * declaration order, and the Parcel constructor reads them back in that same order. Each nullable
 * map, list or nested object is preceded by an int flag: 0 means null, 1 means present.
 * Collections also carry their size. A change to the order or encoding on one side must be
 * mirrored on the other, or every later field is read from the wrong position.
 */
package com.lormevan.consumer.hotel_v2.model.common

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.api.model.Hotel
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig
import com.lormevan.consumer.hotel_v2.model.HotelBottomSheetResponse
import com.lormevan.consumer.hotel_v2.model.HotelHeaderAnchorWidgetConfig
import com.lormevan.consumer.hotel_v2.model.HotelHeaderWidgetConfig

/**
 * Every property is nullable and defaults to null, so a missing JSON key, or a parcel flag of 0,
 * leaves that property null.
 */
data class HotelDetailDataModel(
    @SerializedName("request_json") val requestJson: String? = null,
    @SerializedName("hotel") val hotelInfo: Hotel? = null,
    @SerializedName("pricing_state") val pricingState: Map<String, Boolean>? = null,
    @SerializedName("payment_mode_data") val payModeData: PaymentModeData? = null,
    @SerializedName("header_anchor_widgets") val headerAnchorWidgets: List<HotelHeaderAnchorWidgetConfig>? = null,
    @SerializedName("header_widgets") val headerWidgets: List<HotelHeaderWidgetConfig>? = null,
    @SerializedName("content_widgets") val widgetList: List<OyoWidgetConfig>? = null,
    @SerializedName("footer_widgets") val footerWidgets: List<OyoWidgetConfig>? = null,
    @SerializedName("bottom_sheet_widgets") val bottomSheetData: HotelBottomSheetResponse? = null
) : Parcelable {

    /**
     * Reads the values strictly in the order writeToParcel wrote them; the hotel is restored with
     * this class's class loader.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readParcelable(HotelDetailDataModel::class.java.classLoader),
        parcel.run {
            // A flag of 0 restores a null map; otherwise the size and then that many key/value
            // pairs follow. For example, {"a": true} is written as 1, 1, "a", 1 and read back into
            // a LinkedHashMap in the same entry order.
            if (readInt() == 0) return@run null
            val size = readInt()
            LinkedHashMap<String, Boolean>(size).apply {
                repeat(size) {
                    // Any non-zero int becomes true, matching the writer's 1/0 encoding.
                    this[readString()] = readInt() != 0
                }
            }
        },
        if (parcel.readInt() == 0) null else PaymentModeData.CREATOR.createFromParcel(parcel),
        parcel.run {
            if (readInt() == 0) return@run null
            val size = readInt()
            ArrayList<HotelHeaderAnchorWidgetConfig>(size).apply {
                repeat(size) {
                    // Header items carry no class-name header, so they are built directly through
                    // the element CREATOR, pairing with it.writeToParcel in the writer.
                    add(HotelHeaderAnchorWidgetConfig.CREATOR.createFromParcel(parcel))
                }
            }
        },
        parcel.run {
            if (readInt() == 0) return@run null
            val size = readInt()
            ArrayList<HotelHeaderWidgetConfig>(size).apply {
                repeat(size) {
                    add(HotelHeaderWidgetConfig.CREATOR.createFromParcel(parcel))
                }
            }
        },
        parcel.run {
            if (readInt() == 0) return@run null
            val size = readInt()
            ArrayList<OyoWidgetConfig>(size).apply {
                repeat(size) {
                    // Content and footer widgets go through readParcelable, which expects the
                    // class name written by writeParcelable, unlike the header lists.
                    add(readParcelable(HotelDetailDataModel::class.java.classLoader))
                }
            }
        },
        parcel.run {
            if (readInt() == 0) return@run null
            val size = readInt()
            ArrayList<OyoWidgetConfig>(size).apply {
                repeat(size) {
                    add(readParcelable(HotelDetailDataModel::class.java.classLoader))
                }
            }
        },
        parcel.run {
            if (readInt() == 0) return@run null
            HotelBottomSheetResponse.CREATOR.createFromParcel(parcel)
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(requestJson)
        parcel.writeParcelable(hotelInfo, flags)
        parcel.run {
            if (pricingState == null) {
                writeInt(0)
                return@run
            }
            writeInt(1)
            // The size goes before the entries so the reader loops exactly that many times; an
            // empty map writes 1, 0 and comes back empty rather than null.
            writeInt(pricingState.size)
            pricingState.forEach {
                writeString(it.key)
                writeInt(if (it.value) 1 else 0)
            }
        }
        parcel.run {
            if (payModeData == null) {
                writeInt(0)
                return@run
            }
            writeInt(1)
            // Written without a class name, so the reader must rebuild it with
            // PaymentModeData.CREATOR.
            payModeData.writeToParcel(this, flags)
        }
        parcel.run {
            if (headerAnchorWidgets == null) {
                writeInt(0)
                return@run
            } else {
                writeInt(1)
                writeInt(headerAnchorWidgets.size)
                headerAnchorWidgets.forEach {
                    it.writeToParcel(this, flags)
                }
            }
        }
        parcel.run {
            if (headerWidgets == null) {
                writeInt(0)
                return@run
            } else {
                writeInt(1)
                writeInt(headerWidgets.size)
                headerWidgets.forEach {
                    it.writeToParcel(this, flags)
                }
            }
        }
        parcel.run {
            if (widgetList == null) {
                writeInt(0)
                return@run
            } else {
                writeInt(1)
                writeInt(widgetList.size)
                widgetList.forEach {
                    // writeParcelable also stores the object's class name, so readParcelable can
                    // recreate its concrete type.
                    writeParcelable(it, flags)
                }
            }
        }
        parcel.run {
            if (footerWidgets == null) {
                writeInt(0)
                return@run
            } else {
                writeInt(1)
                writeInt(footerWidgets.size)
                footerWidgets.forEach {
                    writeParcelable(it, flags)
                }
            }
        }
        parcel.run {
            if (bottomSheetData == null) {
                writeInt(0)
                return@run
            } else {
                writeInt(1)
                bottomSheetData.writeToParcel(this, flags)
            }
        }
    }

    /**
     * 0 marks that the contents include no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up the static CREATOR field to rebuild instances; newArray returns an array
     * filled with nulls.
     */
    companion object CREATOR : Parcelable.Creator<HotelDetailDataModel> {
        override fun createFromParcel(parcel: Parcel): HotelDetailDataModel {
            return HotelDetailDataModel(parcel)
        }

        override fun newArray(size: Int): Array<HotelDetailDataModel?> {
            return arrayOfNulls(size)
        }
    }
}
