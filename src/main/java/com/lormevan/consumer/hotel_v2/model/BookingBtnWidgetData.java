/*
 * Parcelable, Gson-filled description of a booking button widget: price info, payment-mode data, a
 * preferred and a regular list of CTAs, a guest policy and deal expiry details. Price info,
 * payment data and preferred CTAs are final, while ctas, guest policy and deal expiry have setters
 * and can be replaced after parsing. writeToParcel flattens the six values in a fixed order, and
 * the nested Creator reads them back in that order, handing each nested object to its own CREATOR.
 */
package com.lormevan.consumer.hotel_v2.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.api.model.BaseModel;
import com.lormevan.consumer.hotel_v2.model.common.PaymentSelectModeData;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class BookingBtnWidgetData extends BaseModel implements Parcelable {
    public static final Parcelable.Creator<BookingBtnWidgetData> CREATOR = new Creator();
    /**
     * Each SerializedName maps a snake_case JSON key onto the field below it.
     */
    @SerializedName("ctas")
    private List<BookingBtnCta> ctas;
    @SerializedName("deal_expiry_info")
    private DealExpiryInfo dealExpiryInfo;
    @SerializedName("guest_policy")
    private GuestPolicyInfo guestPolicyInfo;
    @SerializedName("payment_select_mode_data")
    private final PaymentSelectModeData paymentSelectModeData;
    @SerializedName("preferred_ctas")
    private final List<BookingBtnCta> preferredCtas;
    @SerializedName("price_info")
    private final BookingBtnPriceInfo priceInfo;

    private static final class Creator implements Parcelable.Creator<BookingBtnWidgetData> {
        @Override
        public final BookingBtnWidgetData createFromParcel(Parcel parcel) {
            // Throws if the Parcel is null, before anything is read.
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Each nullable value is preceded by a presence flag; lists also carry their size
            BookingBtnPriceInfo bookingBtnPriceInfo = parcel.readInt() == 0 ? null
                    : BookingBtnPriceInfo.CREATOR.createFromParcel(parcel);
            PaymentSelectModeData paymentSelectModeData = parcel.readInt() == 0 ? null
                    : PaymentSelectModeData.CREATOR.createFromParcel(parcel);
            ArrayList<BookingBtnCta> preferredCtas;
            // A 0 flag restores null, while a 1 flag followed by size 0 restores an empty list, so
            // null and empty stay distinct after a round trip.
            if (parcel.readInt() == 0) {
                preferredCtas = null;
            } else {
                // A negative size makes the ArrayList constructor throw IllegalArgumentException;
                // otherwise the loop reads exactly size CTAs.
                int size = parcel.readInt();
                preferredCtas = new ArrayList<>(size);
                for (int index = 0; index != size; index++) {
                    preferredCtas.add(BookingBtnCta.CREATOR.createFromParcel(parcel));
                }
            }
            ArrayList<BookingBtnCta> ctas;
            if (parcel.readInt() == 0) {
                ctas = null;
            } else {
                int size = parcel.readInt();
                ctas = new ArrayList<>(size);
                for (int index = 0; index != size; index++) {
                    ctas.add(BookingBtnCta.CREATOR.createFromParcel(parcel));
                }
            }
            // Guest policy and deal expiry come last, matching the final two writes.
            GuestPolicyInfo guestPolicyInfo = parcel.readInt() == 0 ? null
                    : GuestPolicyInfo.CREATOR.createFromParcel(parcel);
            DealExpiryInfo dealExpiryInfo = parcel.readInt() == 0 ? null
                    : DealExpiryInfo.CREATOR.createFromParcel(parcel);
            // Arguments follow the six-argument constructor's order, which differs from the order
            // in which the fields are declared.
            return new BookingBtnWidgetData(bookingBtnPriceInfo, paymentSelectModeData, preferredCtas, ctas, guestPolicyInfo, dealExpiryInfo);
        }

        @Override
        public final BookingBtnWidgetData[] newArray(int size) {
            return new BookingBtnWidgetData[size];
        }
    }

    /**
     * Only bits 4 and 32 have an effect: bit 4 nulls preferredCtas and bit 32 nulls
     * dealExpiryInfo. Every other argument passes through unchanged and the marker is never read.
     * Example: mask 36 nulls both, while mask 1 changes nothing.
     */
    public BookingBtnWidgetData(BookingBtnPriceInfo bookingBtnPriceInfo, PaymentSelectModeData paymentSelectModeData, List preferredCtas, List ctas, GuestPolicyInfo guestPolicyInfo, DealExpiryInfo dealExpiryInfo, int mask, DefaultConstructorMarker marker) {
        this(bookingBtnPriceInfo, paymentSelectModeData, (mask & 4) != 0 ? null : preferredCtas, ctas, guestPolicyInfo, (mask & 32) != 0 ? null : dealExpiryInfo);
    }

    public final List<BookingBtnCta> getCtas() {
        return this.ctas;
    }

    public final DealExpiryInfo getDealExpiryInfo() {
        return this.dealExpiryInfo;
    }

    public final GuestPolicyInfo getGuestPolicyInfo() {
        return this.guestPolicyInfo;
    }

    public final PaymentSelectModeData getPaymentSelectModeData() {
        return this.paymentSelectModeData;
    }

    public final List<BookingBtnCta> getPreferredCtas() {
        return this.preferredCtas;
    }

    public final BookingBtnPriceInfo getPriceInfo() {
        return this.priceInfo;
    }

    public final void setCtas(List<BookingBtnCta> ctas) {
        this.ctas = ctas;
    }

    public final void setDealExpiryInfo(DealExpiryInfo dealExpiryInfo) {
        this.dealExpiryInfo = dealExpiryInfo;
    }

    public final void setGuestPolicyInfo(GuestPolicyInfo guestPolicyInfo) {
        this.guestPolicyInfo = guestPolicyInfo;
    }

    @Override
    public int describeContents() {
        // Zero declares that no file descriptors are written.
        return 0;
    }

    /**
     * preferredCtas comes before ctas, so swapping them exchanges the two CTA sets.
     */
    public BookingBtnWidgetData(BookingBtnPriceInfo bookingBtnPriceInfo, PaymentSelectModeData paymentSelectModeData, List<BookingBtnCta> preferredCtas, List<BookingBtnCta> ctas, GuestPolicyInfo guestPolicyInfo, DealExpiryInfo dealExpiryInfo) {
        this.priceInfo = bookingBtnPriceInfo;
        this.paymentSelectModeData = paymentSelectModeData;
        // The lists are kept by reference without copying, so later changes to the caller's lists
        // show through here.
        this.preferredCtas = preferredCtas;
        this.ctas = ctas;
        this.guestPolicyInfo = guestPolicyInfo;
        this.dealExpiryInfo = dealExpiryInfo;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // This write sequence must match createFromParcel step for step: price info, payment data,
        // preferred CTAs, ctas, guest policy, deal expiry.
        BookingBtnPriceInfo bookingBtnPriceInfo = this.priceInfo;
        if (bookingBtnPriceInfo == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            bookingBtnPriceInfo.writeToParcel(parcel, flags);
        }
        PaymentSelectModeData paymentSelectModeData = this.paymentSelectModeData;
        if (paymentSelectModeData == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            paymentSelectModeData.writeToParcel(parcel, flags);
        }
        List<BookingBtnCta> preferredCtas = this.preferredCtas;
        if (preferredCtas == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            // The size goes before the elements so the reader knows how many CTAs to consume; a
            // null element in the list would throw when writeToParcel is called on it.
            parcel.writeInt(preferredCtas.size());
            for (BookingBtnCta bookingBtnCta : preferredCtas) {
                bookingBtnCta.writeToParcel(parcel, flags);
            }
        }
        List<BookingBtnCta> ctas = this.ctas;
        if (ctas == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(ctas.size());
            for (BookingBtnCta bookingBtnCta2 : ctas) {
                bookingBtnCta2.writeToParcel(parcel, flags);
            }
        }
        GuestPolicyInfo guestPolicyInfo = this.guestPolicyInfo;
        if (guestPolicyInfo == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            guestPolicyInfo.writeToParcel(parcel, flags);
        }
        DealExpiryInfo dealExpiryInfo = this.dealExpiryInfo;
        if (dealExpiryInfo == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            dealExpiryInfo.writeToParcel(parcel, flags);
        }
    }
}
