/*
 * Lets JavaScript in a WebView report a payment status through onPaymentDone.
 */
package com.lormevan.consumer.interfaces;

import android.webkit.JavascriptInterface;

public interface OlaMoneyInterface {
	@JavascriptInterface
	void onPaymentDone(String status);
}
