/*
 * Stand-in for the in-app payment SDK's callback interface: how a transaction started through
 * PaytmSDK ends.
 */
package net.calnero.paytm.nativesdk.app;

import net.calnero.paytm.nativesdk.transcation.model.TransactionInfo;

public interface PaytmSDKCallbackListener {

    void onTransactionResponse(TransactionInfo transactionInfo);

    void onGenericError(int errorCode, String errorMessage);

    void networkError();

    default void onBackPressedCancelTransaction() {
    }
}
