/*
 * Stand-in for the in-app payment SDK's base class: holds the transaction the SDK was last built
 * for, which clearPaytmSDKData drops.
 */
package net.calnero.paytm.nativesdk;

public class BasePaytmSDK {

    static PaytmSDK current;

    public static void clearPaytmSDKData() {
        current = null;
    }
}
