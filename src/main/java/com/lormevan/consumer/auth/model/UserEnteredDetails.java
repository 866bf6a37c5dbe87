/*
 * What a user typed while signing up: email, name and referral code.
 */
package com.lormevan.consumer.auth.model;

public class UserEnteredDetails {

    private final String email;
    private final String name;
    private final String referralCode;

    public UserEnteredDetails(String email, String name, String referralCode) {
        this.email = email;
        this.name = name;
        this.referralCode = referralCode;
    }

    public String getEmail() {
        return email;
    }

    public String getName() {
        return name;
    }

    public String getReferralCode() {
        return referralCode;
    }
}
