/*
 * Stand-in for the Truecaller SDK's TrueProfile (no registry serves the SDK): the profile that a Truecaller
 * sign-in shares. Sign-in is not rebuilt, so no profile is ever shared; the fields are what the callers read.
 */
package com.truecaller.android.sdk;

public class TrueProfile {
    public String firstName;
    public String lastName;
    public String phoneNumber;
    public String countryCode;
    public String email;
    public String payload;
    public String signature;
    public String signatureAlgorithm;
}
