/*
 * Stand-in for the Amazon Pay silent-pay SDK's authorization result (no registry serves the SDK). Payment is not
 * rebuilt: there is no Amazon Pay here, so every authorization read from an intent is denied and carries nothing.
 */
package amazonpay.silentpay;

import android.content.Intent;

public class AuthorizationResponse {
    public enum Status {
        GRANTED,
        DENIED
    }

    private final Status status;

    public AuthorizationResponse(Status status) {
        this.status = status;
    }

    /** The authorization that an Amazon Pay result carries: always denied. */
    public static AuthorizationResponse fromIntent(Intent intent) {
        return new AuthorizationResponse(Status.DENIED);
    }

    public Status getStatus() {
        return status;
    }

    public String getMerchantId() {
        return null;
    }

    public String getAccessToken() {
        return null;
    }

    public String getChargePaymentPermission() {
        return null;
    }
}
