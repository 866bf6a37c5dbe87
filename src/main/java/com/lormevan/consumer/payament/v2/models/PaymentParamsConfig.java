/*
 * Groups the optional payment parameter blocks into one Parcelable: genericPaymentData,
 * paytmUpiData, upiRazorMetaData, a recharge-and-pay flag and netBanking. Any block may be null.
 * writeToParcel writes a 0 int for a null block, or a 1 followed by that block's own parcel
 * output. createFromParcel reads the same five slots in the same order through each type's
 * CREATOR. Nested blocks write inline into one parcel, so a change to a nested type's layout also
 * shifts the reads of every later block. The no-argument constructor uses mask 31, so all five
 * fields start null.
 */
package com.lormevan.consumer.payament.v2.models;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentParamsConfig implements Parcelable {
    public GenericPaymentData genericPaymentData;

    public PaytmUpiData paytmUpiData;

    public UpiRazorMetaData upiRazorMetaData;

    public Boolean isRechargeAndPay;

    public NetBankingData netBanking;

    public final GenericPaymentData getGenericPaymentData() {
        return this.genericPaymentData;
    }

    public final PaytmUpiData getPaytmUpiData() {
        return this.paytmUpiData;
    }

    public final UpiRazorMetaData getUpiRazorMetaData() {
        return this.upiRazorMetaData;
    }

    public final Boolean isRechargeAndPay() {
        return this.isRechargeAndPay;
    }

    public final NetBankingData getNetBanking() {
        return this.netBanking;
    }

    public PaymentParamsConfig( GenericPaymentData genericPaymentData,  PaytmUpiData paytmUpiData,  UpiRazorMetaData upiRazorMetaData,  Boolean isRechargeAndPay,  NetBankingData netBanking) {
        this.genericPaymentData = genericPaymentData;
        this.paytmUpiData = paytmUpiData;
        this.upiRazorMetaData = upiRazorMetaData;
        this.isRechargeAndPay = isRechargeAndPay;
        this.netBanking = netBanking;
    }

    // Substitutes the default value (null) for every argument whose bit is set in the mask.
    public PaymentParamsConfig( GenericPaymentData genericPaymentData,  PaytmUpiData paytmUpiData,  UpiRazorMetaData upiRazorMetaData,  Boolean isRechargeAndPay,  NetBankingData netBanking,  int defaultValue,  DefaultConstructorMarker defaultConstructorMarker) {
        // Bits 1, 2, 4, 8 and 16 map to the five arguments in order, and every default is null.
        // Example: mask 2 keeps everything except paytmUpiData, and mask 31 nulls all five.
        this((defaultValue & 1) != 0 ? null : genericPaymentData, (defaultValue & 2) != 0 ? null : paytmUpiData, (defaultValue & 4) != 0 ? null : upiRazorMetaData, (defaultValue & 8) != 0 ? null : isRechargeAndPay, (defaultValue & 16) != 0 ? null : netBanking);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        GenericPaymentData genericPaymentData = this.genericPaymentData;
        // Example: with only netBanking set and useDortarix TRUE, the whole parcel is the ints
        // 0,0,0,0,1,1,1: four absent markers, the netBanking marker, then NetBankingData's own
        // presence and value ints.
        if (genericPaymentData == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            // The nested block writes its fields right after the 1 marker and receives the same
            // flags this call got.
            genericPaymentData.writeToParcel(out, flags);
        }

        PaytmUpiData paytmUpiData = this.paytmUpiData;
        if (paytmUpiData == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            paytmUpiData.writeToParcel(out, flags);
        }


        UpiRazorMetaData upiRazorMetaData = this.upiRazorMetaData;
        if (upiRazorMetaData == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            upiRazorMetaData.writeToParcel(out, flags);
        }

        // The recharge flag is not a nested Parcelable, so it is encoded inline as a presence int
        // and a 1 or 0 value.
        Boolean isRechargeAndPay = this.isRechargeAndPay;
        if (isRechargeAndPay == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(isRechargeAndPay.booleanValue() ? 1 : 0);
        }
        if (this.netBanking == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            this.netBanking.writeToParcel(out, flags);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PaymentParamsConfig)) {
            return false;
        } else {
            PaymentParamsConfig config = (PaymentParamsConfig) other;
            return Intrinsics.areEqual(this.genericPaymentData, config.genericPaymentData)
                    && Intrinsics.areEqual(this.paytmUpiData, config.paytmUpiData)
                    && Intrinsics.areEqual(this.upiRazorMetaData, config.upiRazorMetaData)
                    && Intrinsics.areEqual(this.isRechargeAndPay, config.isRechargeAndPay)
                    && Intrinsics.areEqual(this.netBanking, config.netBanking);
        }
    }

    @Override
    public int hashCode() {
        GenericPaymentData genericPaymentData = this.genericPaymentData;
        // Each block is folded in with a multiplier of 31, and a null block adds 0, so an all-null
        // config hashes to 0.
        int result = (genericPaymentData != null ? genericPaymentData.hashCode() : 0) * 31;
        PaytmUpiData paytmUpiData = this.paytmUpiData;
        result = (result + (paytmUpiData != null ? paytmUpiData.hashCode() : 0)) * 31;
        UpiRazorMetaData upiRazorMetaData = this.upiRazorMetaData;
        result = (result + (upiRazorMetaData != null ? upiRazorMetaData.hashCode() : 0)) * 31;
        Boolean isRechargeAndPay = this.isRechargeAndPay;
        result = (result + (isRechargeAndPay != null ? isRechargeAndPay.hashCode() : 0)) * 31;
        NetBankingData netBanking = this.netBanking;
        return result + (netBanking != null ? netBanking.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "PaymentParamsConfig(genericPaymentData=" + this.genericPaymentData + ", paytmUpiData=" + this.paytmUpiData
                + ", upiRazorMetaData=" + this.upiRazorMetaData + ", isRechargeAndPay=" + this.isRechargeAndPay
                + ", netBanking=" + this.netBanking + ")";
    }

    public static final Creator<PaymentParamsConfig> CREATOR = (Creator)(new Creator<PaymentParamsConfig>() {
        @Override
        public PaymentParamsConfig createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Each presence int is read before deciding whether to call the nested CREATOR, which
            // must consume exactly what the matching writeToParcel wrote for the next slot to line
            // up.
            GenericPaymentData genericPaymentData = parcel.readInt() == 0 ? (GenericPaymentData) null : GenericPaymentData.CREATOR.createFromParcel(parcel);

            PaytmUpiData paytmUpiData;
            if (parcel.readInt() == 0) {
                paytmUpiData = (PaytmUpiData) null;
            } else {
                paytmUpiData = PaytmUpiData.CREATOR.createFromParcel(parcel);
            }

            UpiRazorMetaData upiRazorMetaData;
            if (parcel.readInt() == 0) {
                upiRazorMetaData = (UpiRazorMetaData) null;
            } else {
                upiRazorMetaData = UpiRazorMetaData.CREATOR.createFromParcel(parcel);
            }

            // Reads the inline recharge flag: a 0 gives null; otherwise the next int gives TRUE
            // when non-zero.
            Boolean isRechargeAndPay = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
            // The last slot uses the same rule: a non-zero presence int means a NetBankingData
            // follows.
            NetBankingData netBanking = parcel.readInt() != 0 ? NetBankingData.CREATOR.createFromParcel(parcel) : null;

            return new PaymentParamsConfig(genericPaymentData, paytmUpiData, upiRazorMetaData, isRechargeAndPay, netBanking);
        }

        @Override
        public PaymentParamsConfig[] newArray(int size) {
            return new PaymentParamsConfig[size];
        }
    });

    public PaymentParamsConfig() {

        // Mask 31 sets every bit, so all five fields start null.
        this((GenericPaymentData)null, (PaytmUpiData)null, (UpiRazorMetaData)null, (Boolean)null, (NetBankingData)null, 31, (DefaultConstructorMarker)null);
    }
}
