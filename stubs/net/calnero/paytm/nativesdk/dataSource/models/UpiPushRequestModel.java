/*
 * Stand-in for the in-app payment SDK's UPI push request: the payer's VPA and bank account, the
 * payment flow and the merchant's VPA.
 */
package net.calnero.paytm.nativesdk.dataSource.models;

public class UpiPushRequestModel {

    public final String vpa;
    public final String bankAccount;
    public final String paymentFlow;
    public final String merchantVpa;
    public final boolean isOneClick;

    public UpiPushRequestModel(String vpa, String bankAccount, String paymentFlow, String merchantVpa, boolean isOneClick) {
        this.vpa = vpa;
        this.bankAccount = bankAccount;
        this.paymentFlow = paymentFlow;
        this.merchantVpa = merchantVpa;
        this.isOneClick = isOneClick;
    }
}
