/*
 * Extends the user model with a role and the email and phone verification modes and tokens that a
 * profile edit sends. Each field is written to JSON under the key in its annotation. Only the role
 * starts with a value; the other four stay null until their setters run.
 */
package com.lormevan.consumer.social_login.models;

import com.lormevan.consumer.core.api.model.User;

import com.google.gson.annotations.SerializedName;

public final class EditProfileRequestModel extends User {

    @SerializedName("devise_role")
    private String deviseRole = "Consumer_Guest";

    @SerializedName("email_verification_mode")
    private String emailVerificationMode;

    @SerializedName("email_verification_token")
    private String emailVerificationToken;

    @SerializedName("phone_verification_mode")
    private String phoneVerificationMode;

    @SerializedName("phone_verification_token")
    private String phoneVerificationToken;

    public final String getDeviseRole() {
        return this.deviseRole;
    }

    public final String getEmailVerificationMode() {
        return this.emailVerificationMode;
    }

    public final String getEmailVerificationToken() {
        return this.emailVerificationToken;
    }

    public final String getPhoneVerificationMode() {
        return this.phoneVerificationMode;
    }

    public final String getPhoneVerificationToken() {
        return this.phoneVerificationToken;
    }

    /**
     * No null check, unlike other setters in this package, so a null role is stored as given.
     */
    public final void setDeviseRole(String deviseRole) {
        this.deviseRole = deviseRole;
    }

    public final void setEmailVerificationMode(String emailVerificationMode) {
        this.emailVerificationMode = emailVerificationMode;
    }

    public final void setEmailVerificationToken(String emailVerificationToken) {
        this.emailVerificationToken = emailVerificationToken;
    }

    public final void setPhoneVerificationMode(String phoneVerificationMode) {
        this.phoneVerificationMode = phoneVerificationMode;
    }

    public final void setPhoneVerificationToken(String phoneVerificationToken) {
        this.phoneVerificationToken = phoneVerificationToken;
    }
}
