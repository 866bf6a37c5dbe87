/*
 * Immutable value holding the inputs for setting up a payment page: order data, pending
 * transaction data, the pay button text and two flags. equals, hashCode and toString each use all
 * five fields. Two instances built from equal arguments compare equal and hash alike, so either
 * can stand in for the other as a map key.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.lormevan.consumer.payament.v2.models.PaymentPageItemConfig;

public final class PaymentInitConfig {
    public final PaymentPageItemConfig orderData;
    public final PendingTxnData pendingTxnData;
    public final String payButtonString;
    public final boolean skipHeaderFooterAddition;
    public final boolean shouldExpandPreferredView;

    public PaymentInitConfig(PaymentPageItemConfig orderData,
                             PendingTxnData pendingTxnData,
                             String payButtonString,
                             boolean skipHeaderFooterAddition,
                             boolean shouldExpandPreferredView) {
        this.orderData = orderData;
        this.pendingTxnData = pendingTxnData;
        this.payButtonString = payButtonString;
        this.skipHeaderFooterAddition = skipHeaderFooterAddition;
        this.shouldExpandPreferredView = shouldExpandPreferredView;
    }

    public final PaymentPageItemConfig getOrderData() {
        return this.orderData;
    }

    public final String getPayButtonString() {
        return this.payButtonString;
    }

    public final PendingTxnData getPendingTxnData() {
        return this.pendingTxnData;
    }

    public final boolean getShouldExpandPreferredView() {
        return this.shouldExpandPreferredView;
    }

    public final boolean getSkipHeaderFooterAddition() {
        return this.skipHeaderFooterAddition;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PaymentInitConfig)) {
            return false;
        }
        PaymentInitConfig paymentInitConfig = (PaymentInitConfig) obj;
        // areEqual treats two nulls as equal and otherwise calls equals, so any of the three
        // reference fields may be null.
        if (!Intrinsics.areEqual(this.orderData, paymentInitConfig.orderData)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pendingTxnData, paymentInitConfig.pendingTxnData)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.payButtonString, paymentInitConfig.payButtonString)) {
            return false;
        }
        if (this.skipHeaderFooterAddition != paymentInitConfig.skipHeaderFooterAddition) {
            return false;
        }
        return this.shouldExpandPreferredView == paymentInitConfig.shouldExpandPreferredView;
    }

    @Override
    public int hashCode() {
        PaymentPageItemConfig paymentPageItemConfig = this.orderData;
        // Stays 0 when payButtonString is null, matching the 0 used for the other null fields.
        int stringHash = 0;
        // Runs a 31-multiplier chain over the fields in declaration order, and each boolean adds 1
        // if true and 0 if false. Example: with all references null, skipHeaderFooterAddition true
        // and shouldExpandPreferredView false, the steps give 0, 0, 0, then (0+1)*31 = 31, then
        // 31+0 = 31. With both flags true the result is 32.
        int hashCode = (paymentPageItemConfig == null ? 0 : paymentPageItemConfig.hashCode()) * 31;
        PendingTxnData pendingTxnData = this.pendingTxnData;
        int hashCode2 = (hashCode + (pendingTxnData == null ? 0 : pendingTxnData.hashCode())) * 31;
        String payButtonString = this.payButtonString;
        if (payButtonString != null) {
            stringHash = payButtonString.hashCode();
        }
        int hashCode3 = (hashCode2 + stringHash) * 31;
        int skipHeader = this.skipHeaderFooterAddition ? 1 : 0;
        // Both ternaries reduce to the flag's plain 0 or 1 value.
        int hashCode4 = (hashCode3 + (skipHeader != 0 ? 1 : skipHeader)) * 31;
        int shouldExpand = this.shouldExpandPreferredView ? 1 : 0;
        return hashCode4 + (shouldExpand == 0 ? shouldExpand : 1);
    }

    @Override
    public String toString() {
        PaymentPageItemConfig paymentPageItemConfig = this.orderData;
        PendingTxnData pendingTxnData = this.pendingTxnData;
        String payButtonString = this.payButtonString;
        boolean skipHeader = this.skipHeaderFooterAddition;
        boolean shouldExpand = this.shouldExpandPreferredView;
        // Log output carries the label PaymentResponseInitConfig rather than this class's name.
        return "PaymentResponseInitConfig(orderData=" + paymentPageItemConfig + ", pendingTxnData=" + pendingTxnData + ", payButtonString=" + payButtonString + ", skipHeaderFooterAddition=" + skipHeader + ", shouldExpandPreferredView=" + shouldExpand + ")";
    }
}
