/*
 * Consent state for a user. Gson maps optin_text to consentDescription, and the consent and
 * WhatsApp flags are exposed only through hasConsent(), isHideWhatsApp() and their setters. It
 * extends BaseModel, so it also offers toJson().
 */
package com.lormevan.consumer.core.api.model;

import com.google.gson.annotations.SerializedName;

public class ConsentModel extends BaseModel {

    private boolean hideWhatsApp;
    private boolean consentStatus;

    @SerializedName("optin_text")
    public String consentDescription;

    public boolean hasConsent() {
        return consentStatus;
    }

    public boolean isHideWhatsApp() {
        return hideWhatsApp;
    }

    public void setConsentStatus(boolean consentStatus) {
        this.consentStatus = consentStatus;
    }

    public void setHideWhatsApp(boolean hideWhatsApp) {
        this.hideWhatsApp = hideWhatsApp;
    }
}
