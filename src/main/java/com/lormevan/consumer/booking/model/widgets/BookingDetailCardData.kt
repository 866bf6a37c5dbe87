/*
 * Holds the data for a booking detail card, filled from JSON by Gson through the @SerializedName
 * keys, and turns it into an Android Parcel and back. writeToParcel writes every property in one
 * fixed order, and CREATOR.createFromParcel reads them back in exactly that order, so the two must
 * always be changed together. Nullable nested objects are written after an int flag, 0 for null
 * and 1 for present. Lists also carry their size and a flag for each element. Strings rely on the
 * Parcel's own null handling, and bookingData goes through writeParcelable and readParcelable.
 */
package com.lormevan.consumer.booking.model.widgets

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.api.model.Booking
import com.lormevan.consumer.bookingconfirmation.model.widgets.TitleIconCtaInfo
import com.lormevan.consumer.home.v2.model.configs.FallBackCTA
import com.lormevan.consumer.hotel_v2.model.common.CTA

/**
 * Gson matches JSON keys to properties through the annotations, so some property names differ from
 * their keys: hotelCity is filled from "address" and labelPrice from "price_label". Only
 * totalAmount and slasherAmount have a default value in the constructor.
 */
data class BookingDetailCardData(
    @SerializedName("name") val hotelName: String?,
    @SerializedName("address") val hotelCity: String?,
    @SerializedName("checkin_checkout") val checkinCheckout: String?,
    @SerializedName("churned_string") val churnedString: String?,
    @SerializedName("hotel_image_url") val hotelImageUrl: String?,
    @SerializedName("booking_on_hold_object") val onHoldObject: OnHoldObject?,
    @SerializedName("price_label") val labelPrice: String?,
    @SerializedName("total_amount") val totalAmount: String? = null,
    @SerializedName("slasher_amount") val slasherAmount: String? = null,
    @SerializedName("partial_payment_cta") val partialPaymentCta: CTA?,
    @SerializedName("booking_tag") val bookingTag: String?,
    @SerializedName("info_views") val infoViews: List<InfoView?>?,
    @SerializedName("shifting_info_cta") val shiftingInfoCta: CTA?,
    @SerializedName("primary_cta") val primaryCta: List<CTA?>?,
    @SerializedName("fallback_positive_cta") val fallbackPositiveCta: FallBackCTA?,
    @SerializedName("fallback_negative_cta")  val fallbackNegativeCta: FallBackCTA?,
    @SerializedName("secondary_ctas") val secondaryCtas: List<TitleIconCtaInfo?>?,
    @SerializedName("booking_data") val bookingData : Booking?
) : Parcelable {

    /**
     * Returns 0, so no special contents such as file descriptors are reported to the Parcelable
     * framework.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order of writes here is the wire format. Inserting, removing or reordering a property
     * means making the same change in createFromParcel, or every later read takes bytes meant for
     * a different field.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.hotelName)
        out.writeString(this.hotelCity)
        out.writeString(this.checkinCheckout)
        out.writeString(this.churnedString)
        out.writeString(this.hotelImageUrl)
        // The flag tells the reader whether an object body follows. Without it, a null object
        // could not be told apart from the first int of the next field.
        if (this.onHoldObject == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            this.onHoldObject.writeToParcel(out, flags)
        }
        out.writeString(this.labelPrice)
        out.writeString(this.totalAmount)
        out.writeString(this.slasherAmount)
        if (this.partialPaymentCta == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            this.partialPaymentCta.writeToParcel(out, flags)
        }
        out.writeString(this.bookingTag)
        // A list is written as a presence flag, then its size, then a flag and body for each
        // element. For example, [a, null] writes 1, 2, 1, a's fields, 0. An empty list writes 1, 0
        // and reads back as an empty list rather than null.
        if (this.infoViews == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(this.infoViews.size)
            for (o: InfoView? in this.infoViews) {
                if (o == null) {
                    out.writeInt(0)
                } else {
                    out.writeInt(1)
                    o.writeToParcel(out, flags)
                }
            }
        }
        if (this.shiftingInfoCta == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            this.shiftingInfoCta.writeToParcel(out, flags)
        }
        // primaryCta uses the same list layout as infoViews, with CTA elements.
        if (this.primaryCta == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(this.primaryCta.size)
            for (o: CTA? in this.primaryCta) {
                if (o == null) {
                    out.writeInt(0)
                } else {
                    out.writeInt(1)
                    o.writeToParcel(out, flags)
                }
            }
        }
        if (this.fallbackPositiveCta == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            this.fallbackPositiveCta.writeToParcel(out, flags)
        }

        // The negative fallback CTA is written after the positive one, and createFromParcel reads
        // them in that same order. Both values have the same type, so swapping them would not
        // fail; the two values would just trade places.
        if (this.fallbackNegativeCta == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            this.fallbackNegativeCta.writeToParcel(out, flags)
        }

        // secondaryCtas uses the same list layout, with TitleIconCtaInfo elements.
        if (this.secondaryCtas == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(this.secondaryCtas.size)
            for (o: TitleIconCtaInfo? in this.secondaryCtas) {
                if (o == null) {
                    out.writeInt(0)
                } else {
                    out.writeInt(1)
                    o.writeToParcel(out, flags)
                }
            }
        }
        // writeParcelable records the object's class name before its contents and handles null
        // itself, so no flag is written here. It is the last field, matching the final read in
        // createFromParcel.
        out.writeParcelable(this.bookingData, flags)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<BookingDetailCardData?> = object : Parcelable.Creator<BookingDetailCardData?> {
            // The parameter named out is the source Parcel being read. Every read below mirrors a
            // write in writeToParcel, in the same sequence.
            override fun createFromParcel(out: Parcel): BookingDetailCardData {
                // Locals collect each field as it is read, so the constructor can be called once
                // at the end with all values.
                var _this_hotelName: String?
                var _this_hotelCity: String?
                var _this_checkinCheckout: String?
                var _this_churnedString: String?
                var _this_hotelImageUrl: String?
                var _this_onHoldObject: OnHoldObject? = null
                var _this_labelPrice: String?
                var _this_totalAmount: String? = null
                var _this_slasherAmount: String? = null
                var _this_partialPaymentCta: CTA? = null
                var _this_bookingTag: String?
                var _this_infoViews: ArrayList<InfoView?>? = null
                var _this_shiftingInfoCta: CTA? = null
                var _this_primaryCta: ArrayList<CTA?>? = null
                var _this_fallbackPositiveCta: FallBackCTA? = null
                var _this_fallbackNegativeCta: FallBackCTA? = null
                var _this_secondaryCtas: ArrayList<TitleIconCtaInfo?>? = null
                var _this_bookingData: Booking? = null
                _this_hotelName = out.readString()
                _this_hotelCity = out.readString()
                _this_checkinCheckout = out.readString()
                _this_churnedString = out.readString()
                _this_hotelImageUrl = out.readString()
                // A field counts as null only when the flag is exactly 0. Any other value leads to
                // reading an object body through that type's CREATOR.
                val _this_onHoldObject_isNull = out.readInt() == 0
                _this_onHoldObject = if (_this_onHoldObject_isNull) null else OnHoldObject.CREATOR.createFromParcel(out)
                _this_labelPrice = out.readString()
                _this_totalAmount = out.readString()
                _this_slasherAmount = out.readString()
                val _this_partialPaymentCta_isNull = out.readInt() == 0
                _this_partialPaymentCta = if (_this_partialPaymentCta_isNull) null else CTA.CREATOR.createFromParcel(out)
                _this_bookingTag = out.readString()
                val _this_infoViews_isNull = out.readInt() == 0
                if (!_this_infoViews_isNull) {
                    // The element count written before the list is used both as the ArrayList's
                    // initial capacity and as the loop bound. With a count of 0 the result is an
                    // empty list.
                    val _this_infoViews_orig_tmp_Array: Int = out.readInt()
                    _this_infoViews = ArrayList(_this_infoViews_orig_tmp_Array)
                    for (i in 0 until _this_infoViews_orig_tmp_Array) {
                        var _this_infoViews_tmp_Array_isNull = out.readInt() == 0
                        var _this_infoViews_tmp_Array = if (_this_infoViews_tmp_Array_isNull) null else InfoView.CREATOR.createFromParcel(out)
                        // The non-null assertion holds, because the list was assigned just before
                        // the loop.
                        _this_infoViews!!.add(_this_infoViews_tmp_Array)
                    }
                }

                val _this_shiftingInfoCta_isNull = out.readInt() == 0
                _this_shiftingInfoCta = if (_this_shiftingInfoCta_isNull) null else CTA.CREATOR.createFromParcel(out)

                val _this_primaryCta_isNull = out.readInt() == 0
                if (!_this_primaryCta_isNull) {
                    val _this_primaryCta_orig_tmp_Array: Int = out.readInt()
                    _this_primaryCta = ArrayList(_this_primaryCta_orig_tmp_Array)
                    for (i in 0 until _this_primaryCta_orig_tmp_Array) {
                        var _this_primaryCta_tmp_Array_isNull = out.readInt() == 0
                        var _this_primaryCta_tmp_Array = if (_this_primaryCta_tmp_Array_isNull) null else CTA.CREATOR.createFromParcel(out)
                        _this_primaryCta!!.add(_this_primaryCta_tmp_Array)
                    }
                }

                val _this_fallbackPositiveCta_isNull = out.readInt() == 0
                _this_fallbackPositiveCta = if (_this_fallbackPositiveCta_isNull) null else FallBackCTA.CREATOR.createFromParcel(out)

                val _this_fallbackNegativeCta_isNull = out.readInt() == 0
                _this_fallbackNegativeCta = if (_this_fallbackNegativeCta_isNull) null else FallBackCTA.CREATOR.createFromParcel(out)

                val _this_secondaryCtas_isNull = out.readInt() == 0
                if (!_this_secondaryCtas_isNull) {
                    val _this_secondaryCtas_orig_tmp_Array: Int = out.readInt()
                    _this_secondaryCtas = ArrayList(_this_secondaryCtas_orig_tmp_Array)
                    for (i in 0 until _this_secondaryCtas_orig_tmp_Array) {
                        var _this_secondaryCtas_tmp_Array_isNull = out.readInt() == 0
                        var _this_secondaryCtas_tmp_Array = if (_this_secondaryCtas_tmp_Array_isNull) null else TitleIconCtaInfo.CREATOR.createFromParcel(out)
                        _this_secondaryCtas!!.add(_this_secondaryCtas_tmp_Array)
                    }
                }

                // The class loader of BookingDetailCardData is used to resolve the class name that
                // writeParcelable stored, so Booking must be loadable from it. A null written at
                // the other end reads back as null.
                _this_bookingData = out.readParcelable(BookingDetailCardData::class.java.getClassLoader())
                // The arguments are passed by position in declaration order, so they must line up
                // with the constructor's parameter list.
                return BookingDetailCardData(
                        _this_hotelName,
                        _this_hotelCity,
                        _this_checkinCheckout,
                        _this_churnedString,
                        _this_hotelImageUrl,
                        _this_onHoldObject,
                        _this_labelPrice,
                        _this_totalAmount,
                        _this_slasherAmount,
                        _this_partialPaymentCta,
                        _this_bookingTag,
                        _this_infoViews,
                        _this_shiftingInfoCta,
                        _this_primaryCta,
                        _this_fallbackPositiveCta,
                        _this_fallbackNegativeCta,
                        _this_secondaryCtas,
                        _this_bookingData)
            }

            // Returns an array of the requested size with every slot null.
            override fun newArray(size: Int): Array<BookingDetailCardData?> {
                return arrayOfNulls(size)
            }
        }
    }

}
